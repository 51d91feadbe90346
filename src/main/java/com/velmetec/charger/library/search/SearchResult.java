package com.velmetec.charger.library.search;

import android.bluetooth.BluetoothDevice;

/**
 * A device a search found, with the name it announced.
 */
public class SearchResult {

    public BluetoothDevice device;
    private final String name;

    public SearchResult(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return device != null ? device.getAddress() : "";
    }
}
