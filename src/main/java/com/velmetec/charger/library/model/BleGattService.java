/*
 * Snapshots a platform GATT service into its UUID and the UUIDs of its characteristics, copied
 * once at construction.
 */
package com.velmetec.charger.library.model;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A discovered GATT service and its characteristics.
 */
public class BleGattService {

    private final UUID uuid;
    private final List<BleGattCharacter> characters = new ArrayList<>();

    public BleGattService(BluetoothGattService service) {
        this.uuid = service.getUuid();
        // Keeps the platform's characteristic order.
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            characters.add(new BleGattCharacter(characteristic.getUuid()));
        }
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Returns the live list, so changes by callers show in this object.
     */
    public List<BleGattCharacter> getCharacters() {
        return characters;
    }
}
