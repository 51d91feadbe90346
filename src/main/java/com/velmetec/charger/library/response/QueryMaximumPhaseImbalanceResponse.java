/*
 * Reads six consecutive single-byte fields from a reply of at least 12 characters: a support flag,
 * three raw phase bytes, an imbalance value and a three-phase-meter flag. Each flag is true only
 * when its byte, passed through byte2Int, equals 1.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class QueryMaximumPhaseImbalanceResponse extends CDBleResponse {
    private boolean isSupport;
    private byte phaseA;
    private byte phaseB;
    private byte phaseC;
    private int value;
    private boolean isThreePhaseElectricMeter;

    @Override
    public void process(String hex) {
        // The 12-character minimum is checked before any read, so a shorter reply leaves code and
        // every field unchanged.
        if (hex.length() < 12) {
            return;
        }
        this.code = 0;
        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(hex));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).clear();
        this.isSupport = ByteUtils.byte2Int(buffer.get()) == 1;
        this.phaseA = buffer.get();
        this.phaseB = buffer.get();
        this.phaseC = buffer.get();
        // The byte is widened to int with its sign, so a raw 0xC8 becomes -56, while the three
        // phases stay bytes.
        this.value = buffer.get();
        this.isThreePhaseElectricMeter = ByteUtils.byte2Int(buffer.get()) == 1;
    }

    @Override
    public String toString() {
        return "QueryMaximumPhaseImbalanceResponse{" +
                "isSupport=" + isSupport +
                ", phaseA=" + phaseA +
                ", phaseB=" + phaseB +
                ", phaseC=" + phaseC +
                ", value=" + value +
                ", isThreePhaseElectricMeter=" + isThreePhaseElectricMeter +
                '}';
    }

    public byte getPhaseA() {
        return phaseA;
    }

    public byte getPhaseB() {
        return phaseB;
    }

    public byte getPhaseC() {
        return phaseC;
    }

    public int getValue() {
        return value;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public boolean isThreePhaseElectricMeter() {
        return isThreePhaseElectricMeter;
    }
}
