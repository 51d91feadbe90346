/*
 * Holds one reading of a CT channel: a signed byte serial number, a current value, a state byte
 * and a display name. The constructor scales the raw current and derives the name from the serial
 * number. The setters later overwrite fields one at a time, so calling setSerialNumber does not
 * refresh ctName. The fields are package-private, so other code in the model package can also
 * change them directly.
 */
package com.velmetec.charger.library.model;

public class CTRealData {
    byte   serialNumber;
    double current;
    String ctName;
    byte   state;


    @Override
    public String toString() {
        return "CTRealData{" +
                "\n" +
                "serialNumber='" + serialNumber + "',\n" +
                "ctName='" + ctName + "',\n" +
                "current='" + current + "',\n" +
                "state='" + state + "'," +
                "\n" + "}" +
                "\n";
    }

    public CTRealData(byte serialNumber, int current, byte state) {
        this.serialNumber = serialNumber;
        // The raw current is divided by 100, so 1234 becomes 12.34; setCurrent takes an already
        // scaled double and divides nothing.
        this.current = (double) current / 100.0d;
        this.state = state;
        // serialNumber is a signed byte, so the cases -15 to -13 match the raw bytes 0xF1 to 0xF3
        // and name them CT1 to CT3.
        switch (serialNumber) {
            case -15:
                this.ctName = "CT1";
                break;
            case -14:
                this.ctName = "CT2";
                break;
            case -13:
                this.ctName = "CT3";
                break;
            default:
                // The nested defaults work as further case lists: 1 to 3 share one Chinese label
                // meaning grid incoming line, and 17 to 19 share one meaning photovoltaic side.
                switch (serialNumber) {
                    case 1:
                    case 2:
                    case 3:
                        this.ctName = "电网进线";
                        break;
                    default:
                        switch (serialNumber) {
                            case 17:
                            case 18:
                            case 19:
                                this.ctName = "光伏侧";
                                break;
                            default:
                                // Any other serial number gets an empty string rather than null,
                                // so getCtName returns non-null unless setCtName is given null.
                                this.ctName = "";
                                break;
                        }
                }
        }
    }

    /**
     * Gets ct name.
     *
     * @return the ct name
     */
    public String getCtName() {
        return ctName;
    }

    /**
     * Gets current.
     *
     * @return the current
     */
    public double getCurrent() {
        return current;
    }

    /**
     * Gets serial number.
     *
     * @return the serial number
     */
    public byte getSerialNumber() {
        return serialNumber;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public byte getState() {
        return state;
    }

    /**
     * Sets ct name.
     *
     * @param ctName the ct name
     */
    public void setCtName(String ctName) {
        this.ctName = ctName;
    }

    /**
     * Sets current.
     *
     * @param current the current
     */
    public void setCurrent(double current) {
        this.current = current;
    }

    /**
     * Sets serial number.
     *
     * @param serialNumber the serial number
     */
    public void setSerialNumber(byte serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setState(byte state) {
        this.state = state;
    }
}
