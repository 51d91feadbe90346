/*
 * Looks up listeners by class key; AbsBluetoothReceiver turns a null result into an empty list.
 */
package com.velmetec.charger.library.receiver;

import com.velmetec.charger.library.receiver.listener.BluetoothReceiverListener;

import java.util.List;

public interface IReceiverDispatcher {

    List<BluetoothReceiverListener> getListeners(Class<?> cls);

}
