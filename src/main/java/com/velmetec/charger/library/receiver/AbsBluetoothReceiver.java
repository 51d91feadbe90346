/*
 * Subclasses name the broadcast actions they accept and handle them in onReceive, fetching
 * listeners from the dispatcher through getListeners.
 */
package com.velmetec.charger.library.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velmetec.charger.library.BluetoothContext;
import com.velmetec.charger.library.receiver.listener.BluetoothReceiverListener;
import com.velmetec.charger.library.utils.ListUtils;

import java.util.Collections;
import java.util.List;

public abstract class AbsBluetoothReceiver {

    protected Handler mHandler;

    protected Context mContext;

    protected IReceiverDispatcher mDispatcher;

    public AbsBluetoothReceiver(IReceiverDispatcher dispatcher) {
        this.mDispatcher = dispatcher;
        this.mContext = BluetoothContext.get();
        // Work posted through this handler runs on the main thread, whichever thread built the
        // receiver.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 是否接受此广播
     *
     * @param action 广播类型
     * @return 是否接收
     */
    public boolean containsAction(String action) {
        // Returns false if either the list or the action is null or empty.
        List<String> actions = getActions();
        return !ListUtils.isEmpty(actions) && !TextUtils.isEmpty(action)
                && actions.contains(action);
    }

    /**
     * 接收广播类型
     */
    public abstract List<String> getActions();

    public List<BluetoothReceiverListener> getListeners(Class<?> cls) {
        List<BluetoothReceiverListener> listeners = mDispatcher.getListeners(cls);
        // A null from the dispatcher becomes the shared immutable empty list, so callers can
        // iterate without a null check but cannot add to the result.
        return listeners == null ? Collections.EMPTY_LIST : listeners;
    }

    public abstract boolean onReceive(Context context, Intent intent);


}
