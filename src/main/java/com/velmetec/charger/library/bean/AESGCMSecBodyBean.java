/*
 * Holds three byte arrays for an AES-GCM exchange: plaintext, ciphertext and authentication tag.
 * Each setter keeps its own copy, so later edits to the caller's array do not reach the bean,
 * while getters return the stored array itself.
 */
package com.velmetec.charger.library.bean;

public class AESGCMSecBodyBean {
    private byte[] decryptContent;
    private byte[] encryptContent;
    private byte[] tag;

    public byte[] getDecryptContent() {
        return decryptContent;
    }

    public byte[] getEncryptContent() {
        return encryptContent;
    }

    public byte[] getTag() {
        return tag;
    }

    public void setDecryptContent(byte[] decryptContent) {
        // A null argument throws NullPointerException when its length is read.
        this.decryptContent = new byte[decryptContent.length];
        System.arraycopy(decryptContent, 0, this.decryptContent, 0, decryptContent.length);
    }

    public void setEncryptContent(byte[] encryptContent) {
        this.encryptContent = new byte[encryptContent.length];
        System.arraycopy(encryptContent, 0, this.encryptContent, 0, encryptContent.length);
    }

    public void setTag(byte[] tag) {
        this.tag = new byte[tag.length];
        System.arraycopy(tag, 0, this.tag, 0, tag.length);
    }
}
