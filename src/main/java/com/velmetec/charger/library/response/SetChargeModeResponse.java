/*
 * Passes a set-charge-mode reply through decryptAndRemoveToken and sets code from the first two
 * characters of the result, leaving code unchanged when fewer remain.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SetChargeModeResponse extends CDBleResponse {

    @Override
    public void process(final String data) {
        String temp = decryptAndRemoveToken(data);
        if (temp.length() < 2) {
            return;
        }
        code = a_2.A(temp, 0, 2);

    }

}
