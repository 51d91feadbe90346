/*
 * Declares the nine GATT events of one connection, each with its status and bytes as plain
 * arguments. BluetoothClient's BleLink implements it and moves each event to the main thread.
 */
package com.velmetec.charger.library.connect.listener;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/**
 * The GATT callbacks of one connection, as BluetoothGattResponse hands them on.
 */
public interface IBluetoothGattResponse {
    void onConnectionStateChange(int status, int newState);

    void onServicesDiscovered(int status);

    void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status, byte[] value);

    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status, byte[] value);

    /**
     * Carries no status; BleLink copies value before leaving the calling thread.
     */
    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value);

    void onDescriptorRead(BluetoothGattDescriptor descriptor, int status, byte[] value);

    void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status);

    void onReadRemoteRssi(int rssi, int status);

    void onMtuChanged(int mtu, int status);
}
