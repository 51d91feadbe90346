/*
 * Parses the reply to a force-unlock request. After decryptAndRemoveToken, characters 0–2 become
 * code and characters 2–6 become detailDescCode, which is then mapped to a Chinese text. Each
 * field is set only when the data is long enough for it; a shorter reply leaves that field
 * unchanged.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class ForceUnlockResponse extends CDBleResponse {

    /**
     * Stays -1 until a reply of at least six characters is processed.
     */
    private int detailDescCode = -1;
    private String detailDesc;

    @Override
    public void process(String response) {
        String data = decryptAndRemoveToken(response);
        if (data.length() < 2) return;
        code = a_2.A(data, 0, 2);
        if (data.length() < 6) return;
        detailDescCode = a_2.A(data, 2, 6);
        // A code outside the five listed cases leaves detailDesc as it was, which is null on a
        // fresh object.
        switch (detailDescCode) {
            case 0:
                detailDesc = "成功";
                break;
            case 1:
                detailDesc = "此桩没有电子锁";
                break;
            case 0x0101:
                detailDesc = "操作超时";
                break;
            case 0x0102:
                detailDesc = "电子锁未响应";
                break;
            case 0x0103:
                detailDesc = "未知原因";
                break;
        }
    }

    @Override
    public String toString() {
        return "ForceUnlockResponse{" +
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
