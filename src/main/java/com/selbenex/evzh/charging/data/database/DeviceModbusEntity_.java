package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_common.q_2;

import dbaccess.EntityAccessor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import dbcore.EntityIdGetter;
import dbcore.EvDataSource;

/**
 * Metadata for DeviceModbusEntity. Its properties are numbered 1 to 12 with no gaps, and id is 1.
 */
public final class DeviceModbusEntity_ implements EntityInfo<DeviceModbusEntity> {

    public static final q_2 __CURSOR_FACTORY = new q_2(2);
    public static final EntityAccessor __ID_GETTER = new EntityAccessor(3);
    /**
     * This is created before the static block, so the property fields are still null during its
     * construction.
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
        Property<DeviceModbusEntity> id = new Property<>(1, "id", "id");
        deviceNumber = new Property<>(2, "deviceNumber", "deviceNumber");
        modbusMode = new Property<>(3, "modbusMode", "modbusMode");
        modbusType = new Property<>(4, "modbusType", "modbusType");
        rtuSlaveAddress = new Property<>(5, "rtuSlaveAddress", "rtuSlaveAddress");
        rtuIV = new Property<>(6, "rtuIV", "rtuIV");
        rtuCommunicationVerifyBit = new Property<>(7, "rtuCommunicationVerifyBit", "rtuCommunicationVerifyBit");
        rtuCommunicationStopBit = new Property<>(8, "rtuCommunicationStopBit", "rtuCommunicationStopBit");
        tcpIpAddress = new Property<>(9, "tcpIpAddress", "tcpIpAddress");
        tcpPort = new Property<>(10, "tcpPort", "tcpPort");
        tcpMaskAddress = new Property<>(11, "tcpMaskAddress", "tcpMaskAddress");
        tcpGateway = new Property<>(12, "tcpGateway", "tcpGateway");
        // id comes first, then the fields in number order from 2 to 12.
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
    public final EvDataSource A() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final EntityIdGetter h() {
        return __ID_GETTER;
    }

    @Override
    public final Property<DeviceModbusEntity>[] p() {
        // Returns the shared array without copying it; writing into it affects every caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceModbusEntity> r() {
        return DeviceModbusEntity.class;
    }

    @Override
    public final String y() {
        // This name is a fixed literal, so renaming the class leaves it unchanged.
        return "DeviceModbusEntity";
    }
}
