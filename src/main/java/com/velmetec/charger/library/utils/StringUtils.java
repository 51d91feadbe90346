/*
 * Stateless string helpers for blank checks, zero padding, timestamp formatting, listing character
 * codes and matching integer text.
 */
package com.velmetec.charger.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class StringUtils {
    /** 判断不是空字符串 */
    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /** 判断是空字符串 */
    public static boolean isBlank(CharSequence cs) {
        // Null, empty and all-whitespace sequences count as blank, as judged by
        // Character.isWhitespace.
        if (cs == null || cs.length() == 0) return true;
        for(int i = 0; i < cs.length(); i++) {
            if(!Character.isWhitespace(cs.charAt(i))) { return false;}
        }
        return true;
    }

    /** 字符串小于2位在左边补0 */
    public static String padLeftZero(int v) {
        if (v == 0) return "00";
        // Prefixing "00" and dropping as many leading characters as v has digits keeps at least
        // the last two. 5 gives "005".substring(1) = "05", and 123 comes back unchanged as "123".
        return ("00"+String.valueOf(v)).substring(String.valueOf(v).length());
    }

    /** 字符串小于2位在左边补0 */
    public static String padLeftZero(String v) {
        // This is the same trick on a string, so "7" gives "07". A null v throws.
        return ("00"+v).substring(v.length());
    }

    public static String paddingRight(String v,int len){
        int nLen=v.length();
        StringBuilder builder =new StringBuilder(v);
        // Zeros are appended until the length reaches len, so ("12", 5) gives "12000". Longer
        // strings are returned unchanged.
        for (int i=nLen;i<len;i++){
            builder.append("0");
        }
        return builder.toString();
    }

    /** 把当前时间转换为UTC时间格式 */
    public static String currentUtcString() {
        // The 'Z' is a literal, so it is correct only because the next line sets the zone to UTC.
        // Each call creates its own formatter, so no formatter state is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String nowAsISO = sdf.format(new Date());
        return nowAsISO;
    }


    /**
     * 把一个数字左边补为n位0
     */
    public static String padLeftZero(String v, int n) {
        int len = v.length();
        StringBuilder sb = new StringBuilder();
        // ("7", 3) gives "007". A string that is already n characters or longer is returned as is.
        for (int i = len; i < n; i++) {
            sb.append("0");
        }
        sb.append(v);
        return sb.toString();
    }

    public static String date2String(long tm,String pattern){
        // Formats in the device's default time zone, not UTC.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date(tm);
        return format.format(date);
    }

    /** 获取一个外部通信序号 */
    public static String generateCommunicationNumber() {
        Random random = new Random();
        int i = random.nextInt(100)+1;
        // The current milliseconds are followed directly by a random 1 to 100, so the length of
        // the result varies by up to two characters.
        return String.valueOf(System.currentTimeMillis()) + i;
    }

    public static String trimLeftAllZero(String str) {
        // Removes every leading zero, so "000" becomes an empty string.
        return str.replaceAll("^(0+)", "");
    }

    public static String stringToAscii(String value)
    {
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Commas go only between codes: "AB" gives "65,66", and an empty input gives "".
            if(i != chars.length - 1)
            {
                sbu.append((int)chars[i]).append(",");
            }
            else {
                sbu.append((int)chars[i]);
            }
        }
        return sbu.toString();
    }

    public static boolean isInteger(String value) {
        // Because of the * quantifier, an empty string or a lone sign also matches, and the digit
        // count has no limit, so a match does not ensure Integer.parseInt succeeds.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(value).matches(); }
}
