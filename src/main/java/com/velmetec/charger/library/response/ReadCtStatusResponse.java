/*
 * Decodes a CT status reply given as a hex string into a working mode, three phase voltages and a
 * list of per-range readings. process converts the body to bytes and reads them little-endian in a
 * fixed order into fields that the getters return. The setters let callers overwrite those values.
 * A body shorter than 28 characters sets only code.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.CTRealData;
import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询CT电流数据
 */
public class ReadCtStatusResponse extends CDBleResponse {

    /**
     * Ct工作模式
     */
    private byte safeMode;
    /**
     * 电压
     */
    private double voltage;
    /**
     * L2电压
     */
    private double voltageL2;
    /**
     * L3相电压
     */
    private double voltageL3;

    /**
     * 数据个数（统计范围个数）
     */
    private int size;

    /**
     * 每个范围详细数据 (1B + 2B + 1B)
     */
    private List<CTRealData> ranges = new ArrayList();

    public byte getSafeMode() {
        return safeMode;
    }

    public double getVoltage() {
        return voltage;
    }

    public double getVoltageL2() {
        return voltageL2;
    }

    public double getVoltageL3() {
        return voltageL3;
    }

    public int getSize() {
        return size;
    }

    public List<CTRealData> getRanges() {
        return ranges;
    }

    public void setSafeMode(byte safeMode) {
        this.safeMode = safeMode;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public void setVoltageL2(double voltageL2) {
        this.voltageL2 = voltageL2;
    }

    public void setVoltageL3(double voltageL3) {
        this.voltageL3 = voltageL3;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setRanges(List<CTRealData> ranges) {
        this.ranges = ranges;
    }

    @Override
    public void process(String body) {
        if (body.length() < 2) {
            return;
        }
        // code is set to 0 as soon as the body has two characters, even when it is too short for
        // the fields below.
        code = 0;

        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(body));
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // 28 hex characters are 14 bytes: one mode byte, three 4-byte voltages and one count byte.
        // Each voltage is a raw int divided by 100, so the bytes 10 5A 00 00 (23056) give 230.56.
        if (body.length() < 28) {
            return;
        }
        //工作模式
        this.safeMode = buffer.get();
        //A相电压
        this.voltage = buffer.getInt() / 100.0;

        //B相电压
        this.voltageL2 = buffer.getInt() / 100.0;

        //C相电压
        this.voltageL3 = buffer.getInt() / 100.0;

        this.size = buffer.get();

        // Each range record is 4 bytes (a byte, a little-endian short, a byte). With size 3, at
        // least 12 bytes must remain, or the previous list is kept.
        if (buffer.hasRemaining() && buffer.remaining() >= size * 4) {
            List<CTRealData> list = new ArrayList();
            for (byte i = 0; i < size; i++) {
                CTRealData rtCurrentData = new CTRealData(buffer.get(), buffer.getShort(), buffer.get());
                list.add(rtCurrentData);
            }
            // The field is given a new list object, so a list fetched earlier through getRanges
            // keeps its old entries.
            this.ranges = list;
        }
    }

    @Override
    public String toString() {
        return "QueryCTCurrentDataResponse{" +
                "safeMode='" + safeMode + '\'' +
                ",voltage='" + voltage + '\'' +
                ",voltageL2='" + voltageL2 + '\'' +
                ",voltageL3='" + voltageL3 + '\'' +
                ",size='" + size + '\'' +
                ",\nranges=" + ranges.toString() +
                '}';
    }
}
