/*
 * Reads a fallback configuration reply. code becomes 0 once the body has two characters, and
 * result comes from characters 0 to 2.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class ConfigureFallbackResponse extends CDBleResponse {


    private int result;
    private int reason;


    @Override
    public void process(String s) {
        if (s.length() < 2) {
            return;
        }

        code = 0;

        int value = a_2.A(s, 0, 2);
        result = value;

        // A body of exactly two or three characters leaves reason at 0.
        if (s.length() < 4) {
            return;
        }

        value = a_2.A(s, 2, 4);
        reason = value;

    }

    @Override
    public String toString() {
        return "ConfigureFallbackResponse{" +
                "result=" + result +
                ", reason=" + reason +
                '}';
    }

    public int getReason() {
        return reason;
    }

    public int getResult() {
        return result;
    }
}
