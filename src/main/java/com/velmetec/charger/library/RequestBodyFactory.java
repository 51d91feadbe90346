/*
 * Builds the binary request frames for the charger's command set: each public builder lays out one
 * command's payload bytes and passes them to one of two framing routines. wrap produces a 16-byte
 * header carrying the session token and an XOR checksum, followed by the plain payload. v2Wrap
 * produces a 24-byte header whose 16-byte block holds the AES-GCM tag, followed by ciphertext; the
 * AESV2 and AESGCM builders first encrypt the token plus the command fields through
 * AESGCM.encrypt. Every builder reads the static Token, so setToken must be called before building
 * any frame that should carry the real session token. Both framing paths log the finished frame as
 * a spaced hex string through BluetoothLog.
 */
package com.velmetec.charger.library;

import android.graphics.Color;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.bean.AESGCMSecBodyBean;
import com.velmetec.charger.library.model.BleLED;
import com.velmetec.charger.library.model.BleModbus;
import com.velmetec.charger.library.model.ElectricMeterConfigurationParameter;
import com.velmetec.charger.library.model.LoraParameter;
import com.velmetec.charger.library.model.PowerControl;
import com.velmetec.charger.library.model.ScheduledChargeTimeRange;
import com.velmetec.charger.library.model.ScheduledLimitTimeRange;
import com.velmetec.charger.library.model.SmartMeter;
import com.velmetec.charger.library.utils.AESGCM;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.DES3Utils;
import com.velmetec.charger.library.utils.DateUtils;
import com.velmetec.charger.library.utils.FileUtil;
import com.velmetec.charger.library.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builders keep no state between calls apart from the static Token, which both framing routines
 * and every encrypted builder read; each call allocates its own arrays and streams.
 */
final class RequestBodyFactory {

    /**
     * Created when the class loads and returned by getInstance; the private constructor stops code
     * outside the class from making another.
     */
    private static RequestBodyFactory instance = new RequestBodyFactory();

    /**
     * Session token kept as a string and turned into bytes by ByteUtils.stringToBytes on every
     * use. Because it is static, a setToken call through the singleton changes every frame built
     * afterwards. Encrypted builders copy exactly 8 bytes of it, and wrap writes it into header
     * offsets 8 to 15.
     */
    private static String Token = "0000000000000000";

    /**
     * First byte of both frame formats, except that the framing routines write 0xAA instead for
     * commands 0xBA and 0xD9, the two file-block download commands built below.
     */
    private byte startCode = (byte) 0xFE;

    /**
     * Lays out the encrypted frame: byte 0 start code, byte 1 command, byte 2 status, byte 3 zero,
     * bytes 4 and 5 payload length, byte 6 the constant 16, byte 7 checksum, bytes 8 to 23 the
     * header block (the GCM tag in every caller), then the payload from offset 24.
     */
    private byte[] v2Wrap(byte cmd, byte status, byte[] args, byte checkSum, byte[] header) {

        byte[] data = null;

        // The frame is exactly 24 header bytes plus the payload, so a null or empty payload gives
        // a bare 24-byte frame.
        if (args != null) {
            data = new byte[24 + args.length];
        } else {
            data = new byte[24];
        }

        // The download commands 0xBA and 0xD9 get 0xAA as their start byte; every other command
        // uses startCode.
        if ((byte) 0xBA == cmd || (byte) 0xD9 == cmd) {
            data[0] = (byte) 0xAA;
        } else {
            data[0] = startCode;
        }

        data[1] = cmd;
        data[2] = status;
        data[3] = (byte) 0x00;

        // The payload length is stored low byte first and only 16 bits wide. For a 300-byte
        // payload, byte 4 is 0x2C (300 & 0xFF) and byte 5 is 0x01 (300 >> 8). Lengths above 65535
        // lose their high bits.
        if (args != null) {
            data[4] = (byte) (args.length & 0xff);
            data[5] = (byte) (args.length >> 8 & 0xff);
        } else {
            data[4] = (byte) 0x00;
            data[5] = (byte) 0x00;
        }

        // Holds 16 here, while wrap holds 0 in the same slot; 16 is also the size of the header
        // block that fills offsets 8 to 23.
        data[6] = (byte) 16;

        // The checksum is a running XOR seeded with the checkSum argument (always 0 from the int
        // overload). Bytes widen to int with sign extension, but the final cast back to byte keeps
        // only the low 8 bits, so the result is a plain XOR of bytes.
        int temp = (checkSum ^ data[0] ^ data[1] ^ data[2] ^ data[3] ^ data[4] ^ data[5] ^ data[6]);

        // The header bytes and payload bytes are folded into the same XOR, so the receiver can
        // check the whole frame except byte 7 itself.
        if (header != null) {
            for (int i = 0; i < header.length; i++) {
                temp = temp ^ header[i];
            }
        }

        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                temp = temp ^ args[i];
            }
        }

        // Example with a seed of 0, start 0xFE, command 0xB1, zero status, no payload and no
        // header: 0xFE ^ 0xB1 = 0x4F, then XOR with byte 6 (0x10) gives 0x5F.
        data[7] = (byte) temp;

        // The header is copied to offset 8 and the payload to offset 24, so the header must not
        // exceed 16 bytes or it would run into the payload; a shorter header leaves the remaining
        // slots zero.
        if (header != null) {
            System.arraycopy(header, 0, data, 8, header.length);
        }

        if (args != null) {
            System.arraycopy(args, 0, data, 24, args.length);
        }


        return data;
    }

    /**
     * Lays out the plain frame: the same bytes 0 to 7 as v2Wrap except that byte 6 is 0. The token
     * bytes sit at offsets 8 to 15 and the payload starts at offset 16, so the total length is 16
     * plus the payload length.
     */
    private byte[] wrap(byte cmd, byte status, byte[] args, byte checkSum) {

        byte[] data = null;

        if (args != null) {
            data = new byte[16 + args.length];
        } else {
            data = new byte[16];
        }

        if ((byte) 0xBA == cmd || (byte) 0xD9 == cmd) {
            data[0] = (byte) 0xAA;
        } else {
            data[0] = startCode;
        }

        data[1] = cmd;
        data[2] = status;
        data[3] = (byte) 0x00;

        if (args != null) {
            data[4] = (byte) (args.length & 0xff);
            data[5] = (byte) (args.length >> 8 & 0xff);
        } else {
            data[4] = (byte) 0x00;
            data[5] = (byte) 0x00;
        }

        data[6] = (byte) 0;

        int temp = (checkSum ^ data[0] ^ data[1] ^ data[2] ^ data[3] ^ data[4] ^ data[5] ^ data[6]);

        // Token bytes take the place that the GCM tag holds in v2Wrap and are included in the
        // checksum, so a changed token changes byte 7 of every plain frame.
        byte[] tokenBytes = ByteUtils.stringToBytes(Token);
        if (tokenBytes != null) {
            for (int i = 0; i < tokenBytes.length; i++) {
                temp = temp ^ tokenBytes[i];
            }
        }

        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                temp = temp ^ args[i];
            }
        }

        data[7] = (byte) temp;

        // The token is copied in at its decoded length, so it must decode to exactly 8 bytes;
        // otherwise it runs into the payload slot at offset 16 or leaves header bytes zero.
        System.arraycopy(tokenBytes, 0, data, 8, tokenBytes.length);

        if (args != null) {
            System.arraycopy(args, 0, data, 16, args.length);
        }

        return data;
    }

    private RequestBodyFactory() {
    }

    /**
     * 获取checksum
     */
    private String getCheckSum(byte[] data) {
        // Produces the 4-byte additive checksum used by the file-block builders: the data is read
        // as little-endian 32-bit words, the words are summed in a long, and part of the sum's
        // byte rendering is returned as a hex string.
        try {
            String packetString = ByteUtils.byteToStringWithSpace(data);
            String[] split = packetString.split(" ");
            ArrayList<String> packetStrList = new ArrayList<>();
            for (String str : split) {
                packetStrList.add(str);
            }

            // 补位0
            if (packetStrList.size() % 4 > 0) {
                for (int i = 0, len = 4 - packetStrList.size() % 4; i < len; i++) {
                    packetStrList.add("00");
                }
            }

            // 分组，4个byte一组
            ArrayList<String> packetDeStrList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            // Walking from the last entry back to the first and closing a group at every index
            // divisible by 4 joins each word's bytes highest index first. For data 01 02 03 04 05,
            // padded with zeros, the groups are "00000005" and "04030201".
            for (int i = packetStrList.size() - 1; i >= 0; i--) {
                if ((i % 4) == 0) {
                    stringBuilder.append(packetStrList.get(i));
                    packetDeStrList.add(stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                } else {
                    stringBuilder.append(packetStrList.get(i));
                }

            }

            // Adds each group read as a base-16 long; for the example above the sum is 0x04030206.
            long result = 0L;
            for (int i = packetDeStrList.size() - 1; i >= 0; i--) {
                result += Long.parseLong(packetDeStrList.get(i), 16);
            }

            // Only the fifth and later entries of the hex rendering of longToBytes(result) are
            // kept, and callers turn that string back into 4 bytes with hexStringToBytes.
            String[] hexStr = ByteUtils.byteToStringWithSpace(ByteUtils.longToBytes(result)).split(" ");
            StringBuilder checksumbuilder = new StringBuilder();
            for (int i = 4; i < hexStr.length; i++) {
                checksumbuilder.append(hexStr[i]);
            }

            return checksumbuilder.toString();
        } catch (Exception e) {
            // Any failure while parsing or converting yields an empty string instead of an
            // exception; callers call toUpperCase on the result and pass it on to
            // hexStringToBytes.
            e.printStackTrace();
            return "";
        }
    }


    public static RequestBodyFactory getInstance() {
        return instance;
    }

    /**
     * 颜色值转RGB byte数组
     */
    private byte[] stringToRgbColor(String colorStr) {
        // Converts a color string into three bytes: red, green and blue. Color.parseColor accepts
        // forms such as "#RRGGBB" and "#AARRGGBB", and the mask-and-shift drops alpha, so
        // "#FF8000" becomes 0xFF, 0x80, 0x00.
        byte[] rgb = new byte[3];
        try {
            int color = Color.parseColor(colorStr);
            rgb[0] = (byte) ((color & 0xff0000) >> 16);
            rgb[1] = (byte) ((color & 0x00ff00) >> 8);
            rgb[2] = (byte) (color & 0x0000ff);
        } catch (IllegalArgumentException illegalArgumentException) {
            // A string that Color.parseColor rejects with IllegalArgumentException turns into
            // white (0xFF for all three channels) instead of failing the LED frame.
            rgb[0] = (byte) 0xff;
            rgb[1] = (byte) 0xff;
            rgb[2] = (byte) 0xff;
        }
        return rgb;
    }

    /**
     * Replaces the static token with no validation; each frame built afterwards, plain or
     * encrypted, uses the new value.
     */
    public void setToken(String token) {
        Token = token;
    }

    /**
     * Entry point for every plain builder: it keeps the low byte of cmd (0x1D0 would go out as
     * 0xD0), sets status and the checksum seed to 0, and logs the finished frame as hex.
     */
    private byte[] wrap(int cmd, byte[] args) {
        byte[] result = wrap((byte) (cmd & 0xFF), (byte) 0x00, args, (byte) 0x00);
        BluetoothLog.e(ByteUtils.byteToStringWithSpace(result));
        return result;
    }

    /**
     * Entry point for every encrypted builder. Like wrap(int, byte[]), it masks cmd to a byte,
     * passes status 0 and checksum seed 0, and logs the frame; the header argument becomes bytes 8
     * to 23.
     */
    private byte[] v2Wrap(int cmd, byte[] args, byte[] header) {
        byte[] result = v2Wrap((byte) (cmd & 0xFF), (byte) 0x00, args, (byte) 0x00, header);
        BluetoothLog.e(ByteUtils.byteToStringWithSpace(result));
        return result;
    }

    /**
     * Plaintext is 9 bytes: the 8 token bytes followed by netMode in one byte. It is encrypted
     * with the caller's key, IV and AAD and sent as command 0xD4.
     */
    public byte[] AESV2ChangeNetModeRequestBody(int netMode, byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        byte[] originContentBytes = new byte[9];

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        //token
        System.arraycopy(ByteUtils.stringToBytes(Token), 0, originContentBytes, 0, 8);

        ByteUtils.fillBytes(originContentBytes, 8, netMode, 1);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            // AESGCM.encrypt fills the bean's encryptContent and tag from decryptContent; the
            // ciphertext becomes the frame payload and the tag the header block. The encrypted
            // builders below all follow this pattern.
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
            return v2Wrap(0xD4, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when encryption or framing throws; this builder reports failure with null
        // rather than an exception.
        return null;
    }


    /**
     * The plaintext is the token bytes alone. Unlike the change-net-mode builder, an encryption
     * failure surfaces as a RuntimeException, so callers must expect both null and exceptions
     * across the encrypted builders.
     */
    public byte[] AESV2CheckNetworkStatusRequestBody(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        byte[] originContentBytes = ByteUtils.stringToBytes(Token);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xD3, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }

    /**
     * Plaintext layout: token (8 bytes), 0x02, the SSID in UTF-8, 0x0A, the password in UTF-8,
     * then 0x03. For SSID "ab" and password "cd" the 15 bytes are the token, 02, 'a', 'b', 0A,
     * 'c', 'd', 03.
     */
    public byte[] AESV2ConfigurationWifiNetworkRequestBody(String ssid, String psw, byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        try {

            byte[] ssidBytes = ssid.getBytes("UTF-8");
            byte[] pswBytes = psw.getBytes("UTF-8");
            byte[] data = new byte[8 + ssidBytes.length + pswBytes.length + 3];
            //token
            System.arraycopy(ByteUtils.stringToBytes(Token), 0, data, 0, 8);
            data[0 + 8] = 0x02;
            System.arraycopy(ssidBytes, 0, data, 0 + 1 + 8, ssidBytes.length);
            data[ssidBytes.length + 1 + 8] = 0x0A;
            System.arraycopy(pswBytes, 0, data, ssidBytes.length + 2 + 8, pswBytes.length);
            data[data.length - 1] = 0x03;


            aesgcmSecBodyBean.setDecryptContent(data);

            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);

            return v2Wrap(0xD2, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());

        } catch (Exception e) {
            // The catch covers every exception, including a null SSID or password, so all failures
            // here return null.
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * Same token-only plaintext as the network status query, sent as command 0xE6; encryption
     * failures throw RuntimeException.
     */
    public byte[] AESV2QueryChargeModeRequestBody(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        byte[] originContentBytes = ByteUtils.stringToBytes(Token);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xE6, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }

    /**
     * 查询4G模块参数
     */
    public byte[] AESV2QueryFourGModuleParam(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Token-only plaintext sent as command 0xDF; returns null if encryption fails.
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        originContentBytes = ByteUtils.stringToBytes(Token);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
            return v2Wrap(0xDF, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Token-only plaintext sent as command 0xE0; returns null if encryption fails.
     */
    public byte[] AESV2QueryPowerPercent(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        originContentBytes = ByteUtils.stringToBytes(Token);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
            return v2Wrap(0xE0, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Plaintext is the token, the status byte and, when status is 0x01 and the list is non-null, a
     * count byte followed by one record per range: enable, crosses-midnight flag, weekdays, from,
     * to, limit. The encrypted result is sent as command 0xA7.
     */
    public byte[] AESV2ScheduledChargeRequestBody(byte scheduledChargeStatus, List<ScheduledChargeTimeRange> scheduledChargeTimeRangeList, byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] tokenBytes = ByteUtils.stringToBytes(Token);
            outputStream.write(tokenBytes);
            outputStream.write(scheduledChargeStatus);
            // Any status other than 0x01 sends only token and status, ignoring the list; status
            // 0x01 with a null list also omits the count byte.
            if (scheduledChargeStatus == 0x01) {
                if (scheduledChargeTimeRangeList != null) {
                    // OutputStream.write(int) keeps only the low 8 bits, so a list of 300 ranges
                    // would be announced as 44; the count fits only when the list has at most 255
                    // entries.
                    outputStream.write(scheduledChargeTimeRangeList.size());
                    for (int i = 0; i < scheduledChargeTimeRangeList.size(); ++i) {
                        ScheduledChargeTimeRange scheduledChargeTimeRange = scheduledChargeTimeRangeList.get(i);
                        outputStream.write(scheduledChargeTimeRange.isEnable() ? 1 : 0);
                        outputStream.write(scheduledChargeTimeRange.isAcrossOver() ? 1 : 0);
                        outputStream.write(scheduledChargeTimeRange.getWeekdays());
                        // The byte width and order of the from and to fields come from
                        // ByteUtils.fromInt, and the unencrypted scheduledChargeRequestBody uses
                        // the same record layout.
                        byte[] fromByteArray = ByteUtils.fromInt(scheduledChargeTimeRange.getFrom());
                        outputStream.write(fromByteArray);
                        byte[] toByteArray = ByteUtils.fromInt(scheduledChargeTimeRange.getTo());
                        outputStream.write(toByteArray);
                        outputStream.write(scheduledChargeTimeRange.getLimit());
                    }
                }
            }

            originContentBytes = outputStream.toByteArray();

            aesgcmSecBodyBean.setDecryptContent(originContentBytes);

            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);

            return v2Wrap(0xA7, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 激活充电卡
     */
    public byte[] activeAddCardRequestBody(int actionType) {
        // Sends actionType as a 4-byte field in a plain frame with command 0xD0.
        byte[] args = new byte[4];
        ByteUtils.fillBytes(args, 0, actionType, 4);
        return wrap(0xD0, args);
    }


    /**
     * Builds the encrypted authentication frame: a 37-byte identity block is encrypted with
     * projectKey, then ciphertext, IV, the computed tag and the caller's tag are joined into an
     * 81-byte payload, and the computed tag also fills the header.
     */
    public byte[] buildAESGCMAuthenticationRequestBody(String projectId, byte[] projectKey, byte[] iv, byte[] tag, byte[] aad) {
        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        byte[] data = new byte[37];
        byte[] args = new byte[81];
        // The user id comes from the CDBleClient singleton and is sent as its decimal string.
        String userID = String.valueOf(CDBleClient.getInstance().getmUserId());

        // The project id is written with dashes removed, and zero padding starts at the original
        // length, which is at or past the end of the shortened text; the gap stays zero because
        // new arrays are zero-filled. The id must be at most 20 characters for the 20-byte slot.
        ByteUtils.fillBytes(data, 0, projectId.replace("-", ""));
        // 补位
        ByteUtils.fillBytes(data, projectId.length(), 0x00, 20 - projectId.length());
        // Bytes 20 and 21 hold the fixed values 0x02 and 0x01 ahead of the user id.
        ByteUtils.fillBytes(data, 20, 0x02, 1);

        ByteUtils.fillBytes(data, 21, 0x01, 1);
        // The user id occupies offsets 22 to 36 and is zero-padded to 15 bytes, so it must be at
        // most 15 characters.
        ByteUtils.fillBytes(data, 22, userID);
        // 补位
        ByteUtils.fillBytes(data, 22 + userID.length(), 0x00, 15 - userID.length());

        aesgcmSecBodyBean.setDecryptContent(data);
        try {
            AESGCM.encrypt(aesgcmSecBodyBean, projectKey, iv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The payload is ciphertext at 0 to 36 (GCM ciphertext matches the 37-byte plaintext), the
        // IV at 37 to 48, the computed tag at 49 to 64 and the caller-supplied tag at 65 to 80.
        // The iv must be at least 12 bytes and both tags at least 16.
        System.arraycopy(aesgcmSecBodyBean.getEncryptContent(), 0, args, 0, 37);
        System.arraycopy(iv, 0, args, 37, 12);
        System.arraycopy(aesgcmSecBodyBean.getTag(), 0, args, 49, 16);
        System.arraycopy(tag, 0, args, 65, 16);


        // The computed tag goes out twice: inside the payload and as the v2Wrap header block.
        return v2Wrap(0xFD, args, aesgcmSecBodyBean.getTag());
    }

    /**
     * 设置充电模式
     */
    public byte[] buildAESV2ChargeModeRequestBody(int chargeMode, byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Plaintext is the token followed by chargeMode in one byte, sent as command 0xB3; the
        // plain buildChargeModeRequestBody sends the same byte without encryption.
        byte[] originContentBytes = null;
        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();
        originContentBytes = new byte[9];

        //token
        System.arraycopy(ByteUtils.stringToBytes(Token), 0, originContentBytes, 0, 8);

        ByteUtils.fillBytes(originContentBytes, 8, chargeMode, 1);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xB3, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }

    /**
     * Reads one block of the upload file and frames it in encrypted form; start and end are passed
     * to FileUtil.getBlock unchanged.
     */
    public byte[] buildAESV2DownloadUpgradePackageBody(int start, int end, String path, byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        byte[] fileData = FileUtil.getBlock(FileUtil.getUploadFile(path), start, end);

        // Layout: token at 0 to 7, the 4-byte getCheckSum result at 8 to 11, the block length at
        // 12 to 15, and the block from offset 16. For a 512-byte block the plaintext is 528 bytes.
        byte[] originContentBytes = new byte[8 + fileData.length + 4 + 4];

        //token
        System.arraycopy(ByteUtils.stringToBytes(Token), 0, originContentBytes, 0, 8);

        ByteUtils.hexStringToBytes(originContentBytes, 8, this.getCheckSum(fileData).toUpperCase(), 4);

        ByteUtils.fillBytes(originContentBytes, 12, fileData.length, 4);

        System.arraycopy(fileData, 0, originContentBytes, 4 + 8 + 4, fileData.length);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Command 0xBA makes v2Wrap use 0xAA as the start byte instead of startCode.
        return v2Wrap(0xBA, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }

    /**
     * 强制释放充电端口
     */
    public byte[] buildAESV2ForceUnlockRequestBody(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Token-only plaintext sent as command 0xD1; returns null if encryption fails.
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        originContentBytes = ByteUtils.stringToBytes(Token);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
            return v2Wrap(0xD1, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 历史充电记录V2
     */
    public byte[] buildAESV2HistoryChargeRecordRequestBody(int chargeNo, byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Plaintext is 11 bytes: token, a zero byte, then the record number in two bytes.
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        byte[] args = null;
        try {
            args = new byte[11];

            //token
            System.arraycopy(ByteUtils.stringToBytes(Token), 0, args, 0, 8);

            ByteUtils.fillBytes(args, 0 + 8, 0, 1);
            // Out-of-range record numbers become 0: -1 and 65535 both send 0, while 1234 is sent
            // as is. The same rule applies in the plain history builder.
            if (chargeNo < 0 || chargeNo >= 0xFFFF) {
                ByteUtils.fillBytes(args, 1 + 8, 0, 2);
            } else {
                ByteUtils.fillBytes(args, 1 + 8, chargeNo, 2);
            }

            originContentBytes = args;

            aesgcmSecBodyBean.setDecryptContent(originContentBytes);

            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);

            return v2Wrap(0xB7, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 设置充电功率
     */
    public byte[] buildAESV2PowerControlRequestBody(PowerControl powerControl, byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Plaintext is the token followed by the port and the output current, each written as one
        // byte by OutputStream.write(int).
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            //token
            byte[] tokenBytes = ByteUtils.stringToBytes(Token);
            outputStream.write(tokenBytes);
            outputStream.write(powerControl.getPort());
            outputStream.write(powerControl.getOutputCurrent());

            originContentBytes = outputStream.toByteArray();

            aesgcmSecBodyBean.setDecryptContent(originContentBytes);

            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);

        } catch (Exception e) {
            // Every failure, including a null powerControl, is rethrown wrapped in a
            // RuntimeException.
            throw new RuntimeException(e);
        }

        return v2Wrap(0xC0, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }


    /**
     * Token-only plaintext sent as command 0xB1; encryption failures throw RuntimeException.
     */
    public byte[] buildAESV2QuerySysInfoRequestBody(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        originContentBytes = ByteUtils.stringToBytes(Token);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xB1, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }

    /**
     * 获取设备信息V2
     */
    public byte[] buildAESV2ReadStatusRequestBody(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Plaintext is the token and a single zero byte, sent as command 0xB5.
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        originContentBytes = new byte[9];

        //token
        System.arraycopy(ByteUtils.stringToBytes(Token), 0, originContentBytes, 0, 8);

        ByteUtils.fillBytes(originContentBytes, 8, 0, 1);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xB5, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }

    /**
     * The 25-byte plaintext is the token, then the 17-byte upgrade descriptor that
     * buildRemoteUpgradeNewRequestBody sends unencrypted, shifted by 8 bytes; it is sent as
     * command 0xBE.
     */
    public byte[] buildAESV2RemoteUpgradeNewRequestBody(int type, String version, String crc32, String size, byte[] key, byte[] iv, byte[] aad) {
        AESGCMSecBodyBean bean = new AESGCMSecBodyBean();

        byte[] content = new byte[8 + 1 + 12 + 4];

        System.arraycopy(ByteUtils.stringToBytes(Token), 0, content, 0, 8);

        ByteUtils.fillBytes(content, 0 + 8, type, 1);

        // A version with exactly three dot-separated parts passes them last part first to offsets
        // 9, 10 and 11, so for "1.2.3" the "3" goes to 9 and the "1" to 11. Any other shape, such
        // as "1.2", writes the fixed bytes 7, 0, 1 instead. A null version throws before the try
        // block.
        String[] vs = version.split("\\.");
        if (vs == null || vs.length != 3) {
            ByteUtils.fillBytes(content, 1 + 8, 7, 1);
            ByteUtils.fillBytes(content, 2 + 8, 0, 1);
            ByteUtils.fillBytes(content, 3 + 8, 1, 1);
        } else {
            a_2.w(vs[2], content, 1 + 8, 1);
            a_2.w(vs[1], content, 2 + 8, 1);
            a_2.w(vs[0], content, 3 + 8, 1);
        }

        // The remaining fields are the size converted by FileUtil.getFileLength (4 bytes at 12),
        // the CRC32 hex string as 4 bytes at 16, the constant 128 in 4 bytes at 20 and the
        // constant 4 in 1 byte at 24.
        ByteUtils.fillBytes(content, 4 + 8, FileUtil.getFileLength(size), 4);
        ByteUtils.hexStringToBytes(content, 8 + 8, crc32, 4);
        ByteUtils.fillBytes(content, 12 + 8, 128, 4);
        ByteUtils.fillBytes(content, 16 + 8, 4, 1);

        bean.setDecryptContent(content);

        try {
            AESGCM.encrypt(bean, key, iv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xBE, bean.getEncryptContent(), bean.getTag());
    }

    /**
     * Same encrypted descriptor as the variant with a type argument, except that the type byte is
     * fixed at 0 and the command is 0xB9.
     */
    public byte[] buildAESV2RemoteUpgradeRequestBody(String version, String crc32, String size, byte[] key, byte[] iv, byte[] aad) {
        AESGCMSecBodyBean bean = new AESGCMSecBodyBean();

        byte[] content = new byte[8 + 1 + 12 + 4];
        System.arraycopy(ByteUtils.stringToBytes(Token), 0, content, 0, 8);

        ByteUtils.fillBytes(content, 0 + 8, 0, 1);

        String[] vs = version.split("\\.");
        if (vs == null || vs.length != 3) {
            ByteUtils.fillBytes(content, 1 + 8, 7, 1);
            ByteUtils.fillBytes(content, 2 + 8, 0, 1);
            ByteUtils.fillBytes(content, 3 + 8, 1, 1);
        } else {
            a_2.w(vs[2], content, 1 + 8, 1);
            a_2.w(vs[1], content, 2 + 8, 1);
            a_2.w(vs[0], content, 3 + 8, 1);
        }

        ByteUtils.fillBytes(content, 4 + 8, FileUtil.getFileLength(size), 4);
        ByteUtils.hexStringToBytes(content, 8 + 8, crc32, 4);
        ByteUtils.fillBytes(content, 12 + 8, 128, 4);
        ByteUtils.fillBytes(content, 16 + 8, 4, 1);

        bean.setDecryptContent(content);

        try {
            AESGCM.encrypt(bean, key, iv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xB9, bean.getEncryptContent(), bean.getTag());
    }

    /**
     * Unencrypted 17-byte descriptor: type at 0, version bytes at 1 to 3 (last part first, or 7,
     * 0, 1 as fallback), file length at 4 to 7, CRC32 at 8 to 11, 128 at 12 to 15 and 4 at 16,
     * sent as command 0xBE.
     */
    public byte[] buildRemoteUpgradeNewRequestBody(int type, String version, String crc32, String size) {
        byte[] content = new byte[1 + 12 + 4];

        ByteUtils.fillBytes(content, 0, type, 1);

        String[] vs = version.split("\\.");
        if (vs == null || vs.length != 3) {
            ByteUtils.fillBytes(content, 1, 7, 1);
            ByteUtils.fillBytes(content, 2, 0, 1);
            ByteUtils.fillBytes(content, 3, 1, 1);
        } else {
            a_2.w(vs[2], content, 1, 1);
            a_2.w(vs[1], content, 2, 1);
            a_2.w(vs[0], content, 3, 1);
        }

        ByteUtils.fillBytes(content, 4, FileUtil.getFileLength(size), 4);
        ByteUtils.hexStringToBytes(content, 8, crc32, 4);
        ByteUtils.fillBytes(content, 12, 128, 4);
        ByteUtils.fillBytes(content, 16, 4, 1);

        return wrap(0xBE, content);
    }

    /**
     * Same 17-byte descriptor with the type byte fixed at 0, sent as command 0xB9.
     */
    public byte[] buildRemoteUpgradeRequestBody(String version, String crc32, String size) {
        byte[] content = new byte[1 + 12 + 4];

        ByteUtils.fillBytes(content, 0, 0, 1);

        String[] vs = version.split("\\.");
        if (vs == null || vs.length != 3) {
            ByteUtils.fillBytes(content, 1, 7, 1);
            ByteUtils.fillBytes(content, 2, 0, 1);
            ByteUtils.fillBytes(content, 3, 1, 1);
        } else {
            a_2.w(vs[2], content, 1, 1);
            a_2.w(vs[1], content, 2, 1);
            a_2.w(vs[0], content, 3, 1);
        }

        ByteUtils.fillBytes(content, 4, FileUtil.getFileLength(size), 4);
        ByteUtils.hexStringToBytes(content, 8, crc32, 4);
        ByteUtils.fillBytes(content, 12, 128, 4);
        ByteUtils.fillBytes(content, 16, 4, 1);

        return wrap(0xB9, content);
    }

    /**
     * 开始充电
     */
    public byte[] buildAESV2StartChargeRequestBody(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Plaintext is the token and two zero bytes, mirroring the plain start-charge payload,
        // sent as command 0xB4.
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        originContentBytes = new byte[8 + 1 + 1];
        //token
        System.arraycopy(ByteUtils.stringToBytes(Token), 0, originContentBytes, 0, 8);

        ByteUtils.fillBytes(originContentBytes, 8, 0x00, 1);
        ByteUtils.fillBytes(originContentBytes, 9, 0x00, 1);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xB4, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());

    }

    /**
     * 停止充电
     */
    public byte[] buildAESV2StopChargeRequestBody(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Plaintext is the token and one zero byte, sent as command 0xB6.
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        originContentBytes = new byte[9];

        //token
        System.arraycopy(ByteUtils.stringToBytes(Token), 0, originContentBytes, 0, 8);
        ByteUtils.fillBytes(originContentBytes, 8, 0x00, 1);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        return v2Wrap(0xB6, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }

    /**
     * 同步时间
     */
    public byte[] buildAESV2SyncTimeRequestBody(byte[] encryptKey, byte[] encryptIv, byte[] aad) {
        // Plaintext is 13 bytes: token, the current Unix time in seconds as a 4-byte field at 8,
        // and the time-zone value plus 12 in one byte at 12.
        byte[] originContentBytes = null;

        AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();

        originContentBytes = new byte[8 + 5];

        //token
        System.arraycopy(ByteUtils.stringToBytes(Token), 0, originContentBytes, 0, 8);

        final int timestamp = Integer.parseInt(String.valueOf((System.currentTimeMillis() / 1000)));
        // The 12 shift keeps offsets from -12 to +12 in the range 0 to 24, so -5 is sent as 7 and
        // +8 as 20; the plain buildSyncTimeRequestBody uses the same encoding without the token.
        ByteUtils.fillBytes(originContentBytes, 8, timestamp, 4);
        // 时区，可能是负数
        ByteUtils.fillBytes(originContentBytes, 12, ((DateUtils.timeZone() + 12)), 1);

        aesgcmSecBodyBean.setDecryptContent(originContentBytes);

        try {
            AESGCM.encrypt(aesgcmSecBodyBean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xB0, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }


    /**
     * 设置设备信息参数
     */
    public byte[] setDeviceConfigCapacitateRequestBody(int userType) {
        // Two-byte payload: userType in one byte followed by a zero byte, sent as command 0xDC;
        // the matching query is 0xDD with no payload.
        byte[] args = new byte[2];
        ByteUtils.fillBytes(args, 0, userType, 1);
        ByteUtils.fillBytes(args, 1, 0, 1);
        return wrap(0xDC, args);
    }

    public byte[] queryDeviceConfigCapacitateRequestBody() {
        return wrap(0xDD, null);
    }


    /**
     * Unencrypted file-block frame: the 4-byte getCheckSum result at 0, the block length at 4 and
     * the block from 8, sent as command 0xBA, which gets the 0xAA start byte.
     */
    public byte[] buildDownloadUpgradePackageBody(int offset, int len, String filePath) {

        byte[] fileData = FileUtil.getBlock(FileUtil.getUploadFile(filePath), offset, len);

        byte[] data = new byte[4 + fileData.length + 4];
        ByteUtils.hexStringToBytes(data, 0, getCheckSum(fileData).toUpperCase(), 4);
        ByteUtils.fillBytes(data, 4, fileData.length, 4);
        System.arraycopy(fileData, 0, data, 8, fileData.length);

        return wrap(0xBA, data);
    }

    /**
     * Reads the block through FileUtil.getFileByPath instead of getUploadFile. Layout: file type
     * at 0, package index at 1, checksum at 2 to 5, block length at 6 to 9 and the block from 10.
     * Command 0xD9 also gets the 0xAA start byte.
     */
    public byte[] buildDownloadOcppServerConfigurePackageBody(int fileType, int packageIndex, int offset, int len, String filePath) {

        byte[] fileData = FileUtil.getBlock(FileUtil.getFileByPath(filePath), offset, len);

        byte[] data = new byte[fileData.length + 10];
        ByteUtils.fillBytes(data, 0, fileType, 1);
        ByteUtils.fillBytes(data, 1, packageIndex, 1);
        ByteUtils.hexStringToBytes(data, 2, getCheckSum(fileData).toUpperCase(), 4);
        ByteUtils.fillBytes(data, 6, fileData.length, 4);
        System.arraycopy(fileData, 0, data, 10, fileData.length);

        return wrap(0xD9, data);
    }

    /**
     * 强制释放充电端口
     */
    public byte[] buildForceUnlockRequestBody() {
        // Plain frame with no payload, command 0xD1.
        return wrap(0xD1, null);
    }

    /**
     * 历史充电纪录
     */
    public byte[] buildHistoryChargeRecordRequestBody(int chargeNo) {
        // Three bytes: a zero byte, then the record number in two bytes, with -1 or values of
        // 65535 and above sent as 0.
        byte[] args = new byte[3];
        ByteUtils.fillBytes(args, 0, 0, 1);
        if (chargeNo < 0 || chargeNo >= 0xFFFF) {
            ByteUtils.fillBytes(args, 1, 0, 2);
        } else {
            ByteUtils.fillBytes(args, 1, chargeNo, 2);
        }
        return wrap(0xB7, args);
    }

    /**
     * Builds the 48-byte identity block, whose first 37 bytes match the AES-GCM authentication
     * block (project id, 0x02, 0x01, user id), encrypts it with DES3Utils and sends the result as
     * command 0xFE.
     */
    public byte[] buildIdentityAuthenticationRequestBody(String projectId) {
        byte[] data = new byte[48];

        String userID = String.valueOf(CDBleClient.getInstance().getmUserId());

        ByteUtils.fillBytes(data, 0, projectId.replace("-", ""));
        // 补位
        ByteUtils.fillBytes(data, projectId.length(), 0x00, 20 - projectId.length());
        ByteUtils.fillBytes(data, 20, 0x02, 1);

        ByteUtils.fillBytes(data, 21, 0x01, 1);
        ByteUtils.fillBytes(data, 22, userID);
        // 补位
        ByteUtils.fillBytes(data, 22 + userID.length(), 0x00, 15 - userID.length());

        // Offsets 37 to 47 are written as zero, filling the block to 48 bytes, a whole number of
        // the 8-byte blocks that DES uses.
        ByteUtils.fillBytes(data, 37, 0x00, 8);
        // 补位
        ByteUtils.fillBytes(data, 45, 0x00, 3);

        BluetoothLog.e(ByteUtils.byteToString(data));

        // 3DES key (placeholder)
        byte[] des3key = new byte[8];

        ByteUtils.fillBytes(des3key, 0, 0x00, 1);
        ByteUtils.fillBytes(des3key, 1, 0x00, 1);
        ByteUtils.fillBytes(des3key, 2, 0x00, 1);
        ByteUtils.fillBytes(des3key, 3, 0x00, 1);
        ByteUtils.fillBytes(des3key, 4, 0x00, 1);
        ByteUtils.fillBytes(des3key, 5, 0x00, 1);
        ByteUtils.fillBytes(des3key, 6, 0x00, 1);
        ByteUtils.fillBytes(des3key, 7, 0x00, 1);

        // A non-null result is framed; a null result falls through to an empty-payload frame.
        byte[] encryptData = DES3Utils.encrypt(data, des3key);
        if (encryptData != null) {
            // The payload is 130 bytes: the value 0x80 (128) in two bytes, then a 128-byte
            // zero-filled area that receives the ciphertext from offset 2. The ciphertext must not
            // exceed 128 bytes.
            byte[] args = new byte[130];

            ByteUtils.fillBytes(args, 0, 0x80, 2);

            // 补0
            ByteUtils.fillBytes(args, 2, 0x00, 128);
            System.arraycopy(encryptData, 0, args, 2, encryptData.length);
            return wrap(0xFE, args);
        }

        // When encryption yields null, the command still goes out, with a zero-length payload.
        return wrap(0xFE, new byte[0]);
    }

    /**
     * 设置充电模式
     */
    public byte[] buildChargeModeRequestBody(int chargeMode) {
        // One-byte payload with the charge mode, command 0xB3.
        byte[] args = new byte[1];
        ByteUtils.fillBytes(args, 0, chargeMode, 1);
        return wrap(0xB3, args);
    }

    /**
     * Encrypted counterpart of buildSetLockConfigRequestBody: the token, then type, enable flag
     * and, for types other than 0x01, a clamped 2-byte time, sent as command 0xE7.
     */
    public byte[] buildAESV2SetLockConfigRequestBody(int type, boolean isEnable, int time, byte[] encryptKey, byte[] encryptIv, byte[] aad) {

        AESGCMSecBodyBean bean = new AESGCMSecBodyBean();

        // Type 0x01 carries no time field, so its plaintext is 10 bytes; every other type gets 12.
        byte[] content = new byte[(type == 0x01) ? (1 + 1 + 8) : (2 + 2 + 8)];

        System.arraycopy(ByteUtils.stringToBytes(Token), 0, content, 0, 8);

        ByteUtils.fillBytes(content, 0 + 8, type, 1);
        ByteUtils.fillBytes(content, 1 + 8, (isEnable ? 1 : 0), 1);

        if (type != 0x01) {

            // The time is clamped to 0 to 65535 so that it fits in two bytes: -3 becomes 0 and
            // 70000 becomes 65535.
            if (time < 0x00) {
                time = 0x00;
            } else if (time > 0xFFFF) {
                time = 0xFFFF;
            }

            ByteUtils.fillBytes(content, 2 + 8, time, 2);
        }

        bean.setDecryptContent(content);

        try {
            AESGCM.encrypt(bean, encryptKey, encryptIv, aad);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xE7, bean.getEncryptContent(), bean.getTag());
    }


    /**
     * 设置锁配置数据
     */
    public byte[] buildSetLockConfigRequestBody(int type, boolean isEnable, int time) {
        // Payload is type and enable flag (2 bytes) for type 0x01, or those plus a time clamped to
        // 0 to 65535 (4 bytes) for any other type, command 0xE7.
        byte[] args = null;

        if (type == 0x01) {
            args = new byte[2];
        } else {
            args = new byte[4];
        }

        ByteUtils.fillBytes(args, 0, type, 1);
        ByteUtils.fillBytes(args, 1, (isEnable ? 1 : 0), 1);

        if (type != 0x01) {

            if (time < 0x00) {
                time = 0x00;
            } else if (time > 0xFFFF) {
                time = 0xFFFF;
            }

            ByteUtils.fillBytes(args, 2, time, 2);
        }

        return wrap(0xE7, args);
    }

    /**
     * 查询锁配置数据
     */
    public byte[] buildQueryLockConfigRequestBody(int type) {
        // One-byte payload with the lock type to query, command 0xEB.
        byte[] args = new byte[1];
        ByteUtils.fillBytes(args, 0, type, 1);
        return wrap(0xEB, args);
    }

    /**
     * 开始充电
     */
    public byte[] buildStartChargeRequestBody() {
        // Two zero bytes as payload, command 0xB4.
        byte[] args = new byte[2];
        ByteUtils.fillBytes(args, 0, 0x00, 1);
        ByteUtils.fillBytes(args, 1, 0x00, 1);
        return wrap(0xb4, args);
    }


    /**
     * 停止充电
     */
    public byte[] buildStopChargeRequestBody() {
        // One zero byte as payload, command 0xB6.
        byte[] args = new byte[1];
        ByteUtils.fillBytes(args, 0, 0x00, 1);
        return wrap(0xb6, args);
    }


    /**
     * 同步时间
     */
    public byte[] buildSyncTimeRequestBody() {
        // Five bytes: Unix seconds in 4 bytes, then the time-zone value plus 12 in one byte,
        // command 0xB0.
        byte[] args = new byte[5];
        final int timestamp = Integer.parseInt(String.valueOf((System.currentTimeMillis() / 1000)));
        ByteUtils.fillBytes(args, 0, timestamp, 4);
        // 时区，可能是负数
        ByteUtils.fillBytes(args, 4, ((DateUtils.timeZone() + 12)), 1);
        return wrap(0xb0, args);
    }


    /**
     * 查询已充电量
     */
    public byte[] buildQueryChargeQuantityRequestBody() {
        // No payload; the frame is the 16-byte header alone, command 0xB8.
        return wrap(0xb8, null);
    }


    /**
     * 获取设备信息
     */
    public byte[] buildReadStatusRequestBody() {
        // One zero byte as payload, command 0xB5.
        byte[] args = new byte[1];
        ByteUtils.fillBytes(args, 0, 0x00, 1);
        return wrap(0xb5, args);
    }

    /**
     * 设置特殊模式
     */
    public byte[] buildSetSpecialModeRequestBody(int type, int value) {
        // Two single-byte fields, type then value, command 0xB2.
        byte[] args = new byte[2];
        ByteUtils.fillBytes(args, 0, type, 1);
        ByteUtils.fillBytes(args, 1, value, 1);
        return wrap(0xB2, args);
    }


    /**
     * 设置充电限功率
     */
    public byte[] buildPowerControlRequestBody(PowerControl powerControl) {
        // ByteArrayOutputStream.write(int) declares no checked exception, so no try block is
        // needed; port and output current each become one byte.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(powerControl.getPort());
        out.write(powerControl.getOutputCurrent());
        return wrap(0xC0, out.toByteArray());
    }


    /**
     * 定时充电
     */
    public byte[] scheduledChargeRequestBody(byte status, List<ScheduledChargeTimeRange> timers) {
        // Unencrypted form of the scheduled charge payload: status, then, only for status 0x01
        // with a non-null list, a count byte and one 6-field record per range. Any failure returns
        // null.
        byte[] data = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            out.write(status);

            if (status == 0x01) {
                if (timers != null) {
                    out.write(timers.size());

                    for (int i = 0; i < timers.size(); i++) {
                        ScheduledChargeTimeRange timer = timers.get(i);
                        out.write(timer.isEnable() ? 1 : 0);
                        out.write(timer.isAcrossOver() ? 1 : 0);
                        out.write(timer.getWeekdays());

                        byte[] from = ByteUtils.fromInt(timer.getFrom());
                        out.write(from);

                        byte[] to = ByteUtils.fromInt(timer.getTo());
                        out.write(to);

                        out.write(timer.getLimit());
                    }
                }
            }

            data = out.toByteArray();
            return wrap(0xA7, data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 删除充电卡
     */
    public byte[] deleteCardRequestBody(String cid) {
        // The 16-byte card field is zeroed first and the card id written from offset 0, so ids
        // shorter than 16 bytes end with zeros.
        byte[] args = new byte[16];
        ByteUtils.fillBytes(args, 0, 0x00, 16);
        ByteUtils.fillBytes(args, 0, cid);
        return wrap(0x82, args);
    }

    /**
     * 查询充电卡
     */
    public byte[] queryCardRequestBody() {
        // No payload, command 0xE1.
        return wrap(0xE1, null);
    }

    /**
     * 新增白名单
     */
    public byte[] setWhiteListRequestBody(List<String> projectNoList) {

        // Payload is 0x02, the entry count in one byte, then a 20-byte slot per project number.
        // Two entries give 2 + 40 = 42 bytes.
        ArrayList<Byte> bytes = new ArrayList();
        bytes.add((byte) 0x02);
        bytes.add((byte) (projectNoList.size() & 0xff));
        for (int i = 0; i < projectNoList.size(); i++) {
            try {
                byte[] projectNo = new byte[20];
                ByteUtils.fillBytes(projectNo, 0, projectNoList.get(i));
                for (int j = 0; j < 20; j++) {
                    bytes.add(projectNo[j]);
                }
            } catch (Exception e) {
                // An entry that fails to encode still takes 20 zero bytes, so the slots stay
                // aligned with the count byte.
                for (int j = 0; j < 20; j++) {
                    bytes.add((byte) 0x00);
                }
            }
        }
        byte[] datas = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            datas[i] = bytes.get(i);
        }

        return wrap(0xCA, datas);
    }

    /**
     * ce认证
     */
    public byte[] ceAuthenticationRequestBody(int type) {
        // Two bytes: type, then zero, command 0xCE.
        byte[] datas = new byte[2];
        ByteUtils.fillBytes(datas, 0, type, 1);
        ByteUtils.fillBytes(datas, 1, 0x00, 1);
        return wrap(0xCE, datas);
    }

    /**
     * One-byte net mode, command 0xD4; AESV2ChangeNetModeRequestBody carries the same byte after
     * the token.
     */
    public byte[] changeNetModeRequestBody(int netMode) {
        byte[] args = new byte[1];
        ByteUtils.fillBytes(args, 0, netMode, 1);
        return wrap(0xD4, args);
    }

    public byte[] checkNetworkStatusRequestBody() {
        return wrap(0xD3, null);
    }

    /**
     * Same 0x02, SSID, 0x0A, password, 0x03 layout as the encrypted variant, without the token;
     * "ab" and "cd" give 7 bytes.
     */
    public byte[] configurationWifiNetworkRequestBody(String ssid, String psw) {
        try {
            byte[] ssidBytes = ssid.getBytes("UTF-8");
            byte[] pswBytes = psw.getBytes("UTF-8");
            byte[] data = new byte[ssidBytes.length + pswBytes.length + 3];
            data[0] = 0x02;
            System.arraycopy(ssidBytes, 0, data, 1, ssidBytes.length);
            data[ssidBytes.length + 1] = 0x0A;
            System.arraycopy(pswBytes, 0, data, ssidBytes.length + 2, pswBytes.length);
            data[data.length - 1] = 0x03;
            return wrap(0xD2, data);
        } catch (UnsupportedEncodingException e) {
            // Only UnsupportedEncodingException is caught here, so unlike the encrypted variant a
            // null SSID or password propagates as an exception.
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 查询设备配网状态
     */
    public byte[] queryDeviceNetConfigRequestBody() {
        // No payload, command 0xDB.
        return wrap(0xDB, null);
    }

    /**
     * 温变性能
     */
    public byte[] setTempSmartModeRequestBody(byte tempLevel, byte ctType) {
        // Two bytes: temperature level, then CT type, command 0xAD; the query at 0xAE sends the CT
        // type alone.
        byte[] datas = new byte[2];
        ByteUtils.fillBytes(datas, 0, tempLevel, 1);
        ByteUtils.fillBytes(datas, 1, ctType, 1);
        return wrap(0xAD, datas);
    }

    /**
     * 查询温变性能是否开启
     */
    public byte[] queryTempSmartModeRequestBody(byte ctType) {
        byte[] datas = new byte[1];
        ByteUtils.fillBytes(datas, 0, ctType, 1);
        return wrap(0xAE, datas);
    }

    /**
     * 设置归位均衡值
     */
    public byte[] setHomeBalanceRequestBody(int value) {
        // One-byte value, command 0xAB.
        byte[] datas = new byte[1];
        ByteUtils.fillBytes(datas, 0, value, 1);
        return wrap(0xAB, datas);
    }

    /**
     * The empty array gives the same frame as null, since wrap treats a zero-length payload like a
     * missing one.
     */
    public byte[] queryHomeBalanceRequestBody() {
        return wrap(0xAC, new byte[0]);
    }

    /**
     * 设置归位电流
     */
    public byte[] setHomeCurrentConfigRequestBody(int homeCurrent, int maxRisk, int maxCurrent, int minId, int maxId) {

//        homeCurrent  	归位电流
//        maxRisk 		最大风险电流
//        maxCurrent	最大值
//        minId			柱内最小id
//        maxId 		柱内最大id

        try {
            // Six bytes: the home current as a 2-byte field from ByteUtils.fromInt, then max risk
            // current, max current, min id and max id as single bytes. The try block is needed
            // because write(byte[]) declares IOException.
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            out.write(ByteUtils.fromInt(homeCurrent, 2));
            out.write(maxRisk);
            out.write(maxCurrent);
            out.write(minId);
            out.write(maxId);

            byte[] data = out.toByteArray();
            return wrap(0xA8, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取归位电流
     */
    public byte[] queryHomeCurrentConfigRequestBody() {
        return wrap(0xA9, null);
    }

    public byte[] queryMeterConnectStatus() {
        return wrap(0xE5, null);
    }

    /**
     * 三相不平衡判定
     */
    public byte[] buildConfigureMaximumPhaseImbalanceRequestBody(boolean isEnable, byte numberCtPerColumn, byte imbalanceCurrent, byte ratedCurrent, byte correctionRatio, boolean uptype) {
        // Six one-byte fields: enable flag, CT count per column, imbalance current, rated current,
        // correction ratio and the uptype flag, command 0xA2.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(isEnable ? 1 : 0);
            out.write(numberCtPerColumn);       // 每柱ct数量
            out.write(imbalanceCurrent);        // 不平衡电流
            out.write(ratedCurrent);            // 额定电流
            out.write(correctionRatio);         // 修正系数
            out.write(uptype ? 1 : 0);

            byte[] data = out.toByteArray();
            return wrap(0xA2, data);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    public byte[] buildQueryMaximumPhaseImbalanceRequestBody() {
        try {
            return wrap(0xA3, null);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 查询充电点配置
     */
    public byte[] buildQueryChargerConfigurationRequestBody(int chargerPoint) {
        // Sends the charger point as a little-endian 16-bit value: 258 becomes 0x02, 0x01, and
        // values above 65535 keep only their low 16 bits.
        try {
            ByteBuffer b = ByteBuffer.allocate(2);
            b.order(ByteOrder.LITTLE_ENDIAN);
            b.clear();
            b.putShort((short) (int) Integer.valueOf(chargerPoint));

            return wrap(0xF0, b.array());
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 配置经济充参数
     */
    public byte[] buildConfigureCostEffectiveRequestBody(byte mode, short money) {
        // Three-byte form: mode, then the amount as produced by ByteUtils.fromShort, command 0xA6.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            out.write(mode);
            out.write(ByteUtils.fromShort(money));
            byte[] data = out.toByteArray();

            return wrap(0xA6, data);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 修改模块状态
     */
    public byte[] setModbusRequestBody(BleModbus modbus) {

        // Mode 2 sends only the config byte and ignores the type and address fields.
        if (modbus.getModbusMode() == 2) {
            byte[] args = new byte[1];
            ByteUtils.fillBytes(args, 0, modbus.getModbusConfig(), 1);
            return wrap(0xE8, args);
        }

        // Type 0x00 sends 8 bytes: config, slave address, the RTU value in 4 bytes, verify bit and
        // stop bit.
        if (modbus.getModbusType() == 0x00) {
            byte[] args = new byte[8];
            ByteUtils.fillBytes(args, 0, modbus.getModbusConfig(), 1);
            ByteUtils.fillBytes(args, 1, modbus.getMeterSlaveAddress(), 1);
            ByteUtils.fillBytes(args, 2, modbus.getRtuIV(), 4);
            ByteUtils.fillBytes(args, 6, modbus.getRtuCommunicationVerifyBit(), 1);
            ByteUtils.fillBytes(args, 7, modbus.getRtuCommunicationStopBit(), 1);
            return wrap(0xE8, args);
        } else if (modbus.getModbusType() == 0x01) {
            // Type 0x01 sends 15 bytes: config at 0, IP address at 1 to 4, mask at 5 to 8, gateway
            // at 9 to 12 and port in 2 bytes at 13.
            byte[] args = new byte[15];
            ByteUtils.fillBytes(args, 0, modbus.getModbusConfig(), 1);
            String[] ipParts = modbus.getTcpIpAddress().split("\\.");
            a_2.w(ipParts[3], args, 1, 1);
            a_2.w(ipParts[2], args, 2, 1);
            a_2.w(ipParts[1], args, 3, 1);
            ByteUtils.fillBytes(args, 4, Integer.valueOf(ipParts[0]), 1);

            String[] subnetMaskParts = modbus.getTcpMaskAddress().split("\\.");
            a_2.w(subnetMaskParts[3], args, 5, 1);
            a_2.w(subnetMaskParts[2], args, 6, 1);
            a_2.w(subnetMaskParts[1], args, 7, 1);
            ByteUtils.fillBytes(args, 8, Integer.valueOf(subnetMaskParts[0]), 1);

            String[] gatewayParts = modbus.getTcpGateway().split("\\.");
            a_2.w(gatewayParts[3], args, 9, 1);
            a_2.w(gatewayParts[2], args, 10, 1);
            a_2.w(gatewayParts[1], args, 11, 1);
            ByteUtils.fillBytes(args, 12, Integer.valueOf(gatewayParts[0]), 1);

            ByteUtils.fillBytes(args, 13, modbus.getTcpPort(), 2);

            return wrap(0xE8, args);
        } else {
            // Any other type sends command 0xE8 with an empty payload.
            return wrap(0xE8, new byte[0]);
        }
    }

    /**
     * 查询模块状态
     */
    public byte[] queryModbusRequestBody() {
        // Empty payload, command 0xE9.
        return wrap(0xE9, new byte[0]);
    }

    /**
     * 查询IO设置
     */
    public byte[] buildQueryIOSettingsRequestBody() {
        // No payload, command 0xF6; the catch logs and returns null on failure.
        try {
            return wrap(0xF6, null);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * No payload, command 0xED.
     */
    public byte[] buildQueryEnergyMeterRequestBody() {
        try {
            return wrap(0xED, null);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 获取智能充电状态
     */
    public byte[] querySmartMeter() {
        // No payload, command 0xE3.
        return wrap(0xE3, null);
    }


    /**
     * 设置智能充电
     */
    public byte[] setSmartMeter(SmartMeter meter) {

        // Builds a variable-length payload in which each flag byte decides whether the following
        // block is present; if smart metering is disabled the payload is a single byte.
        List<Byte> bytes = new ArrayList();

        // 开启智能充电
        bytes.add((byte) (meter.getEnableSmartMeter() & 0xFF));

        // With smart metering enabled, the protocol type follows, then either the RTU block (type
        // 0x00) or the TCP block (type 0x01); any other type adds neither block.
        if (meter.getEnableSmartMeter() == 0x01) {
            // Modbus协议类型
            bytes.add((byte) (meter.getModbusProtocolType() & 0xFF));

            // RTU block: the meter address byte, then the RTU value as bytes from
            // ByteUtils.fromInt.
            if (meter.getModbusProtocolType() == 0x00) {
                // 电表编号
                bytes.add((byte) (meter.getMeterAddress() & 0xFF));

                // RTU
                byte[] rtu = ByteUtils.fromInt(meter.getModbusRTU());
                for (int i = 0; i < rtu.length; i++) {
                    bytes.add(rtu[i]);
                }
            } else if (meter.getModbusProtocolType() == 0x01) {
                // TCP IP
                String[] ipStrArr = meter.getModbusTcpIpAddress().split("\\.");
                bytes.add((byte) (Integer.valueOf(ipStrArr[0]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(ipStrArr[1]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(ipStrArr[2]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(ipStrArr[3]) & 0xFF));

                // TCP Submask
                String[] submaskStrArr = meter.getModbusTcpSubnetMaskAddress().split("\\.");
                bytes.add((byte) (Integer.valueOf(submaskStrArr[0]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(submaskStrArr[1]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(submaskStrArr[2]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(submaskStrArr[3]) & 0xFF));

                // TCP Getway
                String[] getwayStrArr = meter.getModbusTcpGetewayAddress().split("\\.");
                bytes.add((byte) (Integer.valueOf(getwayStrArr[0]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(getwayStrArr[1]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(getwayStrArr[2]) & 0xFF));
                bytes.add((byte) (Integer.valueOf(getwayStrArr[3]) & 0xFF));

                // TCP Port
                final byte[] port = ByteUtils.fromInt(meter.getModbusTcpPort(), 2);
                // The TCP port is a 2-byte field from ByteUtils.fromInt(value, 2), closing the TCP
                // block before the load-management flag.
                for (int i = 0; i < port.length; i++) {
                    bytes.add(port[i]);
                }
            }

            // 开启本地负载均衡
            bytes.add((byte) (meter.getEnableLocalLoadManagement() & 0xFF));

            // With local load management on (0x01), three fromInt fields follow (meter capacity,
            // upper control limit, lower control limit), then the master-mode flag and, if it is
            // 0x01, the slave count.
            if (meter.getEnableLocalLoadManagement() == 0x01) {
                // 电表容量
                final byte[] powerCapacity = ByteUtils.fromInt(meter.getElecpricPowerCapacity());
                for (int i = 0; i < powerCapacity.length; i++) {
                    bytes.add(powerCapacity[i]);
                }

                // df1
                final byte[] df1 = ByteUtils.fromInt(meter.getControlLimit());
                for (int i = 0; i < df1.length; i++) {
                    bytes.add(df1[i]);
                }

                // df2
                final byte[] df2 = ByteUtils.fromInt(meter.getControlLower());
                for (int i = 0; i < df2.length; i++) {
                    bytes.add(df2[i]);
                }

                bytes.add((byte) (meter.getEnableMasterMode() & 0xFF));

                if (meter.getEnableMasterMode() == 0x01) {
                    // 从站数量
                    bytes.add((byte) (meter.getSlaveCount() & 0xFF));
                }
                // An extra flag of -1 omits the advanced section entirely; 0 sends just the flag
                // byte; any other value sends the flag, a one-byte length and the injected bytes.
                int extra = meter.getExtraFlag();
                if (extra != -1) {
                    // 高级功能开关
                    bytes.add((byte) (extra & 0xFF));
                    if (extra != 0) {
                        // 高级功能注入字节长度
                        byte[] advancedInjectBytes = meter.getExtraBytes();
                        bytes.add((byte) (advancedInjectBytes.length & 0xFF));

                        // 高级功能注入字节
                        for (byte b : advancedInjectBytes) {
                            bytes.add(b);
                        }
                    }
                }
            }
        }

        // Copies the boxed list into a primitive array for wrap; each element was already narrowed
        // to a byte when added.
        final byte[] cmd = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            cmd[i] = bytes.get(i);
        }

        return wrap(0xE2, cmd);
    }


    /**
     * One byte 0x01 marks a read; the command byte comes from the enum entry's cmd, so each
     * configuration item uses its own command.
     */
    public byte[] readConfigurationRequestBody(ConfigurationCMDEnum param) {
        byte[] args = new byte[1];

        ByteUtils.fillBytes(args, 0, 0x01, 1);

        return wrap(param.cmd, args);
    }

    /**
     * Payload is 0x02 followed by the value bytes from String.getBytes(), which uses the platform
     * default charset.
     */
    public byte[] writeConfigurationRequestBody(ConfigurationCMDEnum param, String value) {
        byte[] bytes = value.getBytes();
        byte[] args = new byte[bytes.length + 1];
        ByteUtils.fillBytes(args, 0, 0x02, 1);

        System.arraycopy(bytes, 0, args, 1, bytes.length);

        return wrap(param.cmd, args);
    }

    /**
     * No payload, command 0xE4; the two query builders below send 0xE0 and 0xDF the same way.
     */
    public byte[] queryWifiInfo() {
        return wrap(0xE4, null);
    }

    public byte[] queryPowerPercent() {
        return wrap(0xE0, null);
    }

    /**
     * 查询4G模块参数
     */
    public byte[] queryFourGModuleParam() {
        return wrap(0xDF, null);
    }


    /**
     * 设置4G模块相关信息
     */
    public byte[] setFourGModuleParam(HashMap<String, String> params) {

        // The "type" entry is required: a missing or non-numeric value throws
        // NumberFormatException, which is not caught.
        int simType = Integer.valueOf(params.get("type"));

        // SIM type 0 sends only the type byte and ignores the APN and credentials.
        if(simType == 0){

            byte[] datas = new byte[1];
            ByteUtils.fillBytes(datas, 0, simType, 1);

            return wrap(0xDE, datas);

        }else{

            // Missing keys default to empty strings, so absent credentials still reserve their
            // length slots.
            String apn = params.containsKey("apn") ? params.get("apn") : "";
            String username = params.containsKey("username") ? params.get("username") : "";
            String password = params.containsKey("password") ? params.get("password") : "";

            int apnLen = apn.length();
            int usernameLen = username.length();
            int passwordLen = password.length();

            // Layout: type, APN length, APN, username length, username, password length, password.
            // With APN "net" and no credentials the 7 bytes are type, 3, 'n', 'e', 't', 0, 0.
            byte[] datas = new byte[1 + 1 + apnLen + 1 + usernameLen + 1 + passwordLen];

            ByteUtils.fillBytes(datas, 0, simType, 1);

            ByteUtils.fillBytes(datas, 0 + 1, apnLen, 1);
            ByteUtils.fillBytes(datas, 0 + 1 + 1, apn);

            // Skipping the write for an empty field leaves its length slot at zero, which is the
            // correct length for an empty field.
            if (username.length() > 0) {
                ByteUtils.fillBytes(datas, 0 + 1 + 1 + apnLen, usernameLen, 1);
                ByteUtils.fillBytes(datas, 0 + 1 + 1 + apnLen + 1, username);
            }

            if (password.length() > 0) {
                ByteUtils.fillBytes(datas, 0 + 1 + 1 + apnLen + 1 + usernameLen, passwordLen, 1);
                ByteUtils.fillBytes(datas, 0 + 1 + 1 + apnLen + 1 + usernameLen + 1, password);
            }

            return wrap(0xDE, datas);
        }

    }

    /**
     * No payload, command 0xE6; the next two builders send 0xBC the same way and 0xBD with a
     * payload.
     */
    public byte[] queryChargeModeRequestBody() {
        return wrap(0xE6, null);
    }

    public byte[] buildQueryLogInfoRequestBody() {
        return wrap(0xBC, null);
    }

    /**
     * Five bytes: the starting log index in 4 bytes, then the count in one byte.
     */
    public byte[] buildQueryLogListRequestBody(int index, int count) {
        byte[] datas = new byte[5];

        ByteUtils.fillBytes(datas, 0, index, 4);
        ByteUtils.fillBytes(datas, 4, count, 1);

        return wrap(0xBD, datas);
    }

    /**
     * No payload, command 0xB1; the encrypted variant sends the token as the payload.
     */
    public byte[] buildQuerySysInfoRequestBody() {
        return wrap(0xB1, null);
    }

    /**
     * One-byte config type, command 0xAA.
     */
    public byte[] readCtStateRequestBody(byte configType) {
        byte[] args = new byte[1];
        ByteUtils.fillBytes(args, 0, configType, 1);
        return wrap(0xAA, args);
    }

    /**
     * Payload is a one-byte count followed by each byte from the list; a null list sends an empty
     * payload, and a null element throws inside the try, so the builder returns null.
     */
    public byte[] setCtConfigRequestBody(List<Byte> ctConfigBytes) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            if (ctConfigBytes != null) {
                out.write(ctConfigBytes.size());

                for (int i = 0; i < ctConfigBytes.size(); i++) {
                    out.write(ctConfigBytes.get(i));
                }
            }

            byte[] data = out.toByteArray();
            return wrap(0xAF, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Payload starts with the limit status; only statuses 1, 3, 4 and 5 add the settings block and
     * the time ranges, so any other status sends one byte.
     */
    public byte[] scheduledLimitRequestBody(byte limitStatus, byte timeEnable, byte defaultLimit, byte phaseNumber, short timeRangeLimit, boolean currentLimitEnable, List<ScheduledLimitTimeRange> timers) {
        byte[] data = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            out.write(limitStatus);

            // Settings block: time-enable flag, default limit, phase count, the range limit from
            // ByteUtils.fromShort and the current-limit flag, then, for a non-null list, a count
            // byte and per range: weekdays, from, to, limit.
            if (limitStatus == 0x01 || limitStatus == 0x03 ||limitStatus == 0x04 ||limitStatus == 0x05) {
                out.write(timeEnable);
                out.write(defaultLimit);
                out.write(phaseNumber);
                out.write(ByteUtils.fromShort(timeRangeLimit));
                out.write(currentLimitEnable ? 1 : 0);

                if (timers != null) {
                    out.write(timers.size());

                    for (int i = 0; i < timers.size(); i++) {
                        ScheduledLimitTimeRange timer = timers.get(i);
                        out.write(timer.getWeekdays());

                        byte[] from = ByteUtils.fromInt(timer.getFrom());
                        out.write(from);

                        byte[] to = ByteUtils.fromInt(timer.getTo());
                        out.write(to);

                        out.write(timer.getLimit());
                    }
                }
            }

            data = out.toByteArray();
            return wrap(0xA4, data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Four single-byte fields: relay state, then the LR, CA and CC1 sensor values, command 0xF5.
     */
    public byte[] buildConfigureIOSettingsRequestBody(int relayStatus, byte lr, int ca, byte cc1) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            out.write(relayStatus); // 继电器按钮
            out.write(lr);          // LR传感器
            out.write(ca);          // CA传感器
            out.write(cc1);         // CC1传感器
            byte[] data = out.toByteArray();

            return wrap(0xF5, data);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * Two single-byte fields: CT number and charger point, command 0xFA.
     */
    public byte[] buildResetChargerPointRequestBody(int ctNumber, int chargerPoint) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            out.write(ctNumber);
            out.write(chargerPoint);
            byte[] data = out.toByteArray();

            return wrap(0xFA, data);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 配置电表相位
     */
    public byte[] configureElectricMeterModbus(int mode, int ctNumber, int meterSlave, int meterBaudrate, int rdcc, int mid, int did, int dpol, int did4bytes, int allowcorrection) {

        // Mode 0x01 sends the CT number, the slave value from fromInt, baud rate, rdcc and mid.
        // Mode 0x02 sends three fromInt fields and a fromShort field. Any other mode sends the
        // mode byte alone.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            out.write(mode);
            if (mode == 0x01) {
                out.write(ctNumber);
                out.write(ByteUtils.fromInt(meterSlave));
                out.write(meterBaudrate);
                out.write(rdcc);
                out.write(mid);
            } else if (mode == 0x02) {
                out.write(ByteUtils.fromInt(did));
                out.write(ByteUtils.fromInt(dpol));
                out.write(ByteUtils.fromInt(did4bytes));
                out.write(ByteUtils.fromShort((short) allowcorrection));
            }

            byte[] data = out.toByteArray();

            return wrap(0xF3, data);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 查询电表制造商参数
     */
    public byte[] buildQueryElectricMeterConfigurationRequestBody() {
        try {
            return wrap(0xF2, null);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 配置寄存器参数
     */
    public byte[] buildConfigureElectricMeterRequestBody(int mode, String autoDetectOTA, String baudRate, int MID, int slaveID, int dataType4Bytes, int DID, int POL, int allowCorrection, int multipleVoltage, int multipleCurrent, int multiplePower, int registerReadLen, ElectricMeterConfigurationParameter params) {
        try {
            // The 36-byte little-endian register block is always filled, so a null params returns
            // null even when mode is not 0x02. The fields add up exactly: 2 + (3 + 6) + (3 + 6) +
            // (3 + 8) + (3 + 2) = 36.
            ByteBuffer b = ByteBuffer.allocate(36);
            b.order(ByteOrder.LITTLE_ENDIAN);
            b.clear();

            // Order: read command and phase count, then voltage, current, power and energy groups,
            // each made of data type, accuracy and unit bytes followed by 16-bit register
            // addresses.
            b.put((byte) (params.getReadCmd() & 0xFF));
            b.put((byte) (params.getPhaseNumber() & 0xFF));

            b.put((byte) (params.getV_Data_Type() & 0xFF));
            b.put((byte) (params.getV_REG_Accuracy() & 0xFF));
            b.put((byte) (params.getV_REG_Unit() & 0xFF));
            b.putShort((short) (params.getV_L1_N() & 0xFFFF));
            b.putShort((short) (params.getV_L2_N() & 0xFFFF));
            b.putShort((short) (params.getV_L3_N() & 0xFFFF));

            b.put((byte) (params.getC_Data_Type() & 0xFF));
            b.put((byte) (params.getC_REG_Accuracy() & 0xFF));
            b.put((byte) (params.getL_REG_Unit() & 0xFF));
            b.putShort((short) (params.getC_L1() & 0xFFFF));
            b.putShort((short) (params.getC_L2() & 0xFFFF));
            b.putShort((short) (params.getC_L3() & 0xFFFF));

            b.put((byte) (params.getP_Data_Type() & 0xFF));
            b.put((byte) (params.getP_REG_Accuracy() & 0xFF));
            b.put((byte) (params.getP_REG_Unit() & 0xFF));
            b.putShort((short) (params.getP_Total() & 0xFFFF));
            b.putShort((short) (params.getP_L1() & 0xFFFF));
            b.putShort((short) (params.getP_L2() & 0xFFFF));
            b.putShort((short) (params.getP_L3() & 0xFFFF));

            b.put((byte) (params.getE_Data_Type() & 0xFF));
            b.put((byte) (params.getE_REG_Accuracy() & 0xFF));
            b.put((byte) (params.getE_REG_Unit() & 0xFF));
            b.putShort((short) (params.getE_Total() & 0xFFFF));

            // The main payload: mode, a length-prefixed UTF-8 auto-detect string, a
            // length-prefixed UTF-8 baud-rate string, then MID. MID 0x01 adds slave id, a fromInt
            // field, DID, POL and allow-correction; MID 0x02 adds three fromInt multipliers and
            // the read length from fromShort.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(mode);
            byte[] autoDetectOTABytes = autoDetectOTA.getBytes("UTF-8");
            out.write(autoDetectOTABytes.length);
            out.write(autoDetectOTABytes);
            byte[] baudrateBytes = baudRate.getBytes("UTF-8");
            out.write(baudrateBytes.length);
            out.write(baudrateBytes);
            out.write(MID);
            if (MID == 0x01) {
                out.write(slaveID);
                out.write(ByteUtils.fromInt(dataType4Bytes));
                out.write(DID);
                out.write(POL);
                out.write(allowCorrection);
            } else if (MID == 0x02) {
                out.write(ByteUtils.fromInt(multipleVoltage));
                out.write(ByteUtils.fromInt(multipleCurrent));
                out.write(ByteUtils.fromInt(multiplePower));
                out.write(ByteUtils.fromShort((short) registerReadLen));
            }

            // Only mode 0x02 appends the register block, preceded by its length byte of 36.
            if (mode == 0x02) {
                out.write(b.array().length);
                out.write(b.array());
            }
            byte[] data = out.toByteArray();

            return wrap(0xF1, data);
        } catch (Exception e) {
            BluetoothLog.e(e);

            return null;
        }
    }

    public byte[] buildQueryElectricMeterModbusConfigurationRequestBody() {
        try {
            return wrap(0xF4, null);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 电表设置
     */
    public byte[] buildSetEnergyMeterRequestBody(int power, int voltage, int current) {
        // Three single-byte fields: power, voltage, current, command 0xEC.
        byte[] output = new byte[3];
        ByteUtils.fillBytes(output, 0, power, 1);
        ByteUtils.fillBytes(output, 1, voltage, 1);
        ByteUtils.fillBytes(output, 2, current, 1);
        byte[] data = wrap(0xEC, output);
        return data;
    }

    public byte[] buildSetLoraParameterRequestBody(LoraParameter loraParameter) {
        // The 28-byte payload is mode, transmit power, two mask bytes, channel (4 bytes),
        // spreading factor (2), send interval (2), then a 16-byte device-id slot at offset 12.
        byte[] output = new byte[28];

        ByteUtils.fillBytes(output, 0, loraParameter.getMode(), 1);
        ByteUtils.fillBytes(output, 1, loraParameter.getTransmittedPower(), 1);

        // Bytes 1 and then 0 of the ByteUtils.fromInt result go to offsets 2 and 3, in that order.
        final byte[] mask = ByteUtils.fromInt(loraParameter.getMask());
        ByteUtils.fillBytes(output, 2, mask[1], 1);
        ByteUtils.fillBytes(output, 3, mask[0], 1);

        ByteUtils.fillBytes(output, 4, loraParameter.getFrequencyChannel(), 4);
        ByteUtils.fillBytes(output, 8, loraParameter.getSpreadingFactor(), 2);
        ByteUtils.fillBytes(output, 10, loraParameter.getSendInterval(), 2);

        // The device id loses its dashes and is cut to 16 characters, then zero-padded: "ab-cd"
        // becomes "abcd" at offsets 12 to 15, followed by 12 zero bytes.
        String temp = loraParameter.getDeviceId().replace("-", "");
        if (temp.length() > 16) {
            temp = temp.substring(0, 16);
        }
        ByteUtils.fillBytes(output, 12, temp);
        ByteUtils.fillBytes(output, 12 + temp.length(), 0, 16 - temp.length());

        return wrap(0x83, output);
    }

    public byte[] buildQueryLoraParameterRequestBody() {
        try {
            return wrap(0x84, null);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * Payload is the mode byte and four 3-byte RGB colors (waiting, plugged in, charging,
     * finished), 13 bytes in all, command 0x80.
     */
    public byte[] buildSetLEDRequestBody(BleLED led) {
        byte[] data = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            out.write(led.getMode());
            // An unparsable color becomes white here instead of failing the whole frame.
            out.write(stringToRgbColor(led.getAwaitColor()));
            out.write(stringToRgbColor(led.getPluggedInColor()));
            out.write(stringToRgbColor(led.getChargingColor()));
            out.write(stringToRgbColor(led.getFinishColor()));

            data = out.toByteArray();

            return wrap(0x80, data);
        } catch (Exception e) {
            BluetoothLog.e(e);
        }
        return null;
    }

    public byte[] setPowerSavingRequestBody() {

        // Seven bytes: config type 0, action 1 and five zero data bytes, command 0xA0.
        byte[] output = new byte[7];

        // configType
        ByteUtils.fillBytes(output, 0, 0, 1);
        // action
        ByteUtils.fillBytes(output, 1, 1, 1);

        for (int i = 2; i < output.length; i++) {
            // data
            ByteUtils.fillBytes(output, i, 0, 1);
        }

        return wrap(0xA0, output);
    }

    /**
     * data is still null when passed, so the frame carries no payload, command 0x81.
     */
    public byte[] buildQueryLEDRequestBody() {
        byte[] data = null;
        try {
            data = wrap(0x81, data);
        } catch (Exception e) {
            BluetoothLog.e(e);
        }
        return data;
    }

    /**
     * Payload is the mode byte, then either a count plus one 17-byte slot per VIN or a single 0
     * byte when the mode is 0x02 or the array is null.
     */
    public byte[] buildVinCodeRequestBody(byte mode, String[] vinCodeArray) {

        byte[] data = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(mode);

            if (mode != 0x02 && vinCodeArray != null) {
                // with data
                out.write(vinCodeArray.length);

                for (String vinCode : vinCodeArray) {
                    // Each VIN is zero-padded to 17 bytes; a VIN longer than 17 UTF-8 bytes throws
                    // BufferOverflowException, which the catch turns into a null result.
                    ByteBuffer b = ByteBuffer.allocate(17);
                    b.order(ByteOrder.LITTLE_ENDIAN);
                    b.put(vinCode.getBytes("UTF-8"));
                    byte[] serializeGroup = b.array();

                    out.write(serializeGroup);
                }
            } else {
                out.write(0);
            }

            data = out.toByteArray();

            return wrap(0xFB, data);
        } catch (Exception e) {
            BluetoothLog.e(e);
        }
        return null;
    }

    /**
     * Payload is mode and type, then, only for mode 0x01 with non-null data, a length byte and the
     * data; otherwise a single 0 byte.
     */
    public byte[] buildSmartMeterExtendedRequestBody(byte mode, byte type, byte[] extendedData) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(mode);
            out.write(type);

            if (extendedData != null && mode == 0x01) {
                out.write(extendedData.length);
                out.write(extendedData);
            } else {
                out.write(0);
            }

            return wrap(0xFC, out.toByteArray());
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * No payload, command 0xF9.
     */
    public byte[] buildQueryIMEIRequestBody() {
        try {
            return wrap(0xF9, null);
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * 配置OCPP服务器
     */
    public byte[] ocppServerConfigure(HashMap<String, String> params) {
        try {
            // serverEnable, domainUrl, port, protocolType, protocolVersion and tlsEnable are
            // required; a missing one throws inside the try and the builder returns null.
            int serverEnable = Integer.valueOf(params.get("serverEnable"));
            String domainUrl = params.get("domainUrl");
            int port = Integer.valueOf(params.get("port"));
            int protocolType = Integer.valueOf(params.get("protocolType"));
            String protocolVersion = params.get("protocolVersion");
            String securityKey = params.containsKey("securityKey") ? params.get("securityKey") : "";
            int tlsEnable = Integer.valueOf(params.get("tlsEnable"));
            // Optional entries default to 0 for certificate number and size, 512 for download
            // bytes, an empty security key, and no tag.
            int certificateNo = params.containsKey("certificateNo") ? Integer.valueOf(params.get("certificateNo")) : 0;
            int certificateSize = params.containsKey("certificateSize") ? Integer.valueOf(params.get("certificateSize")) : 0;
            int downloadBytes = params.containsKey("downloadBytes") ? Integer.valueOf(params.get("downloadBytes")) : 512;

            // The URL length byte counts characters, while the URL itself is written as UTF-8
            // bytes.
            int domainUrlLen = domainUrl.length();

            byte[] securityKeyBytes = ByteUtils.stringToBytes(securityKey);
            int securityKeyLen = 0;
            if (securityKeyBytes != null) {
                securityKeyLen = securityKeyBytes.length;
            }

            String tag = params.containsKey("tag") ? params.get("tag") : null;

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(serverEnable);
            out.write(domainUrlLen);
            out.write(domainUrl.getBytes(Charset.forName("UTF-8")));

            // The port is written little-endian in two bytes: 8080 (0x1F90) becomes 0x90, 0x1F.
            ByteBuffer b = ByteBuffer.allocate(2);
            b.order(ByteOrder.LITTLE_ENDIAN);
            b.clear();
            b.putShort((short) port);
            out.write(b.array());

            out.write(protocolType);
            // The protocol version is run through StringUtils.paddingRight with width 10 before
            // encoding; the security key follows as a length byte plus the bytes from
            // ByteUtils.stringToBytes, with only the length byte when there are none.
            out.write(StringUtils.paddingRight(protocolVersion, 10).getBytes(Charset.forName("UTF-8")));

            out.write(securityKeyLen);
            if (securityKeyLen > 0) {
                out.write(securityKeyBytes);
            }

            // The certificate fields (number, fromInt size, fromShort download size) follow the
            // TLS flag only when it is 1.
            out.write(tlsEnable);
            if (tlsEnable == 1) {
                out.write(certificateNo);
                out.write(ByteUtils.fromInt(certificateSize));
                out.write(ByteUtils.fromShort((short) downloadBytes));
            }

            // An absent tag adds nothing, so receivers see the payload end after the TLS section.
            if (tag != null) {
                byte[] tagBytes = tag.getBytes(Charset.forName("UTF-8"));
                out.write(tagBytes.length);
                out.write(tagBytes);
            }

            return wrap(0xD6, out.toByteArray());
        } catch (Exception e) {
            BluetoothLog.e(e);
            return null;
        }
    }

    /**
     * Frames any command byte with the caller's payload; commands 0xBA and 0xD9 still get the 0xAA
     * start byte.
     */
    public byte[] customCmdRequestBody(int cmd, byte[] args) {
        return wrap(cmd, args);
    }
}
