/*
 * Decodes a cost-effective time-range reply. After decryptAndRemoveToken, the body becomes bytes
 * read little-endian: a result byte, then a count byte, then count entries of 12 bytes each,
 * turned into CostEffectiveTimeRange objects.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.CostEffectiveTimeRange;
import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class ConfigureCostEffectiveResponse extends CDBleResponse {

    private int result;
    private int type;// 1 表示带有时段数据
    private List<CostEffectiveTimeRange> ranges = new ArrayList<>();


    public List<CostEffectiveTimeRange> getRanges() {
        return ranges;
    }

    public int getResult() {
        return result;
    }

    public int getType() {
        return type;
    }

    @Override
    public void process(String s) {
        String content = decryptAndRemoveToken(s);
        if (content.length() < 2) {
            return;
        }

        // Forced to 0 once the content has at least one byte.
        code = 0;

        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(content));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.clear();

        byte responseByte = buffer.get();
        // The byte is sign-extended, so 0xFF becomes -1.
        result = responseByte;

        ranges.clear();

        if (buffer.hasRemaining() && buffer.remaining() >= 1) {
            // The count is a signed byte, so a value of 0x80 or more reads as negative; the size
            // check then passes and the loop adds nothing.
            byte length = buffer.get();

            // Set whenever a count byte exists, even when the count is zero or the entries are
            // incomplete.
            type = 1;
            // 每个时段占 12 个字节
            if (buffer.hasRemaining() && buffer.remaining() >= 12 * length) {
                List<CostEffectiveTimeRange> list = new ArrayList<>();
                for (byte i = 0; i < length; i++) {
                    // Java evaluates these arguments left to right: two flag bytes compared with
                    // 1, one byte, two 4-byte little-endian ints and a final byte, 12 bytes in
                    // all.
                    CostEffectiveTimeRange range = new CostEffectiveTimeRange((buffer.get() == 1), (buffer.get() == 1), buffer.get(), buffer.getInt(), buffer.getInt(), buffer.get());
                    list.add(range);
                }
                ranges.addAll(list);
            }
        }
    }

    @Override
    public String toString() {
        return "ConfigureCostEffectiveResponse{" +
                "result=" + result +
                "type=" + type +
                ", ranges=" + ranges +
                "}";
    }
}
