/*
 * Parses the plaintext identity-authentication reply in stages. A start code sets authSuccess;
 * then the hardware version, software version, communication version and token follow at fixed
 * offsets. Each stage runs only if the reply is long enough, so a short reply fills only the
 * leading fields and leaves the rest at their defaults. Both version strings are also copied into
 * static fields of Constants.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.common.Constants;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;

public final class IdentityAuthResponse extends CDBleResponse {

    private boolean authSuccess = true;
    /**
     * 启动码
     */
    private int startCode = 0xff;
    /**
     * 硬件版本号
     */
    private String hardwareVersion = "";
    /**
     * 软件版本号
     */
    private String softwareVersion = "";
    /**
     * 通信版本号
     */
    private String communicationVersion;
    /**
     * 令牌
     */
    private String token;

    @Override
    public void process(final String response) {
        if (response.length() < 2) return;
        // code is 0 for any reply of at least two characters, including one that fails
        // authentication.
        code = 0;
        startCode = a_2.A(response, 0, 2);
        // The byte casts mean that any start code whose low eight bits are all ones counts as
        // failure.
        if ((byte) startCode == (byte) 0xFF) {
            authSuccess = false;
            return;
        }
        authSuccess = true;
        if (response.length() < 20 * 2 + 2) return;
        // The hardware version is 20 bytes, held in characters 2–42.
        String data1 = response.substring(2, 20 * 2 + 2);
        try {
            // If validationByte or the UTF-8 decoding throws, the error is only logged and
            // hardwareVersion keeps its previous value; parsing then carries on.
            byte[] bytes = ByteUtils.validationByte(ByteUtils.stringToBytes(data1));
            hardwareVersion = new String(bytes, "UTF-8");
        } catch (Exception e) {
            BluetoothLog.e(e);
        }
        if (response.length() < 23 * 2 + 2) return;
        // The software version is 3 bytes in characters 42–48, handled from index 2 down to 0;
        // byte 0 is appended last through byte2Int.
        String data2 = response.substring(20 * 2 + 2, 23 * 2 + 2);
        byte[] bytes = ByteUtils.stringToBytes(data2);
        StringBuilder builder = new StringBuilder();
        a_2.q(bytes[2], builder, ".");
        a_2.q(bytes[1], builder, ".");
        softwareVersion = builder.append(ByteUtils.byte2Int(bytes[0])).toString();
        // Stored in the static Constants.softwareVersion as well as in this object.
        Constants.softwareVersion = softwareVersion;
        if (response.length() < 25 * 2 + 2) return;
        // The communication version is 2 bytes in characters 48–52, again with the higher index
        // handled first.
        String data3 = response.substring(23 * 2 + 2, 25 * 2 + 2);
        byte[] bytes3 = ByteUtils.stringToBytes(data3);
        StringBuilder builder3 = new StringBuilder();
        a_2.q(bytes3[1], builder3, ".");
        communicationVersion = builder3.append(ByteUtils.byte2Int(bytes3[0])).toString();
        Constants.communicationVersion = communicationVersion;
        if (response.length() < 33 * 2 + 2) return;
        // The token is the next 16 characters, 52–68, kept as the raw string without conversion.
        token = response.substring(25 * 2 + 2, 33 * 2 + 2);
        BluetoothLog.d(toString());
    }

    @Override
    public String toString() {
        return "IdentityAuthResponse{" +
                "authSuccess='" + authSuccess + '\'' +
                ", startCode=" + startCode +
                ", hardwareVersion=" + hardwareVersion +
                ", softwareVersion='" + softwareVersion + '\'' +
                ", communicationVersion='" + communicationVersion + '\'' +
                ", token=" + token +
                ", code=" + code +
                '}';
    }

    public String getCommunicationVersion() {
        return communicationVersion;
    }

    public String getHardwareVersion() {
        // Removes every '#' on each call; the stored field still contains them.
        return hardwareVersion.replace("#", "");
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public int getStartCode() {
        return startCode;
    }

    public String getToken() {
        return token;
    }

    public boolean isAuthSuccess() {
        return authSuccess;
    }
}
