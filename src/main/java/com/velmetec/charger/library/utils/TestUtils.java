/*
 * Builds request frames for two commands. Each builder fills a body with fillBytes and passes it
 * to wrap, which adds a 16-byte header holding a start byte, the command, a little-endian body
 * length, an XOR checksum and the Token bytes, then logs the frame as hex. The
 * identity-authentication body is DES-encrypted through DES3Utils with a fixed key. The static hex
 * and byte helpers do not depend on the instance.
 */
package com.velmetec.charger.library.utils;

import com.velmetec.charger.library.CDBleClient;

public class TestUtils {
    static final int READ_CT_STATE_CMD = 0xAA;
    static final int IDENTITY_AUTHENTICATION_CMD = 0xFE;

    /**
     * Writes the low size bytes of length in little-endian order. For example, 128 with size 2
     * stores 0x80 then 0x00. Past four bytes, a non-negative value writes zeros.
     */
    public static void fillBytes(byte[] data, int start, int length, int size) {
        for (int i = 0; i < size; i++) {
            data[start + i] = (byte) (length & 0xFF);
            length >>= 8;
        }
    }

    /**
     * Stores the low byte of each char, one byte per char, with no terminator. The caller must
     * leave room in data.
     */
    public static void fillBytes(byte[] data, int start, String value) {
        for (int i = 0; i < value.length(); i++) {
            data[start + i] = (byte) (value.charAt(i) & 0xFF);
        }
    }

    private byte startCode = (byte) 0xFE;


    private byte[] wrap(byte commandCode, byte communicationNumber, byte[] body, byte seq) {
        byte[] msg = new byte[16 + (body != null ? body.length : 0)];
        int i;
        // Command bytes -70 and -39 use -86 as the first byte. All other commands use startCode.
        if (-70 == commandCode || -39 == commandCode) {
            msg[0] = -86;
        } else {
            msg[0] = this.startCode;
        }
        msg[1] = commandCode;
        msg[2] = communicationNumber;
        msg[3] = 0;
        if (body != null) {
            // The body length goes in bytes 4 and 5, low byte first, so a 130-byte body gives
            // 0x82, 0x00.
            msg[4] = (byte) (body.length & 255);
            msg[5] = (byte) ((body.length >> 8) & 255);
        } else {
            msg[4] = 0;
            msg[5] = 0;
        }
        msg[6] = 0;
        // The checksum starts from seq and XORs in header bytes 0 to 6, then the token bytes and
        // the body bytes. It is stored in byte 7, which is left out of its own sum.
        for (i = 0; i < 7; i++) {
            seq = (byte) (seq ^ msg[i]);
        }
        // The 16-hex-digit Token decodes to eight bytes, which are copied into offsets 8 to 15 and
        // complete the 16-byte header.
        byte[] sn = stringToBytes(Token);
        if (sn != null) {
            for (i = 0; i < sn.length; i++) {
                seq = (byte) (seq ^ sn[i]);
            }
        }
        if (body != null) {
            for (i = 0; i < body.length; i++) {
                seq = (byte) (seq ^ body[i]);
            }
        }
        msg[7] = seq;
        System.arraycopy(sn, 0, msg, 8, sn.length);
        if (body != null) {
            System.arraycopy(body, 0, msg, 16, body.length);
        }
        return msg;
    }

    private byte[] wrap(int commandCode, byte[] body) {
        // The communication number and the checksum seed are both zero here.
        byte[] bytes = wrap((byte) (commandCode & 0xFF), (byte) 0, body, (byte) 0);
        BluetoothLog.e(byteToStringWithSpace(bytes));
        return bytes;
    }

    public static String byteToString(byte[] resource) {
        StringBuilder sb = new StringBuilder();
        if (!isEmpty(resource)) {
            for (int i = 0; i < resource.length; i++) {
                // %02X formats a Byte as unsigned, so -86 prints as "AA".
                sb.append(String.format("%02X", resource[i]));
            }
        }
        return sb.toString().toUpperCase().trim();
    }

    public static String byteToStringWithSpace(byte[] resource) {
        StringBuilder sb = new StringBuilder();
        if (!isEmpty(resource)) {
            for (int i = 0; i < resource.length; i++) {
                sb.append(String.format("%02X", resource[i]));
                sb.append(" ");
            }
        }
        return sb.toString().toUpperCase().trim();
    }

    public static void getDataDES(String encrypt) {
        // Decodes the hex input, encrypts it with the same fixed eight-byte key as the
        // authentication body, and only logs the result.
        byte[] content = ByteUtils.stringToBytes(encrypt);
        byte[] key = new byte[8];
        fillBytes(key, 0, 'K', 1);
        fillBytes(key, 1, 'E', 1);
        fillBytes(key, 2, 'Y', 1);
        fillBytes(key, 3, '_', 1);
        fillBytes(key, 4, 'H', 1);
        fillBytes(key, 5, 'E', 1);
        fillBytes(key, 6, 'R', 1);
        fillBytes(key, 7, 'E', 1);
        byte[] encryptByte = DES3Utils.encrypt(content, key);
        BluetoothLog.d("encryptByte = " + byteToString(encryptByte));
    }

    private static String Token = "0000000000000000";


    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static byte[] stringToBytes(String data) {
        // Null, empty or odd-length input gives null.
        if (data == null || data.equals("") || data.length() % 2 != 0) {
            return null;
        }
        data = data.toUpperCase();
        int length = data.length() / 2;
        char[] hexChars = data.toCharArray();
        byte[] tmp = new byte[length];
        for (int i = 0; i < length; i++) {
            // Uppercasing first lets lowercase digits match. An indexOf of -1 shifted left is -16,
            // so the value_h < 0 test catches a bad high digit: "1a" gives 0x1A, and "1g" gives
            // null.
            int value_h = "0123456789ABCDEF".indexOf(hexChars[i * 2]) << 4;
            int value_l = "0123456789ABCDEF".indexOf(hexChars[i * 2 + 1]);

            if (value_h < 0 || value_l == -1) {
                return null;
            }
            tmp[i] = (byte) (value_h | value_l);
        }
        return tmp;
    }


    public byte[] buildIdentityAuthenticationRequestBody(String cardNumber) {
        // Builds a 48-byte plaintext. The card digits are zero-padded to 20 bytes, bytes 20 and 21
        // hold 2 and 1, the account is zero-padded to 15 bytes at offsets 22 to 36, and bytes 37
        // to 47 are zeros.
        byte[] data = new byte[48];
        String account = String.valueOf(CDBleClient.getInstance().getmUserId());


        fillBytes(data, 0, cardNumber.replace("-", ""));
        fillBytes(data, cardNumber.length(), 0, 20 - cardNumber.length());
        fillBytes(data, 20, 2, 1);
        fillBytes(data, 21, 1, 1);


        fillBytes(data, 22, account);
        fillBytes(data, 22 + account.length(), 0, 15 - account.length());
        fillBytes(data, 22 + 15, 0, 8);
        fillBytes(data, 45, 0, 3);

        BluetoothLog.e(byteToString(data));

        byte[] key = new byte[8];
        fillBytes(key, 0, 'K', 1);
        fillBytes(key, 1, 'E', 1);
        fillBytes(key, 2, 'Y', 1);
        fillBytes(key, 3, '_', 1);
        fillBytes(key, 4, 'H', 1);
        fillBytes(key, 5, 'E', 1);
        fillBytes(key, 6, 'R', 1);
        fillBytes(key, 7, 'E', 1);


        byte[] encrypt = DES3Utils.encrypt(data, key);

        if (encrypt != null) {
            // The body is a two-byte length field holding 128 (0x80, 0x00), followed by a zeroed
            // 128-byte area whose start receives the 56 ciphertext bytes. That is 130 bytes in
            // all, giving a 146-byte frame.
            byte[] body = new byte[2 + 128];
            fillBytes(body, 0, 128, 2);

            fillBytes(body, 2, 0, 128);
            System.arraycopy(encrypt, 0, body, 2, encrypt.length);

            return wrap(IDENTITY_AUTHENTICATION_CMD, body);
        }
        // If encryption returns null, a frame is still built, with an empty body and a length of
        // zero.
        return wrap(IDENTITY_AUTHENTICATION_CMD, new byte[0]);
    }

    public byte[] readCTStateRequestBody(byte connectorId) {
        byte[] data = new byte[1];
        fillBytes(data, 0, connectorId, 1);
        // The body is one byte, so the frame is 17 bytes with length bytes 0x01, 0x00.
        return wrap(READ_CT_STATE_CMD, data);
    }
}
