/*
 * Reads a network-status reply from the body returned by decryptAndRemoveToken. Two characters
 * give networkResult, the next two networkingMode, and characters 4 to 8 resultTheDetail, which
 * picks the text in resultTheDetailDesc. Each field is read only when the content reaches its end,
 * so a short body leaves the later fields at their defaults.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

/**
 * 查询网络状态反馈
 */
public final class CheckNetworkStatusResponse extends CDBleResponse {

    /**
     * Starts at 1 and keeps that value when the content is shorter than two characters.
     */
    private int networkResult = 1;
    private int networkingMode;
    /**
     * 0x200   成功
     * 0x400   客户端问题
     * 0x500   服务器问题
     * 0x1001 没有找到WiFi模块
     * 0x1002  WiFi 模块不支持,开启WiFi失败
     * 0x1003  WiFi 硬件开关未打开, 开启失败
     * 0x1005   SSID无效, 开启失败
     * 0x1006   密码无效, 开启失败
     * 0x1401   开启DHCP失败,开启WiFi失败
     * 0x1502  设置IP失败
     * 0x5023 未知WiFi错误，开启失败
     */
    private int resultTheDetail;

    private String resultTheDetailDesc;


    @Override
    public void process(String s) {
        String content = decryptAndRemoveToken(s);

        // Set before any length check, so even empty content reports code 0.
        code = 0;

        if (content.length() < 2) {
            return;
        }

        int value = a_2.A(content, 0, 2);
        networkResult = value;

        if (content.length() < 4) {
            return;
        }

        value = a_2.A(content, 2, 4);
        networkingMode = value;

        // Content of four to seven characters fills networkResult and networkingMode but leaves
        // resultTheDetail at 0, which matches no case below.
        if (content.length() < 8) {
            return;
        }

        value = a_2.A(content, 4, 8);
        resultTheDetail = value;

        switch (resultTheDetail) {
            case 0x1001:
                resultTheDetailDesc = "没有找到WiFi模块";
                break;
            case 0x1002:
                resultTheDetailDesc = "WiFi模块不支持,开启WiFi失败";
                break;
            case 0x1003:
                resultTheDetailDesc = "WiFi 硬件开关未打开，开启失败";
                break;
            case 0x5023:
                resultTheDetailDesc = "未知WiFi错误，开启失败";
                break;
            case 0x1005:
                resultTheDetailDesc = "SSID无效，开启失败";
                break;
            case 0x1006:
                resultTheDetailDesc = "密码无效，开启失败";
                break;
            case 0x500:
                resultTheDetailDesc = "服务器问题";
                break;
            case 0x400:
                resultTheDetailDesc = "客户端问题";
                break;
            case 0x1401:
                resultTheDetailDesc = "开启DHCP失败, 开启WiFi失败";
                break;
            case 0x1502:
                resultTheDetailDesc = "设置IP失败";
                break;

            case 0x200:
                resultTheDetailDesc = "成功";
                break;

            // Detail codes not listed above leave resultTheDetailDesc null.
            default:
                break;
        }
    }

    /**
     * networkResult is not part of this text.
     */
    @Override
    public String toString() {
        return "CheckNetworkStatusResponse{" +
                "networkingMode=" + networkingMode +
                ", resultTheDetail=" + resultTheDetail +
                ", resultTheDetailDesc=" + resultTheDetailDesc +
                ", code=" + code +
                '}';
    }

    public int getNetworkResult() {
        return networkResult;
    }

    public int getNetworkingMode() {
        return networkingMode;
    }

    public int getResultTheDetail() {
        return resultTheDetail;
    }

    public String getResultTheDetailDesc() {
        return resultTheDetailDesc;
    }
}
