package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

/**
 * <p>
 * 查询WiFi信息指令返回
 *
 */
public final class QueryWifiInfoResponse extends CDBleResponse {

    private String ssid;
    private String password;

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }


    @Override
    public void process(String body) {

        if (body.length() < 2) {
            return;
        }
        // The text after the first two characters is split at the first byte-aligned "0A". The SSID comes
        // before it and the password after it, with the last two characters dropped.
        int index = body.indexOf("0A");
        while (index > 0 && index % 2 != 0) {
            index = body.indexOf("0A", index + 1);
        }
        // No "0A", or one at the very start, leaves ssid and password null.
        if (index <= 0) {
            return;
        }

        byte[] ssidArr = ByteUtils.stringToBytes(body.substring(2, index));
        byte[] passArr = ByteUtils.stringToBytes(body.substring(index + 2, body.length() - 2));
        // A null byte array becomes an empty string rather than null.
        if (ssidArr == null) {
            ssid = "";
        } else {
            ssid = new String(ssidArr);
        }
        if (passArr == null) {
            password = "";
        } else {
            password = new String(passArr);
        }
    }

    @Override
    public String toString() {
        return "QueryWifiInfoResponse{" +
                "'ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", code=" + code +
                '\'' + '}';
    }
}
