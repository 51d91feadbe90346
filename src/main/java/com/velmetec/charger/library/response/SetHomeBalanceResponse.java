/*
 * Sets code from the reply's first two characters; replies shorter than two characters return
 * without touching code.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SetHomeBalanceResponse extends CDBleResponse {

    @Override
    public void process(String data) {
        if (data.length() < 2) {
            return;
        }

        code = a_2.A(data, 0, 2);
    }

}
