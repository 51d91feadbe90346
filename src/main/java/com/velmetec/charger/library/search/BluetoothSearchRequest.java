package com.velmetec.charger.library.search;

/**
 * What an IBluetoothSearchHelper is asked to search for.
 */
public class BluetoothSearchRequest {
}
