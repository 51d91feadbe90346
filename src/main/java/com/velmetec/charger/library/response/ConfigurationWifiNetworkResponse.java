/*
 * Reads a Wi-Fi configuration reply from the output of decryptAndRemoveToken, taking characters 0
 * to 4 as detailDescCode and mapping 0 and 0x101 to a description.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class ConfigurationWifiNetworkResponse extends CDBleResponse {

    private int detailDescCode = -1;
    private String detailDesc;//详情描述


    @Override
    public void process(String s) {
        String content = decryptAndRemoveToken(s);

        // Both length checks end the same way, so anything under four characters leaves
        // detailDescCode at -1.
        if (content.length() < 2) {
            return;
        }

        if (content.length() < 4) {
            return;
        }
        int value = a_2.A(content, 0, 4);
        detailDescCode = value;

        switch (detailDescCode) {

            case 0:
                detailDesc = "接收成功";
                break;
            case 0x101:
                detailDesc = "接收失败";
                break;
            // Other codes leave detailDesc null. code is not set in this class, so it keeps
            // whatever the frame header gave it.
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return "ConfigurationWifiNetworkResponse{" +
                "detailDescCode=" + detailDescCode +
                ", detailDesc='" + detailDesc + '\'' +
                ", code=" + code +
                '}';
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public int getDetailDescCode() {
        return detailDescCode;
    }
}
