package com.velmetec.charger.library.receiver.listener;

import java.util.UUID;

/**
 * 通知监听
 */
public abstract class BleCharacterChangeListener extends BluetoothReceiverListener {

    @Override
    public String getName() {
        return "BleCharacterChangeListener";
    }

    /**
     * 通知监听
     *
     * @param address            设备地址
     * @param serviceUUID        服务UUID
     * @param notifyCharacterUUID  通知特征UUID
     * @param value              最新的信息
     */
    public abstract void onCharacterChanged(String address, UUID serviceUUID, UUID notifyCharacterUUID, byte[] value);

    /**
     * Arguments arrive by position: address, service UUID, characteristic UUID, value. A wrong
     * order or count fails with a cast or index exception.
     */
    @Override
    public void onInvoke(Object... args) {
        onCharacterChanged((String) args[0], (UUID) args[1], (UUID) args[2], (byte[]) args[3]);
    }
}
