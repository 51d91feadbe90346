/*
 * Fills a LoraParameter from a hex reply, field by field: mode, transmitted power, mask, frequency
 * channel, spreading factor, send interval and device id. Each field sits at a fixed character
 * range within the first 56 characters. A length check before each field stops parsing at the
 * first field the reply does not fully cover, and the setters for later fields are then not
 * called.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.LoraParameter;
import com.velmetec.charger.library.utils.ByteUtils;

public final class QueryLoraParameterResponse extends CDBleResponse {
    private LoraParameter parameter;

    @Override
    public void process(String str) {
        // code is left unchanged here, and a reply shorter than two characters leaves parameter
        // null.
        if (str.length() < 2) {
            return;
        }
        this.parameter = new LoraParameter();
        this.parameter.setMode(ByteUtils.byte2Int(ByteUtils.stringToBytes(str.substring(0, 2))));
        if (str.length() < 4) {
            return;
        }
        this.parameter.setTransmittedPower(ByteUtils.byte2Int(ByteUtils.stringToBytes(str.substring(2, 4))));
        if (str.length() < 8) {
            return;
        }
        // The mask is the only field read through byte2Short, taken from a four-character range.
        this.parameter.setMask(ByteUtils.byte2Short(ByteUtils.stringToBytes(str.substring(4, 8))));
        if (str.length() < 16) {
            return;
        }
        this.parameter.setFrequencyChannel(ByteUtils.byte2Int(ByteUtils.stringToBytes(str.substring(8, 16))));
        if (str.length() < 20) {
            return;
        }
        this.parameter.setSpreadingFactor(ByteUtils.byte2Int(ByteUtils.stringToBytes(str.substring(16, 20))));
        if (str.length() < 24) {
            return;
        }
        this.parameter.setSendInterval(ByteUtils.byte2Int(ByteUtils.stringToBytes(str.substring(20, 24))));
        if (str.length() < 56) {
            return;
        }
        // Characters 24–56 hold the device id, which is turned into a String with the platform
        // default charset. A null byte array yields an empty id instead.
        byte[] bArr = ByteUtils.stringToBytes(str.substring(24, 56));
        if (bArr == null) {
            this.parameter.setDeviceId("");
        } else {
            this.parameter.setDeviceId(new String(bArr));
        }
    }

    @Override
    public String toString() {
        return "QueryLoraParameterResponse{parameter=" + this.parameter + ", code=" + this.code + '}';
    }

    public LoraParameter getParameter() {
        return this.parameter;
    }
}
