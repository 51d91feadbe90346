/*
 * Posted task that reports a connection status to one listener for one key. Mode 0 passes status
 * 16 to onConnectStatusChanged and any other mode passes 32. WebSocketClientImpl picks mode 0 when
 * the socket reports connected, otherwise 1.
 */
package com.velmetec.charger.library;

import com.velmetec.charger.library.connect.listener.BleConnectStatusListener;

public final class ConnectStatusRunnable implements Runnable {
    public final int mode;
    public final BleConnectStatusListener listener;
    public final String key;

    public ConnectStatusRunnable(final BleConnectStatusListener listener, String key, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.key = key;
    }

    public final void run() {
        switch(this.mode) {
            case 0: {
                this.listener.onConnectStatusChanged(this.key, 16);
                return;
            }
            default: {
                this.listener.onConnectStatusChanged(this.key, 32);
            }
        }
    }
}
