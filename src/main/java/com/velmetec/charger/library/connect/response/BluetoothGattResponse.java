/*
 * Adapts Android's BluetoothGattCallback to the library's IBluetoothGattResponse listener by
 * forwarding each overridden GATT event to the one listener given at construction. The
 * BluetoothGatt argument is dropped from every forwarded call, so the listener sees only statuses,
 * characteristics, descriptors and values. Characteristic and descriptor values are fetched with
 * getValue() while the callback runs and are passed next to the object they came from.
 */
package com.velmetec.charger.library.connect.response;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.velmetec.charger.library.connect.listener.IBluetoothGattResponse;

public class BluetoothGattResponse extends BluetoothGattCallback {

    private IBluetoothGattResponse response;

    /**
     * The listener is stored without a null check, so a null listener makes the first forwarded
     * callback throw a NullPointerException.
     */
    public BluetoothGattResponse(IBluetoothGattResponse response) {
        this.response = response;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        response.onConnectionStateChange(status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        response.onServicesDiscovered(status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        response.onCharacteristicRead(characteristic, status, characteristic.getValue());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        response.onCharacteristicWrite(characteristic, status, characteristic.getValue());
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Android gives no status for change notifications, so only the characteristic and its
        // current value are forwarded.
        response.onCharacteristicChanged(characteristic, characteristic.getValue());
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        response.onDescriptorRead(descriptor, status, descriptor.getValue());
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Unlike onDescriptorRead, this forwards only the descriptor and the status, with no
        // value.
        response.onDescriptorWrite(descriptor, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        response.onReadRemoteRssi(rssi, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        response.onMtuChanged(mtu, status);
    }

}
