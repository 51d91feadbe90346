/*
 * Passes the first eight characters of the plaintext reply to a_2.A and divides by 100, so a
 * result of 1234 gives 12.34; a shorter reply changes nothing.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class QueryChargeQuantityResponse extends CDBleResponse {

    private double chargeQuantity;


    @Override
    public void process(String response) {
        if (response.length() < 8) return;
        code = 0;
        chargeQuantity = a_2.A(response, 0, 8) / 100D;
    }


    public double getChargeQuantity() {
        return chargeQuantity;
    }
}
