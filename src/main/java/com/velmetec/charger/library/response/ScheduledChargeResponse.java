/*
 * Parses a scheduled-charge reply after decryptAndRemoveToken. Byte 0 is the result, an optional
 * byte 1 is a range count, and each following 12-byte record becomes a ScheduledChargeTimeRange.
 * type shows whether a count byte was present. ranges is emptied on every parse of at least one
 * byte and filled only when all the records fit.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.ScheduledChargeTimeRange;
import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/***
 * 定时充电
 *
 *
 * **/
public final class ScheduledChargeResponse extends CDBleResponse {

    /**
     * 设置结果
     **/
    private int result;

    /**
     * 0 仅返回设置结果  1 返回设置结果加上设置的内容（ranges）
     **/
    private int type = 0;

    /**
     * 范围数据
     **/
    private List<ScheduledChargeTimeRange> ranges = new ArrayList<>();

    /**
     * 获取定时充电时段
     *
     * @return the ranges
     */
    public List<ScheduledChargeTimeRange> getRanges() {
        return ranges;
    }

    /**
     * 获取设置结果
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * 获取返回类型
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    @Override
    public void process(String data) {

        String body = decryptAndRemoveToken(data);

        if (body.length() < 2) {
            return;
        }
        code = 0;
        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(body));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.clear();
        // The result is read as a signed byte.
        this.result = buffer.get();
        // The list is emptied in place, so a list fetched earlier through getRanges sees the
        // change.
        ranges.clear();

        if (!buffer.hasRemaining() || buffer.remaining() < 1) {
            return;
        }

        byte count = buffer.get();
        // Set to 1 as soon as a count byte exists, even when the records are then too short to
        // read.
        type = 1;

        // A record is two flag bytes (true only when equal to 1), a byte, two little-endian ints
        // and a byte, which makes 12 bytes. A count of 2 needs 24 bytes after the count.
        if (!buffer.hasRemaining() || buffer.remaining() < 12 * count) {
            return;
        }

        List<ScheduledChargeTimeRange> list = new ArrayList<>();
        for (byte i = 0; i < count; i++) {
            ScheduledChargeTimeRange deviceSettingData = new ScheduledChargeTimeRange(
                    buffer.get() == 1,
                    buffer.get() == 1,
                    buffer.get(),
                    buffer.getInt(),
                    buffer.getInt(),
                    buffer.get()
            );
            list.add(deviceSettingData);
        }

        // Records are gathered in a temporary list and added in one step.
        ranges.addAll(list);
    }

    @Override
    public String toString() {
        return "ScheduledLimitResponse{" +
                "result=" + result +
                "type=" + type +
                ", ranges=" + ranges +
                '}';
    }
}
