/*
 * Receiver-side callback for connection status changes, identified by the fixed name that getName
 * returns.
 */
package com.velmetec.charger.library.receiver.listener;

/**
 * 连接状态的监听
 */
public abstract class BleConnectStatusChangeListener extends BluetoothReceiverListener {

    @Override
    public String getName() {
        return "BleConnectStatusChangeListener";
    }

    /**
     * 连接状态的监听
     *
     * @param address 设备地址
     * @param status 连接状态
     */
    public abstract void onConnectStatusChanged(String address, int status);

    @Override
    public void onInvoke(Object... args) {
        // Expects args as (String address, Integer status); other types throw ClassCastException,
        // and a null status fails on unboxing.
        onConnectStatusChanged((String) args[0], (int) args[1]);
    }
}
