/*
 * Maps a numeric fault code to its FaultEnum constant by comparing the code with each constant's
 * getCode() in a fixed order.
 */
package com.velmetec.charger.library.utils;

import com.velmetec.charger.library.common.FaultEnum;

import static com.velmetec.charger.library.common.FaultEnum.*;

public class FaultUtils {
    public static FaultEnum getFaultEnum(int code) {
        // The first match in this order wins, so if two constants shared a code, the earlier one
        // would be returned.
        if (code == FAULT_0002.getCode()) {
            return FAULT_0002;
        } else if (code == FAULT_0004.getCode()) {
            return FAULT_0004;
        } else if (code == FAULT_0008.getCode()) {
            return FAULT_0008;
        } else if (code == FAULT_0010.getCode()) {
            return FAULT_0010;
        } else if (code == FAULT_0020.getCode()) {
            return FAULT_0020;
        } else if (code == FAULT_0040.getCode()) {
            return FAULT_0040;
        } else if (code == FAULT_0080.getCode()) {
            return FAULT_0080;
        } else if (code == FAULT_0100.getCode()) {
            return FAULT_0100;
        } else if (code == FAULT_0200.getCode()) {
            return FAULT_0200;
        } else if (code == FAULT_0400.getCode()) {
            return FAULT_0400;
        } else if (code == FAULT_0800.getCode()) {
            return FAULT_0800;
        } else if (code == FAULT_1000.getCode()) {
            return FAULT_1000;
        } else if (code == FAULT_2000.getCode()) {
            return FAULT_2000;
        } else if (code == FAULT_4000.getCode()) {
            return FAULT_4000;
        } else {
            // Any code that matches none of the constants above gives FAULT_UNKNOWN, never null.
            return FAULT_UNKNOWN;
        }

    }
}
