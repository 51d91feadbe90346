/*
 * Reads an extended smart meter reply by converting the string with ByteUtils.stringToBytes and
 * walking a little-endian ByteBuffer. A one-byte payload is treated as a bare value with mode 1
 * and via 2. A longer payload is read as mode, via, a length byte and then that many data bytes.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class SmartMeterExtendedResponse extends CDBleResponse {

    private byte mode;
    private byte via;
    /**
     * Stays null until a one-byte payload or a complete length-prefixed block has been read.
     */
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public byte getMode() {
        return mode;
    }

    public byte getVia() {
        return via;
    }

    @Override
    public void process(final String scheme) {
        if (scheme.length() < 2) {
            return;
        }
        // code is cleared once the string has two characters, whatever the bytes hold.
        code = 0;

        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(scheme));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.clear();

        // a single byte payload carries only the data value, with fixed mode and via
        if (buffer.remaining() == 1) {
            mode = 1;
            via = 2;
            data = new byte[1];
            data[0] = buffer.get();
        } else {
            if (buffer.hasRemaining()) {
                mode = buffer.get();
            }
            if (buffer.hasRemaining()) {
                via = buffer.get();
            }
            if (buffer.hasRemaining()) {
                byte length = buffer.get();
                // The block is copied only when the length byte is positive and that many bytes
                // remain. Bytes 02 01 03 0A 0B 0C give mode 2, via 1 and data {10, 11, 12}, while
                // a length of 5 with three bytes left leaves data unchanged.
                if (length > 0 && buffer.remaining() >= length) {
                    byte[] temp = new byte[length];
                    data = temp;
                    buffer.get(temp, 0, length);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "SmartMeterExtendedResponse{" +
                "mode=" + mode +
                ", via=" + via +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
