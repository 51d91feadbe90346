/*
 * Looks up the adapter through BluetoothContext's context, so BluetoothContext.set must run first.
 */
package com.velmetec.charger.library.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.velmetec.charger.library.BluetoothContext;

public class BluetoothUtils {

    /**
     * The phone's adapter, or null on a device without Bluetooth.
     */
    public static BluetoothAdapter getBluetoothAdapter() {
        // Fetched anew on each call; nothing is cached.
        BluetoothManager manager = (BluetoothManager) BluetoothContext.get().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * false both without an adapter and with Bluetooth off.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
