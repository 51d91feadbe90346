/*
 * Sets code from the first two characters of the reply; a shorter reply returns early and leaves
 * code as it was, and toString shows only code.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SetDeviceConfigCapacitateResponse extends CDBleResponse {

    @Override
    public void process(final String data) {
        if (data.length() < 2) {
            return;
        }
        code = a_2.A(data, 0, 2);
    }

    @Override
    public String toString() {
        return "SetDeviceConfigCapacitateResponse{" +
                "code=" + code +
                '}';
    }
}
