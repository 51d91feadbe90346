/*
 * Parses a restart reply made of one result byte and an optional reason byte. Both are converted
 * with ByteUtils.byte2Int and exposed through getters.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * <p>
 * 重启指令返回
 *
 */
public final class ResetChargerPointResponse extends CDBleResponse {

    /**
     * 重启结果
     */
    private int result;
    /**
     * 重启原因
     */
    private int reason;

    public int getReason() {
        return reason;
    }

    public int getResult() {
        return result;
    }

    @Override
    public void process(String data) {
        if (data.length() < 2) {
            return;
        }
        code = 0;
        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(data));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // clear() resets the position to 0 and the limit to the capacity, so reading starts at the
        // first byte.
        buffer.clear();
        this.result = ByteUtils.byte2Int(buffer.get());
        // A one-byte body such as "01" sets the result and leaves reason at 0.
        if (buffer.hasRemaining()) {
            this.reason = ByteUtils.byte2Int(buffer.get());
        }
    }

    @Override
    public String toString() {
        return "ResetChargerPointResponse{" +
                "result=" + result +
                ", reason=" + reason +
                '}';
    }
}
