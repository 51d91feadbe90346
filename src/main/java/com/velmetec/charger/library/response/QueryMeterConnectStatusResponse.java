/*
 * Reads a meter connection status from the first two characters of the reply. If at least ten
 * characters are present, it also reads a combined master-and-Modbus status from characters 2–10,
 * both through a_2.A.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class QueryMeterConnectStatusResponse extends CDBleResponse {
    private int meterConnectStatus;
    private int masterAndModbusConnectStatus;

    @Override
    public void process(String hex) {
        if (hex.length() < 2) {
            return;
        }
        this.code = 0;
        this.meterConnectStatus = a_2.A(hex, 0, 2);
        // A reply of 2 to 9 characters sets code and the meter status but keeps the previous
        // combined status.
        if (hex.length() < 10) {
            return;
        }
        this.masterAndModbusConnectStatus = a_2.A(hex, 2, 10);
    }

    @Override
    public String toString() {
        return "QueryMeterConnectStatusResponse{" +
                "meterConnectStatus=" + meterConnectStatus +
                ", masterAndModbusConnectStatus=" + masterAndModbusConnectStatus +
                '}';
    }

    public int getMasterAndModbusConnectStatus() {
        return masterAndModbusConnectStatus;
    }

    public int getMeterConnectStatus() {
        return meterConnectStatus;
    }
}
