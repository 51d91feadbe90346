/*
 * Mutable holder for LED settings: an int mode and four colour strings for the await, plugged-in,
 * charging and finish states. Getters and setters move values in and out without validation, so
 * each colour stays null, and mode stays 0, until it is set.
 */
package com.velmetec.charger.library.model;

public class BleLED {

    /**
     * Any int is accepted for mode; this class applies no range check, unlike the clamping in
     * BleModbus.getModbusConfig.
     */
    private int mode;
    /**
     * Colours are kept as plain strings, and this class imposes no format on them.
     */
    private String awaitColor;
    private String pluggedInColor;
    private String chargingColor;
    private String finishColor;

    @Override
    public String toString() {
        return "BleLED{" +
                ", mode='" + mode + '\'' +
                ", awaitColor='" + awaitColor + '\'' +
                ", pluggedInColor='" + pluggedInColor + '\'' +
                ", chargingColor=" + chargingColor +
                ", finishColor='" + finishColor + '\'' +
                '}';
    }

    public String getAwaitColor() {
        return awaitColor;
    }

    public String getChargingColor() {
        return chargingColor;
    }

    public String getFinishColor() {
        return finishColor;
    }

    public int getMode() {
        return mode;
    }

    public String getPluggedInColor() {
        return pluggedInColor;
    }

    public void setAwaitColor(String awaitColor) {
        this.awaitColor = awaitColor;
    }

    public void setChargingColor(String chargingColor) {
        this.chargingColor = chargingColor;
    }

    public void setFinishColor(String finishColor) {
        this.finishColor = finishColor;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPluggedInColor(String pluggedInColor) {
        this.pluggedInColor = pluggedInColor;
    }

}
