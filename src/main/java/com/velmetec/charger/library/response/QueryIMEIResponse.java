/*
 * Decodes a little-endian byte reply that carries device identity: a result byte and, only when it
 * is 0, modem brand, serial number, 4G IMEI, a signal byte and three MAC strings. Each string is
 * one length byte followed by that many bytes, decoded with the platform default charset. All
 * fields are read in order from one shared buffer position.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class QueryIMEIResponse extends CDBleResponse {

    /**
     * Kept as a signed byte; any nonzero value leaves every other field untouched.
     */
    private byte result;

    private String fourGModemBrand;

    private String sn;

    private String fourGIMEI;

    /**
     * A signed byte, so a raw 0xC5 reads as -59.
     */
    private byte fourGSignalStrength;

    private String bleMac;
    private String wifiMac;
    private String ethMac;

    @Override
    public void process(String message) {

        // Only a message under two characters is rejected; code is then left unchanged.
        if (message.length() < 2) {
            return;
        }
        this.code = 0;

        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(message));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.clear();

        this.result = buffer.get();
        if (result == 0) {
            int length;
            // buffer.get() is signed here, so only lengths 1 to 127 fill a field; 0 or a byte of
            // 0x80 or more leaves it null and consumes no body bytes.
            length = buffer.get();
            if (length > 0) {
                byte[] bytes = new byte[length];
                buffer.get(bytes, 0, length);
                this.fourGModemBrand = new String(bytes);
            }

            length = buffer.get();
            if (length > 0) {
                byte[] bytes = new byte[length];
                buffer.get(bytes, 0, length);
                this.sn = new String(bytes);
            }

            length = buffer.get();
            if (length > 0) {
                byte[] bytes = new byte[length];
                buffer.get(bytes, 0, length);
                this.fourGIMEI = new String(bytes);
            }

            // The signal byte has no length prefix and sits between the IMEI and the MAC strings.
            this.fourGSignalStrength = buffer.get();

            length = buffer.get();
            if (length > 0) {
                byte[] bytes = new byte[length];
                buffer.get(bytes, 0, length);
                this.bleMac = new String(bytes);
            }

            length = buffer.get();
            if (length > 0) {
                byte[] bytes = new byte[length];
                buffer.get(bytes, 0, length);
                this.wifiMac = new String(bytes);
            }

            length = buffer.get();
            if (length > 0) {
                byte[] bytes = new byte[length];
                buffer.get(bytes, 0, length);
                this.ethMac = new String(bytes);
            }
        }

    }

    public byte getResult() {
        return result;
    }

    public String getFourGModemBrand() {
        return fourGModemBrand;
    }

    public String getSn() {
        return sn;
    }

    public String getFourGIMEI() {
        return fourGIMEI;
    }

    public byte getFourGSignalStrength() {
        return fourGSignalStrength;
    }

    public String getBleMac() {
        return bleMac;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public String getEthMac() {
        return ethMac;
    }

    @Override
    public String toString() {
        return "QueryIMEIResponse{" +
                "result=" + result +
                ", fourGModemBrand='" + fourGModemBrand + '\'' +
                ", sn='" + sn + '\'' +
                ", fourGIMEI='" + fourGIMEI + '\'' +
                ", fourGSignalStrength=" + fourGSignalStrength +
                ", bleMac='" + bleMac + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", ethMac='" + ethMac + '\'' +
                '}';
    }
}
