package com.velmetec.charger.library.connect.listener;

import com.velmetec.charger.library.receiver.listener.BluetoothStateChangeListener;

/**
 * Told when the phone's Bluetooth adapter changes state.
 */
public abstract class BluetoothStateListener extends BluetoothStateChangeListener {
}
