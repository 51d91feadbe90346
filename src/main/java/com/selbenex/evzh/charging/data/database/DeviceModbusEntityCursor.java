/*
 * Writes a DeviceModbusEntity into the ObjectBox store. put collects the four string fields in one
 * call and the seven Integer fields in two calls of four long slots each, turning every null into
 * property id 0 so that slot is skipped. The final call, with flag 2, carries the entity's id and
 * returns the stored id, which is set back on the entity.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceModbusEntityCursor extends Cursor<DeviceModbusEntity> {
    public static final IdGetter<DeviceModbusEntity> ID_GETTER = DeviceModbusEntity_.__ID_GETTER;

    /**
     * Model ids copied from DeviceModbusEntity_; the native calls key each value by these.
     */
    public static final int __ID_deviceNumber = DeviceModbusEntity_.deviceNumber.id;
    public static final int __ID_modbusMode = DeviceModbusEntity_.modbusMode.id;
    public static final int __ID_modbusType = DeviceModbusEntity_.modbusType.id;
    public static final int __ID_rtuSlaveAddress = DeviceModbusEntity_.rtuSlaveAddress.id;
    public static final int __ID_rtuIV = DeviceModbusEntity_.rtuIV.id;
    public static final int __ID_rtuCommunicationVerifyBit = DeviceModbusEntity_.rtuCommunicationVerifyBit.id;
    public static final int __ID_rtuCommunicationStopBit = DeviceModbusEntity_.rtuCommunicationStopBit.id;
    public static final int __ID_tcpIpAddress = DeviceModbusEntity_.tcpIpAddress.id;
    public static final int __ID_tcpPort = DeviceModbusEntity_.tcpPort.id;
    public static final int __ID_tcpMaskAddress = DeviceModbusEntity_.tcpMaskAddress.id;
    public static final int __ID_tcpGateway = DeviceModbusEntity_.tcpGateway.id;

    public DeviceModbusEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceModbusEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeviceModbusEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(DeviceModbusEntity entity) {
        // Values go to the native store in batches; the last call (flag 2) writes the object and returns its id.
        String deviceNumber = entity.getDeviceNumber();
        // Id 0 for a null string makes the native call ignore that pair, so the field stays
        // absent.
        int __id2 = deviceNumber != null ? __ID_deviceNumber : 0;
        String tcpIpAddress = entity.getTcpIpAddress();
        int __id9 = tcpIpAddress != null ? __ID_tcpIpAddress : 0;
        String tcpMaskAddress = entity.getTcpMaskAddress();
        int __id11 = tcpMaskAddress != null ? __ID_tcpMaskAddress : 0;
        String tcpGateway = entity.getTcpGateway();
        int __id12 = tcpGateway != null ? __ID_tcpGateway : 0;
        // Flag 1 opens a new object with key 0, and all four string fields of the entity fit in
        // this one call.
        collect400000(this.cursor, 0L, 1, __id2, deviceNumber, __id9, tcpIpAddress, __id11, tcpMaskAddress, __id12, tcpGateway);

        Integer modbusMode = entity.getModbusMode();
        int __id3 = modbusMode != null ? __ID_modbusMode : 0;
        Integer modbusType = entity.getModbusType();
        int __id4 = modbusType != null ? __ID_modbusType : 0;
        Integer rtuSlaveAddress = entity.getRtuSlaveAddress();
        int __id5 = rtuSlaveAddress != null ? __ID_rtuSlaveAddress : 0;
        Integer rtuIV = entity.getRtuIV();
        int __id6 = rtuIV != null ? __ID_rtuIV : 0;
        // collect004000 takes four id and long pairs, so each Integer is widened to long and
        // unboxed only when its id is non-zero, while flag 0 keeps the object open. For example, a
        // null rtuIV gives __id6 of 0 and a value of 0L that is ignored.
        collect004000(this.cursor, 0L, 0, __id3, __id3 != 0 ? modbusMode.intValue() : 0L, __id4, __id4 != 0 ? modbusType.intValue() : 0L,
                __id5, __id5 != 0 ? rtuSlaveAddress.intValue() : 0L, __id6, __id6 != 0 ? rtuIV.intValue() : 0L);
        Integer rtuCommunicationVerifyBit = entity.getRtuCommunicationVerifyBit();
        int __id7 = rtuCommunicationVerifyBit != null ? __ID_rtuCommunicationVerifyBit : 0;
        Integer rtuCommunicationStopBit = entity.getRtuCommunicationStopBit();
        int __id8 = rtuCommunicationStopBit != null ? __ID_rtuCommunicationStopBit : 0;
        Integer tcpPort = entity.getTcpPort();
        int __id10 = tcpPort != null ? __ID_tcpPort : 0;
        // Flag 2 and entity.getId() complete the write. Only three Integer fields remain, so the
        // fourth pair is sent empty with id 0. An id of 0 asks the store for a new id.
        long id = collect004000(this.cursor, entity.getId(), 2, __id7, __id7 != 0 ? rtuCommunicationVerifyBit.intValue() : 0L,
                __id8, __id8 != 0 ? rtuCommunicationStopBit.intValue() : 0L, __id10, __id10 != 0 ? tcpPort.intValue() : 0L,
                0, 0L);
        // Writing the id back makes a later put of this entity update it rather than add a copy.
        entity.setId(id);
        return id;
    }
}
