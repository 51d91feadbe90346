/*
 * Receiver listener base: onSyncInvoke is final and always throws, so subclasses handle onInvoke
 * and supply getName.
 */
package com.velmetec.charger.library.receiver.listener;

public abstract class BluetoothReceiverListener extends AbsBluetoothListener {

    /**
     *
     * @return 获取 listener 的名称
     */
    public abstract String getName();

    @Override
    public final void onSyncInvoke(Object... args) {
        throw new UnsupportedOperationException();
    }



}
