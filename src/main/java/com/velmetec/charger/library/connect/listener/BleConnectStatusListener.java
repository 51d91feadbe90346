package com.velmetec.charger.library.connect.listener;

import com.velmetec.charger.library.receiver.listener.BleConnectStatusChangeListener;

/**
 * Link state of one device: onConnectStatusChanged(mac, 16) when connected, 32 when not.
 */
public abstract class BleConnectStatusListener extends BleConnectStatusChangeListener {
}
