/*
 * Reads a whitelist reply in which the first two characters go to cmd and the next two go to
 * result.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SetWhiteListResponse extends CDBleResponse {

    private int cmd;
    private int result;


    @Override
    public void process(final String data) {
        if (data.length() < 2) {
            return;
        }

        // code is set to 0 for any reply of at least two characters, so it does not reflect
        // result; callers that need the outcome read getResult.
        code = 0;
        cmd = a_2.A(data, 0, 2);


        if (data.length() < 4) {
            return;
        }

        this.result = a_2.A(data, 2, 4);
    }

    @Override
    public String toString() {
        return "SetWhiteListResponse{" +
                "cmd=" + cmd +
                ", result=" + result +
                ", code=" + code +
                '}';
    }

    public int getCmd() {
        return cmd;
    }

    public int getResult() {
        return result;
    }
}
