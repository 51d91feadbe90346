/*
 * Describes to the ObjectBox store how DeviceModbusEntity objects are laid out: one Property for
 * each of its 12 persisted fields, the factory for DeviceModbusEntityCursor and the id getter. The
 * cursor reads the id of each Property here to label the values it writes. All objects are built
 * once at class load, and the interface methods return those same instances.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceModbusEntity_ implements EntityInfo<DeviceModbusEntity> {

    public static final CursorFactory<DeviceModbusEntity> __CURSOR_FACTORY = DeviceModbusEntityCursor::new;
    public static final IdGetter<DeviceModbusEntity> __ID_GETTER = DeviceModbusEntity::getId;
    /**
     * Must precede the static block, since static initializers run in textual order and each
     * Property needs __INSTANCE as its owner.
     */
    public static final DeviceModbusEntity_ __INSTANCE = new DeviceModbusEntity_();

    public static final Property<DeviceModbusEntity> deviceNumber;
    public static final Property<DeviceModbusEntity> modbusMode;
    public static final Property<DeviceModbusEntity> modbusType;
    public static final Property<DeviceModbusEntity> rtuSlaveAddress;
    public static final Property<DeviceModbusEntity> rtuIV;
    public static final Property<DeviceModbusEntity> rtuCommunicationVerifyBit;
    public static final Property<DeviceModbusEntity> rtuCommunicationStopBit;
    public static final Property<DeviceModbusEntity> tcpIpAddress;
    public static final Property<DeviceModbusEntity> tcpPort;
    public static final Property<DeviceModbusEntity> tcpMaskAddress;
    public static final Property<DeviceModbusEntity> tcpGateway;

    public static final Property<DeviceModbusEntity>[] __ALL_PROPERTIES;

    static {
        // The arguments are ordinal, model id, type and name, and here every model id is the
        // ordinal plus one; for example, tcpGateway is ordinal 11 and id 12. Apart from id, all
        // fields use Integer or String, so any of them may be null and is then left out by the
        // cursor.
        Property<DeviceModbusEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        deviceNumber = new Property<>(__INSTANCE, 1, 2, String.class, "deviceNumber");
        modbusMode = new Property<>(__INSTANCE, 2, 3, Integer.class, "modbusMode");
        modbusType = new Property<>(__INSTANCE, 3, 4, Integer.class, "modbusType");
        rtuSlaveAddress = new Property<>(__INSTANCE, 4, 5, Integer.class, "rtuSlaveAddress");
        rtuIV = new Property<>(__INSTANCE, 5, 6, Integer.class, "rtuIV");
        rtuCommunicationVerifyBit = new Property<>(__INSTANCE, 6, 7, Integer.class, "rtuCommunicationVerifyBit");
        rtuCommunicationStopBit = new Property<>(__INSTANCE, 7, 8, Integer.class, "rtuCommunicationStopBit");
        tcpIpAddress = new Property<>(__INSTANCE, 8, 9, String.class, "tcpIpAddress");
        tcpPort = new Property<>(__INSTANCE, 9, 10, Integer.class, "tcpPort");
        tcpMaskAddress = new Property<>(__INSTANCE, 10, 11, String.class, "tcpMaskAddress");
        tcpGateway = new Property<>(__INSTANCE, 11, 12, String.class, "tcpGateway");
        // Order must match the ordinals 0 to 11, because getIdProperty reads index 0.
        __ALL_PROPERTIES = new Property[] {
                id,
                deviceNumber,
                modbusMode,
                modbusType,
                rtuSlaveAddress,
                rtuIV,
                rtuCommunicationVerifyBit,
                rtuCommunicationStopBit,
                tcpIpAddress,
                tcpPort,
                tcpMaskAddress,
                tcpGateway
        };
    }

    @Override
    public final CursorFactory<DeviceModbusEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DeviceModbusEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final Property<DeviceModbusEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceModbusEntity> getEntityClass() {
        return DeviceModbusEntity.class;
    }

    @Override
    public final String getEntityName() {
        return "DeviceModbusEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceModbusEntity";
    }

    @Override
    public final int getEntityId() {
        // Model id of this entity type, different from the 3, 4 and 6 of the other entity infos
        // shown.
        return 5;
    }

    @Override
    public final Property<DeviceModbusEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }
}
