/*
 * Wraps javax.crypto DES for byte arrays and strings. The String form encodes text and key as
 * UTF-8 and hands them to the byte form, which builds a key from the first eight key bytes and
 * encrypts with ECB and PKCS5 padding. decrypt reverses this with the provider's default "DES"
 * transformation. Failures are printed and returned as null, so callers must null-check the
 * result.
 */
package com.velmetec.charger.library.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DES3Utils {
    private DES3Utils() {
        // The constructor is private and throws, so the class can only be used through its static
        // methods, even if the constructor is reached by reflection.
        throw new UnsupportedOperationException("constrontor cannot be init");
    }

    private static final String encoding = "utf-8";

    //加密方法
    public static byte[] encrypt(String str, String skey) {
        try {
            // A key string shorter than eight UTF-8 bytes fails inside the byte overload and gives
            // null.
            return encrypt(str.getBytes(encoding), skey.getBytes(encoding));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * @param src 源数据的字节数组
     */
    public static byte[] encrypt(byte[] src, byte[] mKey) {
        try {
            // DESKeySpec reads only the first eight bytes of mKey. With fewer it throws
            // InvalidKeyException, which ends in the catch below.
            DESKeySpec keySpec = new DESKeySpec(mKey);
            // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(keySpec);
            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES/ECB/pkcs5padding");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey);
            // 现在，获取数据并加密
            // 正式执行加密操作
            return cipher.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static byte[] decrypt(byte[] data, byte[] mKey) {
        byte[] temp = null;
        try {
            // The DESKeySpec only checks the key length and supplies its first eight bytes to the
            // SecretKeySpec.
            SecretKeySpec key = new SecretKeySpec(new DESKeySpec(mKey).getKey(), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // When an exception is caught, temp stays null and null is returned.
            temp = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | BadPaddingException | IllegalBlockSizeException
                | InvalidKeyException e) {
            e.printStackTrace();
        }
        return temp;
    }
}
