/*
 * After decryptAndRemoveToken, the first two characters are passed to a_2.A and its result becomes
 * code; shorter data leave code unchanged.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class PowerControlResponse extends CDBleResponse {

    @Override
    public void process(String response) {
        String data = decryptAndRemoveToken(response);
        if (data.length() < 2) return;
        code = a_2.A(data, 0, 2);

    }

}
