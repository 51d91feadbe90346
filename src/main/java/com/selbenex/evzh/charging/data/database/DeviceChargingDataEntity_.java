package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_vision_common.pa_2;

import factory.EntityFactory;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import store.CursorFactory;
import store.IdGetter;

/**
 * Metadata for DeviceChargingDataEntity: the cursor factory, the id getter, and one Property per
 * stored field.
 */
public final class DeviceChargingDataEntity_ implements EntityInfo<DeviceChargingDataEntity> {
    public static final EntityFactory cursorFactory;
    public static final pa_2 propertyIdGetter;
    public static final DeviceChargingDataEntity_ instance;
    public static final Property<DeviceChargingDataEntity> deviceNumber;
    public static final Property<DeviceChargingDataEntity> userId;
    public static final Property<DeviceChargingDataEntity> state;
    public static final Property<DeviceChargingDataEntity> portNumber;
    public static final Property<DeviceChargingDataEntity> type;
    public static final Property<DeviceChargingDataEntity> currentL1;
    public static final Property<DeviceChargingDataEntity> currentL2;
    public static final Property<DeviceChargingDataEntity> currentL3;
    public static final Property<DeviceChargingDataEntity> voltageL1;
    public static final Property<DeviceChargingDataEntity> voltageL2;
    public static final Property<DeviceChargingDataEntity> voltageL3;
    public static final Property<DeviceChargingDataEntity> duration;
    public static final Property<DeviceChargingDataEntity> totalElectricity;
    public static final Property<DeviceChargingDataEntity> temperature;
    public static final Property<DeviceChargingDataEntity> suspendEVSECode;
    public static final Property<DeviceChargingDataEntity> preparingCode;
    public static final Property<DeviceChargingDataEntity> faultCodes;
    public static final Property<DeviceChargingDataEntity> chargeDataType;
    public static final Property<DeviceChargingDataEntity> startTime;
    public static final Property<DeviceChargingDataEntity> chargeOrderSeq;
    public static final Property<DeviceChargingDataEntity>[] allProperties;

    static {
        cursorFactory = new EntityFactory(0);
        propertyIdGetter = new pa_2(0);
        // The instance is created before the properties. The cursor constructor receives it
        // through this field.
        instance = new DeviceChargingDataEntity_();

        // The id property lives only in allProperties and has no named field.
        Property property = new Property<>(1, "id", "id");

        // Where it differs, the third argument is a stored name separate from the field name, for
        // example device_number or L1_current.
        deviceNumber = new Property<>(2, "deviceNumber", "device_number");
        // Property numbers do not follow declaration order. userId is 18 although it is declared
        // third, and 19 to 21 come after 17.
        userId = new Property<>(18, "userId", "userId");
        portNumber = new Property<>(3, "portNumber", "port_number");
        state = new Property<>(4, "state", "state");
        type = new Property<>(5, "type", "type");
        currentL1 = new Property<>(6, "currentL1", "L1_current");
        currentL2 = new Property<>(7, "currentL2", "L2_current");
        currentL3 = new Property<>(8, "currentL3", "L3_current");
        voltageL1 = new Property<>(9, "voltageL1", "L1_voltage");
        voltageL2 = new Property<>(10, "voltageL2", "L2_voltage");
        voltageL3 = new Property<>(11, "voltageL3", "L3_voltage");
        duration = new Property<>(12, "duration", "duration");
        totalElectricity = new Property<>(13, "totalElectricity", "total_electricity");
        temperature = new Property<>(14, "temperature", "temperature");
        suspendEVSECode = new Property<>(15, "suspendEVSECode", "suspendEVSECode");
        preparingCode = new Property<>(16, "preparingCode", "preparingCode");
        faultCodes = new Property<>(17, "faultCodes", "faultCodes");
        chargeDataType = new Property<>(19, "chargeDataType", "chargeDataType");
        startTime = new Property<>(20, "startTime", "startTime");
        chargeOrderSeq = new Property<>(21, "chargeOrderSeq", "chargeOrderSeq");

        // The id comes first and the other fields follow declaration order, not number order. An
        // added field needs an entry here as well.
        allProperties = new Property[]{property, deviceNumber, userId, portNumber, state, type, currentL1, currentL2, currentL3, voltageL1, voltageL2, voltageL3, duration, totalElectricity, temperature, suspendEVSECode, preparingCode, faultCodes, chargeDataType, startTime, chargeOrderSeq};
    }

    @Override // io.objectbox.EntityInfo
    public final CursorFactory A() {
        return cursorFactory;
    }

    @Override // io.objectbox.EntityInfo
    public final IdGetter h() {
        return propertyIdGetter;
    }

    @Override // io.objectbox.EntityInfo
    public final Property<DeviceChargingDataEntity>[] p() {
        return allProperties;
    }

    @Override // io.objectbox.EntityInfo
    public final Class<DeviceChargingDataEntity> r() {
        return DeviceChargingDataEntity.class;
    }

    @Override // io.objectbox.EntityInfo
    public final String y() {
        // The entity name as a string. Renaming the class leaves this value unchanged.
        return "DeviceChargingDataEntity";
    }
}
