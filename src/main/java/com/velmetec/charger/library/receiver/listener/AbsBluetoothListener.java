package com.velmetec.charger.library.receiver.listener;

/**
 * A listener called with positional arguments, either on the main thread (onInvoke) or on the
 * caller's (onSyncInvoke).
 */
public abstract class AbsBluetoothListener {

    public abstract void onInvoke(Object... args);

    public abstract void onSyncInvoke(Object... args);
}
