/*
 * Reads a single enable flag from the first two characters of the reply via a_2.A; a message under
 * two characters leaves both the flag and code unchanged.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class QueryHomeBalanceResponse extends CDBleResponse {

    private int isEnable;

    @Override
    public void process(String message) {
        if (message.length() < 2) {
            return;
        }
        this.code = 0;
        this.isEnable = a_2.A(message, 0, 2);
    }

    /**
     * Returns the int flag itself, not a boolean.
     */
    public int isEnable() {
        return isEnable;
    }

    public void setEnable(int enable) {
        this.isEnable = enable;
    }

    @Override
    public String toString() {
        return "QueryHomeBalanceResponse{" +
                "enable=" + isEnable +
                '}';
    }

}
