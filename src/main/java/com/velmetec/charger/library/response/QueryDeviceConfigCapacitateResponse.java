/*
 * Reads config from characters 0–2 and expand from 2–4 of the plaintext reply, each only when
 * present.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class QueryDeviceConfigCapacitateResponse extends CDBleResponse {
    private int config;
    private int expand;

    @Override
    public void process(String response) {
        // code is set before any length check, so even an empty reply reports 0.
        code = 0;
        if (response.length() < 2) return;
        config = a_2.A(response, 0, 2);
        if (response.length() < 4) return;
        expand = a_2.A(response, 2, 4);
    }

    @Override
    public String toString() {
        return "QueryDeviceConfigCapacitateResponse{" +
                "config=" + config +
                ", expand=" + expand +
                ", code=" + code +
                '}';
    }

    public int getConfig() {
        return config;
    }

    public int getExpand() {
        return expand;
    }
}
