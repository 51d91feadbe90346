/*
 * Reads home grid and solar settings from fixed character ranges of the reply by calling a_2.A:
 * four characters for grid capacity, then two each for grid phase, earthing system, solar pv and
 * solar phase. Each field is read only when the message reaches its end, so a short message fills
 * a prefix and keeps earlier values for the rest.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public class QueryHomeCurrentConfigResponse extends CDBleResponse {

    private int gridCapacity;

    private int gridPhase;

    private int earthingSys;

    private int solarPv;

    private int solarPhase;

    @Override
    public void process(String message) {
        // Under four characters nothing is read and code is left as it was; from four characters
        // on, code is 0 even if later fields are missing.
        if (message.length() < 4) {
            return;
        }
        this.code = 0;
        this.gridCapacity = a_2.A(message, 0, 4);
        if (message.length() < 6) {
            return;
        }
        this.gridPhase = a_2.A(message, 4, 6);

        if (message.length() < 8) {
            return;
        }
        this.earthingSys = a_2.A(message, 6, 8);

        if (message.length() < 10) {
            return;
        }
        this.solarPv = a_2.A(message, 8, 10);

        if (message.length() < 12) {
            return;
        }
        this.solarPhase = a_2.A(message, 10, 12);
    }

    public int getGridCapacity() {
        return gridCapacity;
    }

    public int getGridPhase() {
        return gridPhase;
    }

    public int getEarthingSys() {
        return earthingSys;
    }

    public int getSolarPv() {
        return solarPv;
    }

    public int getSolarPhase() {
        return solarPhase;
    }

    public void setGridCapacity(int gridCapacity) {
        this.gridCapacity = gridCapacity;
    }

    public void setGridPhase(int gridPhase) {
        this.gridPhase = gridPhase;
    }

    public void setEarthingSys(int earthingSys) {
        this.earthingSys = earthingSys;
    }

    public void setSolarPv(int solarPv) {
        this.solarPv = solarPv;
    }

    public void setSolarPhase(int solarPhase) {
        this.solarPhase = solarPhase;
    }

    @Override
    public String toString() {
        // Puts newlines between entries and also prints code.
        return "QueryHomeCurrentMaximumResponse{" +
                "\ncode='" + code + '\'' +
                ",\ngridCapacity='" + gridCapacity + '\'' +
                "\ngridPhase='" + gridPhase + '\'' +
                "\nearthingSys='" + earthingSys + '\'' +
                "\nsolarPv='" + solarPv + '\'' +
                "\nsolarPhase='" + solarPhase + '\'' +
                "\n}";
    }
}
