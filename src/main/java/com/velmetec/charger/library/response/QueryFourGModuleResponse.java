/*
 * Parses the 4G module reply after decryptAndRemoveToken, treating the result as two characters
 * per byte. process walks an index through three length-prefixed UTF-8 strings (apn, username,
 * password), then fixed-width IMEI, IMSI and CSQ fields, and returns as soon as the message is too
 * short for the next one. Any exception is swallowed, so fields set before the failure remain.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

public final class QueryFourGModuleResponse extends CDBleResponse {

    private String apn;
    private String username;
    private String password;

    private String IMEI;

    private String IMSI;

    private int CSQ;

    public String getApn() {
        return apn;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getIMSI() {
        return IMSI;
    }

    public int getCSQ() {
        return CSQ;
    }

    @Override
    public void process(String message) {
        message = decryptAndRemoveToken(message);

        // code is set to 0 before any length check, so even an empty message sets it.
        this.code = 0;
        try {
            int temp;
            int index = 0;
            if (message.length() < 2 + index) {
                return;
            }
            temp = ByteUtils.byte2Int(ByteUtils.stringToBytes(message.substring(index, index + 2)));
            index += 2;
            // Each length prefix takes two characters and each byte two more: a prefix of 03 moves
            // index from 0 to 8, and the apn is characters 2 to 8.
            index += temp * 2;
            if (message.length() < index) {
                return;
            }
            // A zero length leaves the field null rather than empty.
            if (temp > 0) {
                String apn = message.substring(index - (temp * 2), index);
                byte[] apnBytes = ByteUtils.stringToBytes(apn);
                this.apn = new String(apnBytes, "UTF-8");
            }
            if (message.length() < index + 2) {
                return;
            }
            temp = ByteUtils.byte2Int(ByteUtils.stringToBytes(message.substring(index, index + 2)));
            index += 2;
            index += temp * 2;
            if (message.length() < index) {
                return;
            }
            if (temp > 0) {
                String username = message.substring(index - (temp * 2), index);
                byte[] usernameBytes = ByteUtils.stringToBytes(username);
                this.username = new String(usernameBytes, "UTF-8");
            }
            // If the message ends before this prefix, substring throws and the catch below ends
            // parsing with password left as before.
            temp = ByteUtils.byte2Int(ByteUtils.stringToBytes(message.substring(index, index + 2)));
            index += 2;
            index += temp * 2;
            if (message.length() < index) {
                return;
            }
            if (temp > 0) {
                String password = message.substring(index - (temp * 2), index);
                byte[] passwordBytes = ByteUtils.stringToBytes(password);
                this.password = new String(passwordBytes, "UTF-8");
            }
            // After the strings come 36 characters (18 bytes) for IMEI, 32 for IMSI and 2 for CSQ,
            // each checked against the message end before it is read.
            if (message.length() < index + 36) {
                return;
            }
            String IMEI = message.substring(index, index + 36);
            this.IMEI = ByteUtils.ByteToString(ByteUtils.stringToBytes(IMEI), true);
            if (message.length() < index + 68) {
                return;
            }
            String IMSI = message.substring(index + 36, index + 68);
            this.IMSI = ByteUtils.ByteToString(ByteUtils.stringToBytes(IMSI), true);
            if (message.length() < index + 70) {
                return;
            }
            String CSQ = message.substring(index + 68, index + 70);
            this.CSQ = ByteUtils.byte2Int(ByteUtils.stringToBytes(CSQ));
        } catch (Exception ignored) {
        }
    }

}
