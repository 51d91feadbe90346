/*
 * Holds radio link settings as a mutable bean with one getter and setter per field and a toString
 * for logging. Fields keep Java defaults, so the ints and mask start at 0 and deviceId starts at
 * null until set.
 */
package com.velmetec.charger.library.model;

public class LoraParameter {
    private int mode;
    private int transmittedPower;
    /**
     * Held as a 16-bit signed short, so a caller with an int must cast, and values above 32767
     * come back negative.
     */
    private short mask;
    private int frequencyChannel;
    private int spreadingFactor;
    private int sendInterval;
    private String deviceId;

    @Override
    public String toString() {
        // deviceId prints as the text null when it has not been set, and mask prints as its signed
        // short value.
        return "LoraParameter{" +
                ", mode='" + mode + '\'' +
                ", transmittedPower=" + transmittedPower +
                '\'' + ", mask=" + mask +
                '\'' + ", frequencyChannel=" + frequencyChannel +
                '\'' + ", spreadingFactor=" + spreadingFactor +
                '\'' + ", sendInterval=" + sendInterval +
                '\'' + ", deviceId='" + deviceId + '\'' +
                '}';
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getFrequencyChannel() {
        return frequencyChannel;
    }

    public short getMask() {
        return mask;
    }

    public int getMode() {
        return mode;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    public int getSpreadingFactor() {
        return spreadingFactor;
    }

    public int getTransmittedPower() {
        return transmittedPower;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFrequencyChannel(int frequencyChannel) {
        this.frequencyChannel = frequencyChannel;
    }

    public void setMask(short mask) {
        this.mask = mask;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSendInterval(int sendInterval) {
        this.sendInterval = sendInterval;
    }

    public void setSpreadingFactor(int spreadingFactor) {
        this.spreadingFactor = spreadingFactor;
    }

    public void setTransmittedPower(int transmittedPower) {
        this.transmittedPower = transmittedPower;
    }
}
