/*
 * Receiver-side counterpart of the bond callback, with the same onBondStateChanged signature,
 * reached through onInvoke and identified by getName.
 */
package com.velmetec.charger.library.receiver.listener;

/**
 * 绑定状态监听回调
 */
public abstract class BluetoothBondStateChangeListener extends BluetoothReceiverListener {

    @Override
    public String getName() {
        return "BluetoothBondStateChangeListener";
    }

    /**
     * 绑定状态改变
     *
     * @param mac
     *          设备地址
     * @param state
     *          状态
     */
    public abstract void onBondStateChanged(String mac, int state);

    @Override
    public void onInvoke(Object... args) {
        // args[0] is the MAC string and args[1] a boxed int state.
        onBondStateChanged((String) args[0],(int)args[1]);
    }
}
