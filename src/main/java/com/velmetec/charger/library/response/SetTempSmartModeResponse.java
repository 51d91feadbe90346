/*
 * Reads two values from the reply: the first two characters become type and the next two become
 * code. A reply of two or three characters sets only type, and a shorter one changes neither.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SetTempSmartModeResponse extends CDBleResponse {

    private int type;

    @Override
    public void process(final String data) {
        if (data.length() < 2) {
            return;
        }
        this.type = a_2.A(data, 0, 2);

        if (data.length() < 4) {
            return;
        }

        this.code = a_2.A(data, 2, 4);
    }

    @Override
    public String toString() {
        return "QueryBoostResponse{" +
                "type=" + type +
                "code=" + code +
                '}';
    }

    public int getType() {
        return type;
    }

    /**
     * A later process call replaces a value set here whenever its reply has at least two
     * characters.
     */
    public void setType(int type) {
        this.type = type;
    }
}
