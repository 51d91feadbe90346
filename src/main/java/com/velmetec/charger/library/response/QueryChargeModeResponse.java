/*
 * Decrypts the reply, sets code to 0, reads mode from the first two characters, and stores the
 * text that EnumUtils.toChargeModeEnum gives for it in modeName.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.bean.EnumUtils;

public final class QueryChargeModeResponse extends CDBleResponse {

    private int mode;
    private String modeName;


    @Override
    public void process(String response) {
        String data = decryptAndRemoveToken(response);
        // Data shorter than two characters leave code, mode and modeName unchanged.
        if (data.length() < 2) return;
        code = 0;
        mode = a_2.A(data, 0, 2);
        modeName = EnumUtils.toChargeModeEnum(mode).getContent();
    }

    @Override
    public String toString() {
        return "QueryChargeModeResponse{" +
                "mode=" + mode +
                ", modeName='" + modeName +
                '}';
    }

    public int getMode() {
        return mode;
    }

    public String getModeName() {
        return modeName;
    }


}
