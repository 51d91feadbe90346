/*
 * Parses a query reply into a result flag plus an input and an output setting, each followed by
 * one extra raw byte. process reads the bytes in order from a little-endian buffer: first the
 * result, then the four port fields, which are read only when the result is 1 and four more bytes
 * remain. The getters and toString expose whatever the last successful parse left in the fields.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class QueryIOSettingsResponse extends CDBleResponse {
    private int result;
    private int input;
    private byte inputExtra;
    private int output;
    private byte outputExtra;

    @Override
    public void process(String hex) {
        if (hex.length() < 2) {
            return;
        }
        // code is reset to 0 only once the reply has at least two characters; a shorter reply
        // leaves code and every field untouched.
        this.code = 0;
        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(hex));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).clear();
        this.result = ByteUtils.byte2Int(buffer.get());
        // For any result other than 1, or a reply too short for them, the four port fields keep
        // their previous values.
        if (this.result == 1 && buffer.remaining() >= 4) {
            this.input = ByteUtils.byte2Int(buffer.get());
            // The extra bytes are kept as raw signed Java bytes without byte2Int, so a raw 0xFF is
            // stored as -1.
            this.inputExtra = buffer.get();
            this.output = ByteUtils.byte2Int(buffer.get());
            this.outputExtra = buffer.get();
        }
    }

    @Override
    public String toString() {
        return "QueryIOSettingsResponse{" +
                "result=" + result +
                ", input=" + input +
                ", inputExtra=" + inputExtra +
                ", output=" + output +
                ", outputExtra=" + outputExtra +
                '}';
    }

    public int getInput() {
        return input;
    }

    public byte getInputExtra() {
        return inputExtra;
    }

    public int getOutput() {
        return output;
    }

    public byte getOutputExtra() {
        return outputExtra;
    }

    public int getResult() {
        return result;
    }
}
