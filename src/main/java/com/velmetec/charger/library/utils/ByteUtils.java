/*
 * Static helpers for byte arrays: converting numbers to and from bytes, hex and bit strings,
 * trimming, padding and slicing, comparison and an XOR checksum. Nothing is kept between calls
 * beyond two constants. Byte order differs by method: fromInt, fromLong, fromShort, fillBytes and
 * byte2Int(byte[]) are little-endian, while byte2Short and longToBytes are big-endian, so readers
 * and writers must be paired to match.
 */
package com.velmetec.charger.library.utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ByteUtils {


    public final static int BYTE_MAX = 0xFF;
    /**
     * Zero-length array returned by the trimming helpers and getNonEmptyByte; with no elements it
     * cannot be changed through sharing.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /*
     * 过滤无用的0
     */
    public static String ByteToString(byte[] by) {
        // Every zero byte is dropped, not only trailing ones, and each other byte is cast straight
        // to char: {0x41,0x00,0x42} gives "AB". A byte above 0x7F sign-extends, so 0xFF becomes
        // U+FFFF.
        byte zero = 0x00;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < by.length; i++) {
            if (by[i] != zero) {
                sb.append((char) by[i]);
            }
        }
        return sb.toString();
    }

    public static int byte2Int(byte b) {
        // The mask gives the unsigned value, so (byte)0xF0 yields 240 rather than -16.
        return (int) (b & 0xff);
    }

    public static boolean equals(byte[] b1, byte[] b2) {
        // Only the shorter array's length is compared, so {1,2} equals {1,2,3}; a null argument
        // throws here on .length.
        return equals(b1, b2, Math.min(b1.length, b2.length));
    }

    /**
     * Writes the low byteCount bytes of val, least significant first; 0x1234 with a count of 3
     * gives 34 12 00. The shift is arithmetic, so a negative val fills the bytes past the fourth
     * with 0xFF.
     */
    public static void fillBytes(byte[] arr, int pos, int val, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            arr[pos + i] = (byte) (val & 0xff);
            val = val >> 8;
        }
    }

    /**
     * Little-endian: 0x01020304 becomes {04,03,02,01}.
     */
    public static byte[] fromInt(int v) {
        byte[] result = new byte[4];
        for (int i = 0; i < result.length; i++)
            result[i] = (byte) (v >>> (i * 8));
        return result;
    }

    public static byte[] get(byte[] raw, int pos) {
        // Copies from pos to the end of raw.
        return get(raw, pos, raw.length - pos);
    }

    /*
     * 过滤无用的0
     */
    public static String ByteToString(byte[] by, boolean isFormat) {
        // Like the one-argument version, except that with isFormat each zero byte becomes the
        // character '0': {0x41,0x00} gives "A0".
        byte zero = 0x00;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < by.length; i++) {
            if (by[i] != zero) {
                sb.append((char) by[i]);
            } else {
                if (isFormat) {
                    sb.append("0");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Little-endian sum, so {0x34,0x12} gives 0x1234 (4660); null gives 0. Input should be at most
     * 4 bytes, since Java masks int shift distances to 0-31.
     */
    public static int byte2Int(byte[] byteBarray) {
        if (byteBarray == null) {
            return 0;
        }
        int ret = 0;
        int i = 0;
        for (byte b : byteBarray) {
            ret = ret + ((b & 0xff) << (8 * i));
            i++;
        }
        return ret;
    }

    /**
     * The same reference, including two nulls, is equal; either array shorter than byteCount is
     * unequal. A byteCount of 0 makes any two non-null arrays equal.
     */
    public static boolean equals(byte[] b1, byte[] b2, int byteCount) {
        if (b1 == b2)
            return true;
        if (b1 == null || b2 == null || b1.length < byteCount || b2.length < byteCount) {
            return false;
        }

        for (int i = 0; i < byteCount; i++) {
            if (b1[i] != b2[i])
                return false;
        }
        return true;
    }

    /**
     * Stores the low 8 bits of each char with no terminator; arr needs room from pos for
     * val.length() bytes.
     */
    public static void fillBytes(byte[] arr, int pos, String val) {
        for (int i = 0; i < val.length(); i++) {
            arr[pos + i] = (byte) (val.charAt(i) & 0xff);
        }
    }

    /**
     * The low len bytes, least significant first: 0x1234 with len 2 gives {34,12}.
     */
    public static byte[] fromInt(int v, int len) {
        byte[] result = new byte[len];
        for (int i = 0; i < result.length; i++)
            result[i] = (byte) (v >>> (i * 8));
        return result;
    }

    /**
     * Throws IndexOutOfBoundsException if pos plus size runs past raw.
     */
    public static byte[] get(byte[] raw, int pos, int size) {
        byte[] buf = new byte[size];
        System.arraycopy(raw, pos, buf, 0, size);
        return buf;
    }

    /** 二进制转十进制 */
    public static int binaryToDecimal(String binKey) {
        // "1010" gives 10. intValue keeps only the low 32 bits of longer inputs, and a non-binary
        // character throws NumberFormatException.
        BigInteger a = new BigInteger(binKey, 2);
        return a.intValue();
    }

    public static short byte2Short(byte[] bytes) {
        // Big-endian, the opposite of fromShort: {0x12,0x34} gives 0x1234. Fewer than 2 bytes
        // gives 0, and bytes after the second are ignored.
        if (bytes.length < 2) {
            return 0;
        }
        int ret = (((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff));
        return (short) ret;
    }

    public static String byteArrayToHexString(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte aData : data) {
            // 将字节按无符号值转换为十六进制字符串
            String hv = Integer.toHexString(aData & 0xff);
            // toHexString drops the leading zero, so padding keeps each byte at two lowercase
            // characters: 0x0A gives "0a".
            if (hv.length() == 1) {
                //只有一位的结果 进行补零
                stringBuilder.append('0');
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Full comparison: lengths must match and two nulls count as equal.
     */
    public static boolean byteEquals(byte[] data, byte[] data1) {
        if (data == null && data1 == null) {
            return true;
        }
        if (data == null || data1 == null) {
            return false;
        }
        int length = data.length;
        if (length != data1.length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            byte temp = data[i];
            if (temp != data1[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将一个字节转换为8位二进制字符串（高位在前）
     */

    public static String byteToBit(byte b) {
        // Bits go from most to least significant; 0xA5 gives "10100101".
        return "" + (byte) ((b >> 7) & 0x1) + (byte) ((b >> 6) & 0x1) + (byte) ((b >> 5) & 0x1) + (byte) ((b >> 4) & 0x1) + (byte) ((b >> 3) & 0x1) + (byte) ((b >> 2) & 0x1) + (byte) ((b >> 1) & 0x1) + (byte) ((b >> 0) & 0x1);
    }

    /**
     * 输入一个字节数组 然后编码成十六进制String 然后返回
     */
    public static String byteToString(byte[] bt) {
        // Two uppercase hex digits per byte with no separator; null or empty gives "".
        StringBuilder sb = new StringBuilder();
        if (!isEmpty(bt)) {
            for (int i = 0; i < bt.length; i++) {
                String s = String.format("%02X", bt[i]);
                sb.append(s);
            }
        }
        return sb.toString().toUpperCase().trim();
    }

    /**
     * The trailing space is trimmed away: {0x01,0xAB} gives "01 AB".
     */
    public static String byteToStringWithSpace(byte[] bt) {
        StringBuilder sb = new StringBuilder();
        if (!isEmpty(bt)) {
            for (int i = 0; i < bt.length; i++) {
                String s = String.format("%02X", bt[i]);
                sb.append(s);
                sb.append(" ");
            }
        }
        return sb.toString().toUpperCase().trim();
    }
    /**
     * 将字节数组从最后一个字节开始转换为二进制字符串
     */

    public static String bytesToBit(byte[] b) {
        // The last array byte is written first, each most-significant bit first: {0x01,0x80} gives
        // "1000000000000001".
        StringBuilder bi = new StringBuilder();
        for (int i = b.length - 1; i >= 0; i--) {
            byte b1 = b[i];
            for (int j = 7; j >= 0; j--) {
                bi.append((byte) ((b1 >> j) & 0x1));
            }
        }
        return bi.toString();
    }

    private static byte charToByte(char c) {
        // Position in the uppercase digit table; a character outside it gives -1, which becomes
        // 0xFF as a byte.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * XOR of every byte except the one at index 7; null gives 0, and {1,2,3} gives 0.
     */
    public static byte checksum(byte[] data) {
        if (data == null) {
            return 0x0;
        }

        byte result = 0x0;
        for (int i = 0; i < data.length; i++) {
            if (i != 7) {
                result ^= data[i];
            }

        }

        return result;

    }

    /**
     * 从指过定数组的前几位截取复制到目标字节数组的后几位
     *
     * @param bt1    目标字节数组
     * @param bt2    原数组
     * @param strat1 目标数组指定开始下标
     * @param strat2 原数组指定开始下标
     */
    public static void copy(byte[] bt1, byte[] bt2, int strat1, int strat2) {
        // Copies until either array runs out. Nothing happens if either array is null or strat1 is
        // negative; a negative strat2 throws.
        if (bt1 != null && bt2 != null && strat1 >= 0) {
            int s1 = strat1;
            int s2 = strat2;
            while (s2 < bt2.length && s1 < bt1.length) {
                bt1[s1] = bt2[s2];
                s1++; //起始索引前移
                s2++; //起始索引前移
            }
        }
    }

    /**
     * 从后面裁剪byte[]中的指定字节
     *
     * @param bt  字节数组
     * @param num 要裁剪的字节
     * @return 返回裁剪后的字节数组
     */
    public static byte[] cutAfterBytes(byte[] bt, byte num) {
        // Null or empty input is returned as is; if every byte equals num the shared empty array
        // is returned. Otherwise a copy is made: {1,0,0} with num 0 gives {1}.
        if (isEmpty(bt))
            return bt;
        for (int i = bt.length - 1; i >= 0; i--) {
            if (bt[i] != num) {
                return Arrays.copyOfRange(bt, 0, i + 1);
            }
        }

        return EMPTY_BYTES;
    }

    /**
     * 从前面裁剪byte[]中的指定字节
     *
     * @param bt  字节数组
     * @param num 要裁剪的字节
     * @return 返回裁剪后的字节数组
     */
    public static byte[] cutBeforeBytes(byte[] bt, byte num) {
        // Mirror of cutAfterBytes for leading bytes: {0,0,5} with num 0 gives {5}.
        if (isEmpty(bt))
            return bt;
        for (int i = 0; i < bt.length; i++) {
            if (bt[i] != num) {
                return Arrays.copyOfRange(bt, i, bt.length);
            }
        }

        return EMPTY_BYTES;
    }

    /**
     * 给前面的byte[]补指定字节，补成指定的位数
     *
     * @param bt   字节数组
     * @param num  需要的位数
     * @param num1 用于填充的字节
     * @return 返回补成指定位数的字节数组
     */
    public static byte[] fillBeforeBytes(byte[] bt, int num, byte num1) {
        // Copies from the right and fills the front: {0x12} padded to 3 with 0 gives {00,00,12}.
        // An array already at least num long is returned unchanged and never cut, and null with
        // num above 0 gives all fill bytes.
        int arrayLength = bt != null ? bt.length : 0;
        if (arrayLength < num) {
            byte[] bytes = new byte[num];
            int index2 = arrayLength - 1;
            for (int i = num - 1; i >= 0; i--) {
                if (index2 >= 0) {
                    bytes[i] = bt[index2--];
                }
                else
                {
                    bytes[i] = num1;
                }
            }
            return bytes;
        }
        return bt;
    }

    /**
     * Little-endian, the opposite of longToBytes.
     */
    public static byte[] fromLong(long v) {
        byte[] result = new byte[8];
        for (int i = 0; i < result.length; i++)
            result[i] = (byte) (v >>> (i * 8));
        return result;
    }

    /**
     * Little-endian: 0x1234 gives {34,12}.
     */
    public static byte[] fromShort(short v) {
        return new byte[]{(byte) v, (byte) (v >>> 8)};
    }

    /**
     * 复制一段数据
     *
     * @param srcBytes 原始数据
     * @param beginPos 开始下标
     * @param endPos   结束下标（包含）
     * @return 复制出的数据，参数不正确时返回null
     */
    public static byte[] getBytes(byte[] srcBytes, int beginPos, int endPos) {
        // Both ends are inclusive, so positions 1 to 3 copy three bytes; a null source, an
        // out-of-range index or a reversed range gives null.
        if (srcBytes == null) {
            // 原始数据为空
            return null;
        }
        if (beginPos < 0 || beginPos >= srcBytes.length || endPos < 0 || endPos >= srcBytes.length) {
            // 开始和结束参数不正确
            return null;
        }
        if (beginPos > endPos) {
            return null;
        }

        int nLen = endPos - beginPos + 1;

        byte[] dstBytes = new byte[nLen];

        for (int i = beginPos; i <= endPos; i++) {
            int m = i - beginPos;
            dstBytes[m] = srcBytes[i];
        }
        return dstBytes;
    }

    /**
     * A null input is replaced with the shared empty array; otherwise the same instance is
     * returned.
     */
    public static byte[] getNonEmptyByte(byte[] value) {
        if (value == null) {
            return EMPTY_BYTES;
        }

        return value;
    }

    /**
     * 将十六进制字符串转换为字节数组。 该方法用于将表示十六进制的字符串转化为相应的字节数组。字符串中的每个字符代表一个十六进制数，
     * 两个十六进制数字对应一个字节。例如，字符串 "1A2B" 将被转换为字节数组 {0x1A, 0x2B}。
     *
     * @param hexString 要转换的十六进制字符串。该字符串应包含偶数个字符，因为每两个字符代表一个字节。
     * @return 返回一个字节数组，该数组表示输入的十六进制字符串。每个字节是由两个十六进制字符组成的。
     * @throws IllegalArgumentException 如果输入的十六进制字符串长度不是偶数，则抛出此异常。
     */
    public static byte[] hexStringToByteArray(String hexString) {
        // 检查输入的十六进制字符串长度是否为偶数
        if (hexString.length() % 2 != 0) {
            // Only odd length is checked here; Character.digit reads both upper- and lowercase
            // digits.
            throw new IllegalArgumentException("输入的十六进制字符串的长度必须是偶数");
        }

        /**
         * 初始化一个字节数组，其长度为输入十六进制字符串长度的一半。
         * 每两个字符对应字节数组的一个字节。
         */
        byte[] byteArray = new byte[hexString.length() / 2];

        /**
         * 遍历输入的十六进制字符串，每两个字符转换为字节数组的一个字节。
         */
        for (int i = 0; i < hexString.length(); i += 2) {
            /**
             * 将字符串中的两个字符转换为一个字节。
             * 先将高位字符转换为十六进制数字，然后与低位字符转换的十六进制数字相加。
             */
            byteArray[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }

        // 返回转换后的字节数组
        return byteArray;
    }

    /**
     * Byte pairs are read from the end of the string, which turns a big-endian hex string into
     * little-endian bytes. "1234" with byteCount 2 writes {0x34,0x12} at offset. A blank string
     * leaves valueBuf alone, and the string must hold at least byteCount*2 characters.
     */
    public static void hexStringToBytes(byte[] valueBuf, int offset, String hexString, int byteCount) {
        if (StringUtils.isBlank(hexString)) {
            return;
        }

        int i = 0;
        char[] chars = hexString.toUpperCase().toCharArray();  //将传入的字符串转为大写的字符数组

        // 按倒序写入字节
        for (int pos = byteCount - 1; pos >= 0; pos--) {
            valueBuf[i + offset] = (byte) ((charToByte(chars[pos * 2]) << 4) | charToByte(chars[pos * 2 + 1]));
            i++;
        }
    }

    /**
     * Each pair is decoded as "0x"+pair and byteValue keeps the low 8 bits, so "FF" gives -1. An
     * odd last character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToByte(String hexStr) {
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            String str = "0x" + hexStr.substring(i * 2, i * 2 + 1) + hexStr.substring(i * 2 + 1, i * 2 + 2);
            result[i] = Integer.decode(str).byteValue();
        }

        return result;

    }

    /**
     * Left-pads to 8 binary digits, so 5 gives "00000101". Values must be between 0 and 255; more
     * than 8 bits makes size negative and the index out of range.
     */
    public static String intToBitStr(int value) {
        int[] binArray = {0, 0, 0, 0, 0, 0, 0, 0};
        String bin = Integer.toBinaryString(value);// 2进制
        int bit = bin.length();// 2进制的位数
        int size = binArray.length - bit;
        for (int i = 0; i < bit; i++) {
            binArray[i + size] = Integer.valueOf(bin.substring(i, i + 1));
        }// 转整形数组
        // 如果参数小于1个字节，则不足二进制8位数的前面都设置为零
        StringBuilder sb = new StringBuilder();
        for (int value2 : binArray) {
            sb.append(value2);// 数组转字符串并追加
        }
        return sb.toString();
    }

    /**
     * 判断字节数组里的所有数据是否全为0xFF
     *
     * @param value 字节数组
     * @return 是否全为0xFF
     */
    public static boolean isAllFF(byte[] value) {
        // Null or empty input counts as all 0xFF, because the loop never runs.
        int arrayLength = value != null ? value.length : 0;
        for (int i = 0; i < arrayLength; i++) {
            if (ubyteToInt(value[i]) != 0xFF) {
                //只要一个不是0xFF即返回
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(byte[] result) {

        return result == null || result.length == 0;
    }

    /**
     * Big-endian: 0x0102 gives six zero bytes, then 01, then 02.
     */
    public static byte[] longToBytes(long data) {
        byte[] buf = new byte[8];
        for (int i = 0; i < buf.length; i++) {
            int offset = 64 - (i + 1) * 8;
            buf[i] = (byte) ((data >> offset) & 0xff);
        }
        return buf;
    }

    /**
     * Case-insensitive because the input is uppercased first: "0a1B" gives {0x0A,0x1B}. Null,
     * empty, odd-length or non-hex input gives null, never a partial array.
     */
    public static byte[] stringToBytes(String hexString) {
        if (hexString == null || hexString.equals("") || hexString.length() % 2 != 0) {
            return null;
        }
        int byteCount = hexString.length() / 2;

        char[] chars = hexString.toUpperCase().toCharArray();  //将传入的字符串转为大写的字符数组

        byte[] valueBuf = new byte[byteCount];

        for (int pos = 0; pos < valueBuf.length; pos++) {
            int high = "0123456789ABCDEF".indexOf(chars[pos * 2]);
            int low = "0123456789ABCDEF".indexOf(chars[pos * 2 + 1]);

            if (high == -1 || low == -1)
                return null;

            valueBuf[pos] = (byte) ((high << 4) | low);
        }

        return valueBuf;


    }

    /**
     * 去掉末尾的0x00
     */
    public static byte[] trimLast(byte[] data) {
        // Drops only trailing zeros: {1,0,2,0,0} gives {1,0,2}, and all zeros give a new empty
        // array.
        int lastIndex = data.length - 1;
        while (lastIndex >= 0) {
            if (data[lastIndex] == 0x00) {
                lastIndex--;
            } else {
                break;
            }
        }
        // Turns the last kept index into the exclusive end that copyOfRange expects.
        lastIndex = lastIndex + 1;
        return Arrays.copyOfRange(data, 0, lastIndex);

    }

    public static int ubyteToInt(byte value) {
        return (int) (value & 0xff);
    }

    /**
     * Removes zero bytes wherever they are and returns a new array; the list gathers the kept
     * bytes because the final size is not known in advance.
     */
    public static byte[] validationByte(byte[] value) {
        List<Byte> data = new ArrayList<>();
        for (byte b : value) {
            if (b != 0x00) {
                data.add(b);
            }
        }
        byte[] res = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            res[i] = data.get(i);
        }
        return res;
    }
}
