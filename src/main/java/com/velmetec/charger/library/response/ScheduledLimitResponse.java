/*
 * Reads a scheduled-limit reply into fields. The input string goes through
 * ByteUtils.stringToBytes, and the bytes are then read in a fixed order from a little-endian
 * ByteBuffer: result, randomValid, randomEn, randomMode, a two-byte randomTime, a flag byte and an
 * optional list of time ranges. Each later field is read only while enough bytes remain, so a
 * short reply leaves the remaining fields at zero, false or null. Callers read the outcome through
 * the getters after process has run.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.ScheduledLimitTimeRange;
import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class ScheduledLimitResponse extends CDBleResponse {

    private byte result;
    private byte randomValid;
    private byte randomEn;
    private byte randomMode;
    private short randomTime;
    private boolean enableTimeRange;
    /**
     * Stays null unless the flag byte is 0x01 and the whole block of entries fits in the buffer.
     */
    private List<ScheduledLimitTimeRange> ranges;

    public byte getRandomEn() {
        return randomEn;
    }

    public byte getRandomMode() {
        return randomMode;
    }

    public short getRandomTime() {
        return randomTime;
    }

    public byte getRandomValid() {
        return randomValid;
    }

    public List<ScheduledLimitTimeRange> getRanges() {
        return ranges;
    }

    public byte getResult() {
        return result;
    }

    public boolean isEnableTimeRange() {
        return enableTimeRange;
    }

    @Override
    public void process(final String data) {
        if (data.length() < 2) {
            return;
        }

        // code is cleared as soon as the string has at least two characters, before any byte is
        // read, so it does not depend on result.
        code = 0;

        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(data));
        // Little-endian order decides how randomTime and the four-byte range fields are put
        // together; bytes 0x2C 0x01 give randomTime 300.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        result = buffer.get();

        if (buffer.hasRemaining() && buffer.remaining() >= 1) {
            randomValid = buffer.get();
        }

        if (buffer.hasRemaining() && buffer.remaining() >= 1) {
            randomEn = buffer.get();
        }

        if (buffer.hasRemaining() && buffer.remaining() >= 1) {
            randomMode = buffer.get();
        }

        if (buffer.hasRemaining() && buffer.remaining() >= 2) {
            randomTime = buffer.getShort();
        }

        if (buffer.hasRemaining() && buffer.remaining() >= 1) {
            // Any value other than 0x01 counts as false and skips the range list entirely.
            enableTimeRange = buffer.get() == 0x01;
        }

        if (buffer.hasRemaining() && enableTimeRange) {
            if (buffer.remaining() >= 1) {
                // count is read only when ranges are enabled; with count 3 the next check needs 30
                // bytes, and if fewer remain ranges stays null and nothing more is read.
                byte count = buffer.get();
                // each time range entry takes 10 bytes
                if (buffer.hasRemaining() && buffer.remaining() >= 10 * count) {
                    List<ScheduledLimitTimeRange> ranges = new ArrayList<ScheduledLimitTimeRange>();
                    for (byte index = 0; index < count; index++) {
                        // Java evaluates constructor arguments left to right, so each entry is
                        // read as one byte, two little-endian ints and one byte, in that order.
                        ranges.add(new ScheduledLimitTimeRange(buffer.get(), buffer.getInt(), buffer.getInt(), buffer.get()));
                    }
                    this.ranges = ranges;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "ScheduledLimitResponse{" +
                "result=" + result +
                ", randomValid=" + randomValid +
                ", randomEn=" + randomEn +
                ", randomMode=" + randomMode +
                ", randomTime=" + randomTime +
                ", enableTimeRange=" + enableTimeRange +
                ", ranges=" + ranges +
                '}';
    }
}
