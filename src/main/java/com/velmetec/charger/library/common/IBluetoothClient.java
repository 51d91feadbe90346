/*
 * Declares a charger link keyed by MAC, covering search, connection, status, MTU, reads, writes,
 * notifications and listeners. In WEBSOCKET mode BluetoothClient forwards connect, disconnect,
 * status, cache refresh, MTU, notify and no-response writes here. It registers connect-status
 * listeners here in every mode. Its searches never reach this interface.
 */
package com.velmetec.charger.library.common;

import com.velmetec.charger.library.connect.listener.BleConnectStatusListener;
import com.velmetec.charger.library.connect.listener.BluetoothStateListener;
import com.velmetec.charger.library.connect.options.BleConnectOptions;
import com.velmetec.charger.library.connect.response.BleConnectResponse;
import com.velmetec.charger.library.connect.response.BleMtuResponse;
import com.velmetec.charger.library.connect.response.BleNotifyResponse;
import com.velmetec.charger.library.connect.response.BleReadResponse;
import com.velmetec.charger.library.connect.response.BleReadRssiResponse;
import com.velmetec.charger.library.connect.response.BleUnnotifyResponse;
import com.velmetec.charger.library.connect.response.BleWriteResponse;
import com.velmetec.charger.library.receiver.listener.BluetoothBondListener;
import com.velmetec.charger.library.search.SearchRequest;
import com.velmetec.charger.library.search.response.SearchResponse;

import java.util.UUID;

/**
 * A link to chargers that BluetoothClient hands its calls to when not on BLE.
 */
public interface IBluetoothClient {

    /**
     * BluetoothClient runs its own discovery and does not call this.
     */
    void search(SearchRequest request, SearchResponse response);

    void stopSearch();

    /**
     * In WEBSOCKET mode BluetoothClient passes its key here unchanged as mac.
     */
    void connect(String mac, BleConnectOptions options, BleConnectResponse response);

    void disconnect(String mac);

    /**
     * BluetoothClient returns this value as its own status, where it uses 16 for connected and 32
     * for not.
     */
    int getConnectStatus(String mac);

    void refreshCache(String mac);

    void readRssi(String mac, BleReadRssiResponse response);

    void requestMtu(String mac, int mtu, BleMtuResponse response);

    void write(String mac, UUID service, UUID character, byte[] data, BleWriteResponse response);

    void writeDescriptor(String mac, UUID service, UUID character, UUID descriptor, byte[] data, BleWriteResponse response);

    /**
     * The only write BluetoothClient forwards; the other write and read calls are not reached
     * through it.
     */
    void writeNoRsp(String mac, UUID service, UUID character, byte[] data, BleWriteResponse response);

    void read(String mac, UUID service, UUID character, BleReadResponse response);

    void readDescriptor(String mac, UUID service, UUID character, UUID descriptor, BleReadResponse response);

    void indicate(String mac, UUID service, UUID character, BleNotifyResponse response);

    void unindicate(String mac, UUID service, UUID character, BleUnnotifyResponse response);

    void notify(String mac, UUID service, UUID character, BleNotifyResponse response);

    void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response);

    void clearRequest(String mac, int type);

    void registerBluetoothStateListener(BluetoothStateListener listener);

    void unregisterBluetoothStateListener(BluetoothStateListener listener);

    void registerBluetoothBondListener(BluetoothBondListener listener);

    void unregisterBluetoothBondListener(BluetoothBondListener listener);

    /**
     * Called by BluetoothClient in every mode, so listeners stay registered here across mode
     * switches.
     */
    void registerConnectStatusListener(String mac, BleConnectStatusListener listener);

    void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener);
}
