/*
 * Reads code from the first two characters of the raw, undecrypted reply; a shorter reply leaves
 * code unchanged.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class PowerSavingModeResponse extends CDBleResponse {

    @Override
    public void process(String response) {
        int length = response.length();
        if (length < 2) return;
        code = a_2.A(response, 0, 2);
    }

}
