/*
 * Builds a BleLED from a hex reply. The first two characters give the mode, and each following
 * six-character block becomes a '#'-prefixed color string, in the order await, plugged-in,
 * charging and finish.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.BleLED;
import com.velmetec.charger.library.utils.ByteUtils;

public final class QueryLEDResponse extends CDBleResponse {
    private BleLED bleLED;

    @Override
    public void process(String str) {
        if (str.length() < 2) {
            return;
        }
        this.code = 0;
        this.bleLED = new BleLED();
        this.bleLED.setMode(ByteUtils.byte2Int(ByteUtils.stringToBytes(str.substring(0, 2))));
        // Each length check stops parsing at the first block the reply does not fully cover. For
        // example, a 20-character reply sets the mode and three colors and never calls
        // setFinishColor.
        if (str.length() < 8) {
            return;
        }
        this.bleLED.setAwaitColor("#" + str.substring(2, 8));
        if (str.length() < 14) {
            return;
        }
        this.bleLED.setPluggedInColor("#" + str.substring(8, 14));
        if (str.length() < 20) {
            return;
        }
        this.bleLED.setChargingColor("#" + str.substring(14, 20));
        if (str.length() < 26) {
            return;
        }
        this.bleLED.setFinishColor("#" + str.substring(20, 26));
    }

    public BleLED getBleLED() {
        return this.bleLED;
    }

    @Override
    public String toString() {
        return "QueryLEDResponse{code=" + this.code + "', bleLED=" + this.bleLED + "'}";
    }
}
