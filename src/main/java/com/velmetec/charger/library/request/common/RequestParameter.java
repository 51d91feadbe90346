/*
 * Holds a token and four byte arrays for one request and is passed to each IRequest builder;
 * setters allow any field to be replaced after construction. The arrays are stored by reference,
 * so changes the caller makes later show through the getters.
 */
package com.velmetec.charger.library.request.common;

public class RequestParameter {
    private byte[] aesAdd;
    private byte[] secIv;
    private byte[] secKey;
    private byte[] secSalt;
    private String token;

    /**
     * The argument order (token, secKey, secSalt, secIv, aesAdd) differs from the field
     * declaration order, so positional arguments must follow this signature.
     */
    public RequestParameter(String token, byte[] secKey, byte[] secSalt, byte[] secIv, byte[] aesAdd) {
        this.token = token;
        this.secKey = secKey;
        this.secSalt = secSalt;
        this.secIv = secIv;
        this.aesAdd = aesAdd;
    }

    public byte[] getAesAdd() {
        return this.aesAdd;
    }

    public byte[] getSecIv() {
        return this.secIv;
    }

    public byte[] getSecKey() {
        return this.secKey;
    }

    public byte[] getSecSalt() {
        return this.secSalt;
    }

    public String getToken() {
        return this.token;
    }

    public void setAesAdd(byte[] aesAdd) {
        this.aesAdd = aesAdd;
    }

    public void setSecIv(byte[] secIv) {
        this.secIv = secIv;
    }

    public void setSecKey(byte[] secKey) {
        this.secKey = secKey;
    }

    public void setSecSalt(byte[] secSalt) {
        this.secSalt = secSalt;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
