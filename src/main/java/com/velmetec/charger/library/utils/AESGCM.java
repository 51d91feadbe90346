/*
 * Static AES-GCM helpers for three data layouts, each building its own Cipher per call with no
 * shared state. The String pair carries Base64 text laid out as prefix, then a 12-byte nonce, then
 * ciphertext followed by the tag. The AESGCMSecBodyBean pair keeps ciphertext and the 16-byte tag
 * apart in the bean and authenticates extra bytes as AAD, so the same AAD must be given to both
 * sides. The raw byte pair works on ciphertext with the tag attached and takes the IV separately.
 * Callers supply the IV; generateIV gives 12 random bytes that fit every layout.
 */
package com.velmetec.charger.library.utils;

import android.os.Build;

import com.velmetec.charger.library.bean.AESGCMSecBodyBean;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESGCM {

    /**
     * Nonce size in bytes; the String decrypt slices exactly this many bytes after the prefix, and
     * generateIV produces this size.
     */
    private static final int GCM_IV_LENGTH = 12; // 密钥IV长度
    /**
     * Tag length in bits, the unit GCMParameterSpec expects, so 128 here means a 16-byte tag.
     */
    private static final int GCM_TAG_LENGTH = 16 * 8;// 标签长度

    private static final int SALT_LENGTH = 16;
    /**
     * Same 16-byte tag measured in bytes, used to split the tag off the end of doFinal output; it
     * must agree with the 128-bit tag in the spec.
     */
    private static final int CUSTOM_TAG_LENGTH = 16; // 标签长度

    /**
     * Only salt.length is read, never its contents: that many leading bytes are skipped. For a
     * 16-byte salt and 60 decoded bytes, the nonce is bytes 16 to 27 and bytes 28 to 59 are
     * ciphertext plus tag, which gives 16 bytes of plaintext. A failed tag check throws
     * AEADBadTagException, which is a BadPaddingException. The result is built with the platform
     * default charset, matching getBytes in the String encrypt.
     */
    public static String decrypt(String input, byte[] key, byte[] salt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 使用 Base64 解码
        byte[] combinedWithSaltBuf;
        // java.util.Base64 exists only from API 26 (O); older devices fall back to
        // android.util.Base64, whose DEFAULT flag also tolerates line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            combinedWithSaltBuf = Base64.getDecoder().decode(input);
        } else {
            combinedWithSaltBuf = android.util.Base64.decode(input, android.util.Base64.DEFAULT);
        }
        // 跳过盐值，提取 nonce 和 ciphertext
        byte[] nonce = getSubArray(combinedWithSaltBuf, salt.length, salt.length + GCM_IV_LENGTH);
        byte[] ciphertext = getSubArray(combinedWithSaltBuf, salt.length + GCM_IV_LENGTH, combinedWithSaltBuf.length);
        // 使用 key 作为 AES 解密的密钥
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, nonce);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), gcmParameterSpec);
        // 解密数据
        byte[] decryptedText = cipher.doFinal(ciphertext);
        // 将解密后的字节转换为字符串
        return new String(decryptedText);
    }

    /**
     * aesAdd is not used as AAD here; it is written in front as a plain prefix, so the output is
     * Base64 of aesAdd, iV, ciphertext and tag. To read it back with the String decrypt, the salt
     * passed there must be as long as aesAdd and iV must be 12 bytes.
     */
    public static String encrypt(String plainText, byte[] key, byte[] iV, byte[] aesAdd) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, iV);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), gcmParameterSpec);
        byte[] ciphertext = cipher.doFinal(plainText.getBytes());
        byte[] combinedWithSaltBuf = concatenateByteArrays(aesAdd, iV, ciphertext);

        // 使用 Base64 编码
        String base64CombinedText = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            base64CombinedText = Base64.getEncoder().encodeToString(combinedWithSaltBuf);
        } else {
            // NO_WRAP keeps the output on one line, matching the java.util.Base64 basic encoder
            // used on newer devices.
            base64CombinedText = android.util.Base64.encodeToString(combinedWithSaltBuf, android.util.Base64.NO_WRAP);
        }
        return base64CombinedText;
    }

    /**
     * The JCE GCM decryptor expects the tag right after the ciphertext, so the detached tag is
     * appended to a new buffer before doFinal. The plaintext is stored in the bean and the same
     * array is returned; a changed ciphertext, tag, IV or AAD makes doFinal throw.
     */
    public static byte[] decrypt(AESGCMSecBodyBean decryptBodyBean, byte[] key, byte[] iV, byte[] tag, byte[] aesAdd) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        BluetoothLog.v("kyu debug:decrypt->iv value=" +ByteUtils.byteToString(iV));
        byte[] deTextWithIv = new byte[decryptBodyBean.getEncryptContent().length + tag.length];
        System.arraycopy(decryptBodyBean.getEncryptContent(), 0, deTextWithIv, 0, decryptBodyBean.getEncryptContent().length);
        System.arraycopy(tag, 0, deTextWithIv, decryptBodyBean.getEncryptContent().length, tag.length);
        BluetoothLog.v("kyu debug:deTextWithIv value=" +ByteUtils.byteToString(deTextWithIv));
        Cipher cipher_gcm = Cipher.getInstance("AES/GCM/NoPadding");
        cipher_gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iV));
        // AAD must be supplied after init and before doFinal, and it must be byte-for-byte what
        // the encrypting side passed.
        cipher_gcm.updateAAD(aesAdd);
        byte[] plainText = cipher_gcm.doFinal(deTextWithIv);
        BluetoothLog.v("kyu debug:plainText value=" +ByteUtils.byteToString(plainText));
        decryptBodyBean.setDecryptContent(plainText);
        return decryptBodyBean.getDecryptContent();
    }

    /**
     * doFinal returns ciphertext followed by the 16-byte tag. For a 20-byte plaintext that is 36
     * bytes, split into 20 bytes stored as encryptContent and 16 bytes stored as tag. Only the
     * ciphertext is returned, so callers read the tag from the bean.
     */
    public static byte[] encrypt(AESGCMSecBodyBean encryptBodyBean, byte[] srcKey, byte[] iV, byte[] aesAdd) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        BluetoothLog.v("kyu debug:srcData value=" +ByteUtils.byteToString(encryptBodyBean.getDecryptContent()));
        Cipher cipher_gcm = Cipher.getInstance("AES/GCM/NoPadding");
        cipher_gcm.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(srcKey, "AES"), new GCMParameterSpec(128, iV));
        cipher_gcm.updateAAD(aesAdd);
        byte[] encryptedData = cipher_gcm.doFinal(encryptBodyBean.getDecryptContent());
        byte[] withoutTagData = new byte[encryptedData.length - CUSTOM_TAG_LENGTH];
        byte[] tagData = new byte[CUSTOM_TAG_LENGTH];
        System.arraycopy(encryptedData, 0, withoutTagData, 0, encryptedData.length - CUSTOM_TAG_LENGTH);
        System.arraycopy(encryptedData, encryptedData.length - CUSTOM_TAG_LENGTH, tagData, 0, CUSTOM_TAG_LENGTH);
        encryptBodyBean.setEncryptContent(withoutTagData);
        encryptBodyBean.setTag(tagData);
        BluetoothLog.v("kyu debug:encryptedData value=" +ByteUtils.byteToString(encryptedData));
        BluetoothLog.v("kyu debug:withoutTagData value=" +ByteUtils.byteToString(withoutTagData));
        BluetoothLog.v("kyu debug:iv value=" +ByteUtils.byteToString(iV));
        BluetoothLog.v("kyu debug:encryptBodyBean.getDecryptContent() value=" +ByteUtils.byteToString(encryptBodyBean.getDecryptContent()));
        BluetoothLog.v("kyu debug:encryptBodyBean.getEncryptContent() value=" +ByteUtils.byteToString(encryptBodyBean.getEncryptContent()));
        BluetoothLog.v("kyu debug:aesAdd value=" +ByteUtils.byteToString(aesAdd));
        return withoutTagData;
    }

    /**
     * Input must be ciphertext with the tag at its end, with no IV prefix and no AAD.
     */
    public static byte[] decrypt(byte[] encryptedData, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, iv);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), gcmParameterSpec);
        return cipher.doFinal(encryptedData);
    }

    // GCM加密
    // Parameters:
    // plainData - 明文数据
    // key - 加密密钥
    // iv - 初始化向量

    public static byte[] encrypt(byte[] plainData, byte[] key, byte[] iv) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, iv);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), gcmParameterSpec);
        byte[] ciphertext = cipher.doFinal(plainData);
        // The cipher's encoded parameters, which hold the IV and tag length in a provider-defined
        // encoding, are appended after ciphertext and tag. The raw decrypt must therefore be given
        // only the leading ciphertext-and-tag part.
        byte[] encodedParameters = cipher.getParameters().getEncoded();
        return concatenateByteArrays(ciphertext, encodedParameters);
    }

    // 串联字节数组
    private static byte[] concatenateByteArrays(byte[]... arrays) {
        // The first pass sums the lengths so the result is allocated once; the second copies each
        // array in argument order. A null argument throws NullPointerException.
        int totalSize = 0;
        for (byte[] array : arrays) {
            totalSize += array.length;
        }

        byte[] result = new byte[totalSize];
        int currentIndex = 0;

        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, currentIndex, array.length);
            currentIndex += array.length;
        }
        return result;
    }

    // 生成随机IV(12字节)
    public static byte[] generateIV() {
        // 随机IV
        SecureRandom secureRandom_gcm = new SecureRandom();
        // A new SecureRandom is made per call, and the 12-byte length matches the nonce slice the
        // String decrypt expects.
        byte[] iv = new byte[GCM_IV_LENGTH];
        secureRandom_gcm.nextBytes(iv);
        return iv;
    }

    /**
     * Copies the half-open range from start up to but not including end. Input too short for the
     * prefix and nonce makes arraycopy throw IndexOutOfBoundsException; an end before start throws
     * NegativeArraySizeException.
     */
    private static byte[] getSubArray(byte[] array, int start, int end) {
        int length = end - start;
        byte[] subArray = new byte[length];
        System.arraycopy(array, start, subArray, 0, length);
        return subArray;
    }

}
