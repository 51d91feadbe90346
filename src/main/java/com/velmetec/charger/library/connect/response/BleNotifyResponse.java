/*
 * Callback that gets a result code through onResponse and incoming bytes, keyed by device address,
 * through onNotify.
 */
package com.velmetec.charger.library.connect.response;

public interface BleNotifyResponse extends BleResponse {

    void onNotify(String address, byte[] data);

}
