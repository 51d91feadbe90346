package com.velmetec.charger.library.model;

import java.util.UUID;

/**
 * One characteristic of a discovered GATT service.
 */
public class BleGattCharacter {

    private final UUID uuid;

    public BleGattCharacter(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
