/*
 * Contract for receivers that accept a BluetoothReceiverListener through register.
 */
package com.velmetec.charger.library.receiver;

import com.velmetec.charger.library.receiver.listener.BluetoothReceiverListener;

public interface IBluetoothReceiver {

    void register(BluetoothReceiverListener listener);

}
