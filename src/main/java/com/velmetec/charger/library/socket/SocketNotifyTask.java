/*
 * Carries one notification payload from SocketHelper.processingData until BluetoothContext runs
 * it, then hands it to the static SocketHelper handler picked by its type code: 0 device status, 1
 * charge status, any other value CT status.
 */
package com.velmetec.charger.library.socket;

import org.json.JSONObject;

public final class SocketNotifyTask implements Runnable {


    public final int type;
    public final SocketHelper helper;
    public final JSONObject data;

    public SocketNotifyTask(SocketHelper paramSocketHelper, JSONObject paramJSONObject, int paramInt) {
        this.type = paramInt;
        this.helper = paramSocketHelper;
        this.data = paramJSONObject;
    }

    @Override
    public final void run() {
        int i = this.type;
        final JSONObject jsonObject = this.data;
        final SocketHelper socketHelper = this.helper;
        switch (i) {
            case 0:
                SocketHelper.handleDeviceStatus(socketHelper, jsonObject);
                break;
            case 1:
                SocketHelper.handleChargeStatus(socketHelper, jsonObject);
                break;
            // processingData uses code 2 for CT values, but any unexpected code also ends up in
            // the CT handler.
            default:
                SocketHelper.handleCtStatus(socketHelper, jsonObject);
                break;
        }
    }
}
