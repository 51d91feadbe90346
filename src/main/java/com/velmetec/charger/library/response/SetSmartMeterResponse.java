/*
 * Sets code from the reply's first two characters; a reply shorter than two characters sets code
 * to 1 rather than leaving the earlier value.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SetSmartMeterResponse extends CDBleResponse {

    @Override
    public void process(String data) {
        if (data.length() < 2) {
            code = 1;
        } else {
            code = a_2.A(data, 0, 2);
        }
    }

    @Override
    public String toString() {
        return "SetSmartMeterResponse{" +
                "code=" + code +
                '}';
    }
}
