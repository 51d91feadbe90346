/*
 * Reads a log range summary from a fixed layout. Characters 0–8 give the minimum serial number,
 * 8–16 the maximum and 16–20 the total count, each through a_2.A.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public class QueryLogInfoResponse extends CDBleResponse {
    private int minSerialNumber;
    private int maxSerialNumber;
    private int totalCount;

    @Override
    public void process(String str) {
        // No length guard comes first, and code is set to 0 before any field is read.
        this.code = 0;
        this.minSerialNumber = a_2.A(str, 0, 8);
        this.maxSerialNumber = a_2.A(str, 8, 16);
        this.totalCount = a_2.A(str, 16, 20);
    }

    @Override
    public String toString() {
        return "QueryLogInfoResponse{" +
                "minSerialNumber=" + minSerialNumber +
                ", maxSerialNumber=" + maxSerialNumber +
                ", totalCount=" + totalCount +
                ", code=" + code +
                '}';
    }

    public int getMaxSerialNumber() {
        return maxSerialNumber;
    }

    public int getMinSerialNumber() {
        return minSerialNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
