/*
 * Reads a maximum phase imbalance reply: with at least two characters, code is forced to 0 and
 * result takes what a_2.A returns for the first two.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class ConfigureMaximumPhaseImbalanceResponse extends CDBleResponse {

    private int result;


    @Override
    public void process(String s) {
        if (s.length() < 2) {
            return;
        }

        code = 0;

        int value = a_2.A(s, 0, 2);
        result = value;
    }

    @Override
    public String toString() {
        return "ConfigureMaximumPhaseImbalanceResponse{" +
                "result=" + result +
                '}';
    }

    public int getResult() {
        return result;
    }
}
