/*
 * Client-side bond state callback, reached through onSyncInvoke because its parent makes onInvoke
 * throw.
 */
package com.velmetec.charger.library.receiver.listener;

/**
 * 绑定状态监听回调
 */
public abstract class BluetoothBondListener extends BluetoothClientListener {


    /**
     * 绑定状态改变的回调<br/>
     *
     * @param mac     设备地址
     * @param state   绑定状态
     */
    public abstract void onBondStateChanged(String mac,int state);

    @Override
    public void onSyncInvoke(Object... args) {
        // Needs args as (String mac, Integer state), in that order.
        onBondStateChanged((String) args[0],(int)args[1]);
    }
}
