/*
 * Stores connection settings for an OCPP server as a mutable bean. Every field is read and written
 * as given, and only port and serverEnable start from non-zero defaults.
 */
package com.velmetec.charger.library.model;

public class OcppConfigure {
    private String aliasName;//别名
    private int protocolVersion;//协议版本
    private int protocolType;//协议类型
    /**
     * The String fields, including serverUrl and securityKey, are null until their setters run.
     */
    private String serverUrl;//服务器地址
    /**
     * Defaults to 80; setPort stores any int, so the 1-65535 range in the comment is not enforced
     * here.
     */
    private int port = 80;//端口号(1-65535)
    private String securityKey;//安全密钥
    /**
     * Starts at 1, so a newly built object reports the server as enabled unless setServerEnable(0)
     * is called.
     */
    private int serverEnable = 1;//是否启用ocpp服务器(0:未启用 1:已启用)
    private String certificateDownloadAddress;//证书下载地址

    public String getAliasName() {
        return aliasName;
    }

    public String getCertificateDownloadAddress() {
        return certificateDownloadAddress;
    }

    public int getPort() {
        return port;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public int getServerEnable() {
        return serverEnable;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCertificateDownloadAddress(String certificateDownloadAddress) {
        this.certificateDownloadAddress = certificateDownloadAddress;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public void setServerEnable(int serverEnable) {
        this.serverEnable = serverEnable;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
