/*
 * Fills a meter reading from a character message by calling a_2.A on fixed character ranges.
 * process reads an enable flag first and parses the rest only when it equals 1: meter type, mode
 * and state, then voltage, current and direction for L1, and for meter type 2 the same three
 * values for L2 and L3. Each field is read only when the message reaches its end position, so a
 * cut-off message fills a prefix of the fields and leaves the rest at their previous values.
 * process here never assigns code.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class QueryEnergyMeterResponse extends CDBleResponse {

    /**
     * Stays 0 until a message is processed; any value other than 1 skips all remaining fields.
     */
    private int enable = 0;

    /**
     * 表计类型
     * 2：三相
     */
    private int meterType = 255;

    /**
     * 表计模式
     */
    private int meterMode = 255;
    /**
     * Here 255, as for meterType and meterMode, is the starting value; a message too short to
     * reach the field leaves 255 in place.
     */
    private int state = 255;

    private double voltageL1;

    private double currentL1;

    private int directionL1;


    private double voltageL2;
    private double currentL2;
    private int directionL2;
    private double voltageL3;
    private double currentL3;
    private int directionL3;


    @Override
    public void process(String message) {

        // An empty or one-character message changes nothing, not even enable.
        if (message.length() < 2) {
            return;
        }

        this.enable = a_2.A(message, 0, 2);
        // The offsets form one layout: two characters each for type, mode, state and direction,
        // and eight each for voltage and current, so L1 ends at 26 and L3 at 62.
        if (enable == 1) {
            if (message.length() < 4) {
                return;
            }
            this.meterType = a_2.A(message, 2, 4);

            if (message.length() < 6) {
                return;
            }

            this.meterMode = a_2.A(message, 4, 6);
            if (message.length() < 8) {
                return;
            }
            this.state = a_2.A(message, 6, 8);
            if (message.length() < 16) {
                return;
            }
            // The int from a_2.A is divided by 100 as a double, so 23012 gives 230.12.
            this.voltageL1 = ((double) (a_2.A(message, 8, 16))) / 100;
            if (message.length() < 24) {
                return;
            }
            this.currentL1 = ((double) (a_2.A(message, 16, 24))) / 100;
            if (message.length() < 26) {
                return;
            }
            this.directionL1 = a_2.A(message, 24, 26);

            // Only meter type 2 reaches the L2 and L3 fields; for any other type they keep what
            // they held, including values from an earlier process call on the same object.
            if (meterType == 2) {
                if (message.length() < 34) {
                    return;
                }
                this.voltageL2 = ((double) (a_2.A(message, 26, 34))) / 100;
                if (message.length() < 42) {
                    return;
                }
                this.currentL2 = ((double) (a_2.A(message, 34, 42))) / 100;
                if (message.length() < 44) {
                    return;
                }
                this.directionL2 = a_2.A(message, 42, 44);

                if (message.length() < 52) {
                    return;
                }
                this.voltageL3 = ((double) (a_2.A(message, 44, 52))) / 100;
                if (message.length() < 60) {
                    return;
                }
                this.currentL3 = ((double) (a_2.A(message, 52, 60))) / 100;
                if (message.length() < 62) {
                    return;
                }
                this.directionL3 = a_2.A(message, 60, 62);
            }
        }


    }

    public int getEnable() {
        return enable;
    }

    public int getMeterType() {
        return meterType;
    }

    public int getMeterMode() {
        return meterMode;
    }

    public int getState() {
        return state;
    }

    public double getVoltageL1() {
        return voltageL1;
    }

    public double getCurrentL1() {
        return currentL1;
    }

    public int getDirectionL1() {
        return directionL1;
    }

    public double getVoltageL2() {
        return voltageL2;
    }

    public double getCurrentL2() {
        return currentL2;
    }

    public int getDirectionL2() {
        return directionL2;
    }

    public double getVoltageL3() {
        return voltageL3;
    }

    public double getCurrentL3() {
        return currentL3;
    }

    public int getDirectionL3() {
        return directionL3;
    }

    /**
     * Setters overwrite fields directly; a later process call replaces only the fields that the
     * new message reaches.
     */
    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public void setMeterMode(int meterMode) {
        this.meterMode = meterMode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVoltageL1(double voltageL1) {
        this.voltageL1 = voltageL1;
    }

    public void setCurrentL1(double currentL1) {
        this.currentL1 = currentL1;
    }

    public void setDirectionL1(int directionL1) {
        this.directionL1 = directionL1;
    }

    public void setVoltageL2(double voltageL2) {
        this.voltageL2 = voltageL2;
    }

    public void setCurrentL2(double currentL2) {
        this.currentL2 = currentL2;
    }

    public void setDirectionL2(int directionL2) {
        this.directionL2 = directionL2;
    }

    public void setVoltageL3(double voltageL3) {
        this.voltageL3 = voltageL3;
    }

    public void setCurrentL3(double currentL3) {
        this.currentL3 = currentL3;
    }

    public void setDirectionL3(int directionL3) {
        this.directionL3 = directionL3;
    }

    @Override
    public String toString() {
        return "SetEnergyMeterResponse{" +
                "enable=" + enable +
                ", type='" + meterType + '\'' +
                ", mode='" + meterMode + '\'' +
                ", state='" + state + '\'' +
                ", voltageL1='" + voltageL1 + '\'' +
                ", currentL1='" + currentL1 + '\'' +
                ", directionL1='" + directionL1 + '\'' +
                ", voltageL2='" + voltageL2 + '\'' +
                ", currentL2='" + currentL2 + '\'' +
                ", directionL2='" + directionL2 + '\'' +
                ", voltageL3='" + voltageL3 + '\'' +
                ", currentL3='" + currentL3 + '\'' +
                ", directionL3='" + directionL3 + '\'' +
                '}';
    }
}
