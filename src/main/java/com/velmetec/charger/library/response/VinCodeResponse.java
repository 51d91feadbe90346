package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class VinCodeResponse extends CDBleResponse {

    private byte mode;
    private List<String> successData;
    private byte failureReason;
    private List<String> failureData;

    public List<String> getFailureData() {
        return failureData;
    }

    public byte getFailureReason() {
        return failureReason;
    }

    public byte getMode() {
        return mode;
    }

    public List<String> getSuccessData() {
        return successData;
    }

    @Override
    public void process(final String scheme) {

        if (scheme.length() < 2) {
            return;
        }

        code = 0;

        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(scheme));
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        if (!buffer.hasRemaining()) {
            return;
        }
        mode = buffer.get();
        byte count = buffer.hasRemaining() ? buffer.get() : 0;
        ArrayList<String> successData = new ArrayList<String>();
        for (int index = 0; index < count && buffer.remaining() >= 17; index++) {
            // each VIN is a 17 byte, zero padded field
            byte[] temp = new byte[17];
            buffer.get(temp);
            successData.add(new String(temp).replace("\u0000", ""));
        }
        this.successData = successData;

        if (mode == 0x01 || mode == 0x03) {
            ArrayList<String> failureData = new ArrayList<String>();
            byte failureCount = buffer.hasRemaining() ? buffer.get() : 0;
            if (buffer.hasRemaining()) {
                failureReason = buffer.get();
            }
            for (int index = 0; index < failureCount && buffer.remaining() >= 17; index++) {
                byte[] temp = new byte[17];
                buffer.get(temp);
                failureData.add(new String(temp).replace("\u0000", ""));
            }
            this.failureData = failureData;
        }

    }

    @Override
    public String toString() {
        return "VinCodeResponse{" +
                "mode=" + mode +
                ", successData=" + successData +
                ", failureReason=" + failureReason +
                ", failureData=" + failureData +
                '}';
    }
}
