/*
 * Decodes the plaintext network configuration reply in one little-endian pass through a
 * ByteBuffer. The fields are protocol type and version, a length-prefixed UTF-8 server domain, a
 * 16-bit port, three single-byte flags and an optional length-prefixed tag. Any exception during
 * the pass is logged. Fields read before the failure keep their new values, and the rest keep
 * their previous ones.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class QueryDeviceNetConfigResponse extends CDBleResponse {
    private int netProtocolType = -1;
    private int netProtocolVersion = -1;
    private String serverDomain;
    private int serverPort;
    private int originalOrExternal = -1;
    private int enableTls = -1;
    private int expand = -1;
    private String extendTag;

    @Override
    public String toString() {
        return "QueryDeviceNetConfigResponse{" +
                "netProtocolType=" + netProtocolType +
                ", netProtocolVersion=" + netProtocolVersion +
                ", serverDomain=" + serverDomain +
                ", serverPort=" + serverPort +
                ", originalOrExternal=" + originalOrExternal +
                ", enableTls=" + enableTls +
                ", expand=" + expand +
                ", code=" + code +
                ", tag=" + extendTag +
                '}';
    }

    public int getEnableTls() {
        return enableTls;
    }

    public int getExpand() {
        return expand;
    }

    public String getExtendTag() {
        return extendTag;
    }

    public int getNetProtocolType() {
        return netProtocolType;
    }

    public int getNetProtocolVersion() {
        return netProtocolVersion;
    }

    public int getOriginalOrExternal() {
        return originalOrExternal;
    }

    public String getServerDomain() {
        return serverDomain;
    }

    public int getServerPort() {
        return serverPort;
    }

    @Override
    public void process(String response) {
        try {
            // code becomes 0 before decoding starts, so it stays 0 even when the pass below
            // throws.
            code = 0;
            byte[] bytes = ByteUtils.stringToBytes(response);
            int length;
            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
            // Only the two-byte port depends on byte order; bytes 0x90 0x1F read as 0x1F90 = 8080.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.clear();
            netProtocolType = ByteUtils.byte2Int(byteBuffer.get());
            netProtocolVersion = ByteUtils.byte2Int(byteBuffer.get());
            length = ByteUtils.byte2Int(byteBuffer.get());
            byte[] urlBytes = new byte[length];
            // If the length byte asks for more bytes than remain, this get throws
            // BufferUnderflowException, which the catch below logs.
            byteBuffer.get(urlBytes, 0, urlBytes.length);
            serverDomain = new String(urlBytes, Charset.forName("UTF-8"));
            // Masking with 0xFFFF keeps ports above 32767 positive; for example, 0xC350 reads as
            // 50000 instead of -15536.
            serverPort = byteBuffer.getShort() & 0xFFFF;

            originalOrExternal = ByteUtils.byte2Int(byteBuffer.get());
            enableTls = ByteUtils.byte2Int(byteBuffer.get());
            expand = ByteUtils.byte2Int(byteBuffer.get());
            // The tag is read only if bytes remain after the expand flag, using the same one-byte
            // length prefix as the domain.
            if (byteBuffer.hasRemaining()) {
                length = ByteUtils.byte2Int(byteBuffer.get());
                byte[] extendTagBytes = new byte[length];
                byteBuffer.get(extendTagBytes, 0, extendTagBytes.length);
                extendTag = new String(extendTagBytes, Charset.forName("UTF-8"));
            }
        } catch (Exception e) {
            BluetoothLog.e(e);
        }

    }


}
