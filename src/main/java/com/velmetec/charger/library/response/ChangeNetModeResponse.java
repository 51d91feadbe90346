/*
 * Reads a network-mode switch reply: the body first goes through decryptAndRemoveToken. Then code
 * comes from the first two characters and detailDescCode from characters 2 to 6, which selects
 * detailDesc.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class ChangeNetModeResponse extends CDBleResponse {

    private int detailDescCode = -1;//0-成功 0x101-切换模式启动失败 0x102-未知原因
    private String detailDesc;//详情描述


    @Override
    public void process(String s) {
        // In BLE_AUTH_ALL mode this is the plaintext minus its first 8 bytes; in other modes s is
        // used as it is.
        String content = decryptAndRemoveToken(s);

        if (content.length() < 2) {
            return;
        }
        int value = a_2.A(content, 0, 2);
        code = value;

        // Content of two to five characters sets code but leaves detailDescCode at -1.
        if (content.length() < 6) {
            return;
        }

        value = a_2.A(content, 2, 6);
        detailDescCode = value;

        switch (detailDescCode) {

            case 0:
                detailDesc = "成功";
                break;
            case 0x101:
                detailDesc = "切换模式启动失败";
                break;
            case 0x102:
                detailDesc = "未知原因";
                break;

            // Codes other than 0, 0x101 and 0x102 leave detailDesc null.
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return "ChangeNetModeResponse{" +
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
