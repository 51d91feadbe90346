/*
 * Receiver-side callback that reports a change between two int Bluetooth states, the previous one
 * and then the current one.
 */
package com.velmetec.charger.library.receiver.listener;

/**
 * 蓝牙状态监听回调
 */
public abstract class BluetoothStateChangeListener extends BluetoothReceiverListener {

    @Override
    public String getName() {
        return "BluetoothStateChangeListener";
    }

    /**
     * 蓝牙状态改变
     *
     * @param preState 之前的状态
     * @param state 当前状态
     */
    public abstract void onBluetoothStateChanged(int preState, int state);

    @Override
    public void onInvoke(Object... args) {
        // args must hold two boxed ints in order (preState, state); swapping them would invert the
        // reported transition.
        onBluetoothStateChanged((int) args[0], (int) args[1]);
    }
}
