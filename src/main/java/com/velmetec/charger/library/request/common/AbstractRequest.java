/*
 * Packs command bytes into framed byte arrays and offers small conversions that request builders
 * share. There are two frame layouts. wrap puts the current token at offset 8 and the content at
 * 16. v2Wrap puts a caller-supplied tag at 8 and the content at 24. Both write an 8-byte header
 * ending in an XOR checksum over the header, the token or tag, and the content, and both log the
 * finished frame as hex. getCheckSum computes a separate additive checksum as a hex string, and
 * stringToRgbColor turns a color string into three RGB bytes.
 */
package com.velmetec.charger.library.request.common;

import android.graphics.Color;

import com.velmetec.charger.library.bean.AESGCMSecBodyBean;
import com.velmetec.charger.library.request.RequestContext;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;

import java.util.ArrayList;

/**
 * This class is abstract and defines none of the IRequest builders, so concrete subclasses must
 * supply them and can reach the helpers below.
 */
public abstract class AbstractRequest implements IRequest {

    /**
     * Default first frame byte. It is public and non-final, so it can be reassigned, but commands
     * -70 and -39 get 0xAA in its place regardless.
     */
    public byte startCode = (byte) 0xFE;

    /**
     * Builds a V2 frame: 8-byte header, 16-byte tag area at offset 8, content from offset 24.
     */
    private byte[] v2Wrap(byte command, byte subCommand, byte[] content, byte checkSum, byte[] tag) {
        int i;
        byte[] finalBytes = new byte[null == content ? 24 : content.length + 24];
        // As signed bytes, -70 and -39 are 0xBA and 0xD9 unsigned; only these two commands start
        // the frame with 0xAA.
        if (-70 == command || -39 == command) {
            finalBytes[0] = (byte) 0xAA;
        } else {
            finalBytes[0] = startCode;
        }
        finalBytes[1] = command;
        finalBytes[2] = subCommand;
        finalBytes[3] = 0;
        if (null != content) {
            // Content length goes in bytes 4–5, low byte first, so 300 bytes gives 0x2C, 0x01; a
            // length above 65535 keeps only its low 16 bits.
            finalBytes[4] = (byte) (content.length & 255);
            finalBytes[5] = (byte) ((content.length >> 8) & 255);
        } else {
            finalBytes[4] = 0;
            finalBytes[5] = 0;
        }
        // Byte 6 is fixed at 0x10 in this layout, whereas wrap writes 0 there.
        finalBytes[6] = 0x10;
        // The checksum starts from the passed seed (0 from the public overloads) and XORs header
        // bytes 0–6, then every tag byte, then every content byte; byte 7 itself is left out.
        for (i = 0; i < 7; i++) {
            checkSum = (byte) (checkSum ^ finalBytes[i]);
        }
        if (null != tag) {
            for (i = 0; i < tag.length; i++) {
                checkSum = (byte) (checkSum ^ tag[i]);
            }
        }
        if (null != content) {
            for (i = 0; i < content.length; i++) {
                checkSum = (byte) (checkSum ^ content[i]);
            }
        }
        finalBytes[7] = checkSum;

        // The tag must be at most 16 bytes to stay within offsets 8–23. A shorter or null tag
        // leaves the rest of that area zero, and zero bytes do not change the XOR.
        if (null != tag) {
            System.arraycopy(tag, 0, finalBytes, 8, tag.length);
        }
        if (null != content) {
            System.arraycopy(content, 0, finalBytes, 24, content.length);
        }
        return finalBytes;
    }

    /**
     * Builds a frame: 8-byte header, token at offset 8, content from offset 16.
     */
    private byte[] wrap(byte command, byte subCommand, byte[] content, byte checkSum) {
        int i;
        byte[] finalBytes = new byte[null == content ? 16 : content.length + 16];
        if (-70 == command || -39 == command) {
            finalBytes[0] = (byte) 0xAA;
        } else {
            finalBytes[0] = startCode;
        }
        finalBytes[1] = command;
        finalBytes[2] = subCommand;
        finalBytes[3] = 0;
        if (null != content) {
            finalBytes[4] = (byte) (content.length & 255);
            finalBytes[5] = (byte) ((content.length >> 8) & 255);
        } else {
            finalBytes[4] = 0;
            finalBytes[5] = 0;
        }
        finalBytes[6] = 0;
        // Same XOR sequence as v2Wrap, with the token bytes taking the place of the tag.
        for (i = 0; i < 7; i++) {
            checkSum = (byte) (checkSum ^ finalBytes[i]);
        }
        // The token is read from RequestContext each time a frame is built, not from any
        // RequestParameter, so a token change shows up in the next frame.
        byte[] tokenByte = getTokenBytes();
        BluetoothLog.d("NRRR >> tokenByte" + tokenByte);

        if (null != tokenByte) {
            for (i = 0; i < tokenByte.length; i++) {
                checkSum = (byte) (checkSum ^ tokenByte[i]);
            }
        }
        if (null != content) {
            for (i = 0; i < content.length; i++) {
                checkSum = (byte) (checkSum ^ content[i]);
            }
        }
        finalBytes[7] = checkSum;

        // Copied without a null check, so the token bytes must be non-null and at most 8 bytes
        // long to fit offsets 8–15 ahead of the content.
        System.arraycopy(tokenByte, 0, finalBytes, 8, tokenByte.length);
        if (null != content) {
            System.arraycopy(content, 0, finalBytes, 16, content.length);
        }
        return finalBytes;
    }

    /**
     * Frames a sealed body: the bean's encrypted content fills the content area and its tag fills
     * the tag area.
     */
    public byte[] v2Wrap(int command, AESGCMSecBodyBean aesgcmSecBodyBean) {
        return v2Wrap(command, aesgcmSecBodyBean.getEncryptContent(), aesgcmSecBodyBean.getTag());
    }

    public byte[] wrap(int command, byte[] content) {
        // Only the low 8 bits of command are kept, so 0x1BA becomes 0xBA (-70) and gets the 0xAA
        // start byte; sub-command and checksum seed are always 0.
        byte[] bytes = wrap((byte) (command & 255), (byte) 0, content, (byte) 0);
        BluetoothLog.e(ByteUtils.byteToStringWithSpace(bytes));
        return bytes;
    }

    public byte[] v2Wrap(int command, byte[] content, byte[] tag) {
        byte[] bytes = v2Wrap((byte) (command & 255), (byte) 0, content, (byte) 0, tag);
        BluetoothLog.e(ByteUtils.byteToStringWithSpace(bytes));
        return bytes;
    }

    /**
     * Additive checksum. The hex tokens are padded with "00" to a multiple of four, grouped into
     * 32-bit words read low byte first, and summed as a long. The result is the hex of the bytes
     * from index 4 onward of longToBytes(sum), and any exception yields an empty string.
     */
    public String getCheckSum(byte[] data) {
        try {
            String[] byteAry = ByteUtils.byteToStringWithSpace(data).split(" ");
            ArrayList<String> listByteStr = new ArrayList<>();
            for (String byteItem : byteAry) {
                listByteStr.add(byteItem);
            }
            int length = listByteStr.size();
            if (length % 4 > 0) {
                for (int i = 0; i < 4 - length % 4; i++) {
                    listByteStr.add("00");
                }
            }
            ArrayList<String> listByteStrFin = new ArrayList<>();
            StringBuilder byteStrFin = new StringBuilder();
            // Walking backwards and closing a word at each index divisible by 4 reverses byte
            // order within each word. For example, 01 02 03 04 05 pads to 01 02 03 04 05 00 00 00,
            // which yields the words 04030201 and 00000005 and sums to 0x04030206.
            for (int i = listByteStr.size() - 1; i >= 0; i--) {
                if (i % 4 == 0) {
                    byteStrFin.append(listByteStr.get(i));
                    listByteStrFin.add(byteStrFin.toString());
                    byteStrFin = new StringBuilder();
                } else {
                    byteStrFin.append(listByteStr.get(i));
                }
            }
            long sum = 0;
            for (int i = listByteStrFin.size() - 1; i >= 0; i--) {
                sum += Long.parseLong(listByteStrFin.get(i), 16);
            }
            String[] byteAry_tmp = ByteUtils.byteToStringWithSpace(ByteUtils.longToBytes(sum)).split(" ");
            StringBuilder builder = new StringBuilder();
            for (int i = 4; i < byteAry_tmp.length; i++) {
                builder.append(byteAry_tmp[i]);
            }
            return builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public byte[] getTokenBytes() {
        return ByteUtils.stringToBytes(RequestContext.getInstance().getToken());
    }

    /**
     * Drops the alpha channel, so "#FF8000" gives FF 80 00; any string that Color.parseColor
     * rejects gives white, FF FF FF.
     */
    public byte[] stringToRgbColor(String color) {
        byte[] bytes = new byte[3];
        try {
            int intColor = Color.parseColor(color);
            bytes[0] = (byte) ((intColor & 0xff0000) >> 16);
            bytes[1] = (byte) ((intColor & 0x00ff00) >> 8);
            bytes[2] = (byte) (intColor & 0x0000ff);
        } catch (IllegalArgumentException e) {
            bytes[0] = (byte) 0xFF;
            bytes[1] = (byte) 0xFF;
            bytes[2] = (byte) 0xFF;
        }
        return bytes;
    }

}
