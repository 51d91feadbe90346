/*
 * Base for client listeners: onInvoke is final and always throws, so dispatch goes through
 * onSyncInvoke.
 */
package com.velmetec.charger.library.receiver.listener;

/**
 * 用户主动调用的listener，需要同步调用
 */
public abstract class BluetoothClientListener extends AbsBluetoothListener {

    @Override
    public final void onInvoke(Object... args) {
        throw new UnsupportedOperationException();
    }


}
