/*
 * ObjectBox metadata for DeviceChargingDataEntity. A static block builds one Property per stored
 * field, gathers them in allProperties, and exposes them with the cursor factory and id getter
 * through the EntityInfo methods. DeviceChargingDataEntityCursor copies its property ids from
 * these fields when it loads. The entity is registered as id 1 under the name
 * DeviceChargingDataEntity.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceChargingDataEntity_ implements EntityInfo<DeviceChargingDataEntity> {
    public static final CursorFactory<DeviceChargingDataEntity> cursorFactory;
    public static final IdGetter<DeviceChargingDataEntity> propertyIdGetter;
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
        // This constructor reference matches the cursor constructor's (Transaction, long,
        // BoxStore) signature.
        cursorFactory = DeviceChargingDataEntityCursor::new;
        propertyIdGetter = DeviceChargingDataEntity::getId;
        // instance is created before any Property so that each one can name it as its owning
        // entity.
        instance = new DeviceChargingDataEntity_();

        // The arguments are owner, ordinal, property id, Java type, name, then whether this is the
        // id property and its name in the store. This id property has no field of its own and is
        // reached through allProperties[0].
        Property property = new Property<>(instance, 0, 1, long.class, "id", true, "id");

        deviceNumber = new Property<>(instance, 1, 2, String.class, "deviceNumber", false, "device_number");
        // Ordinal and property id differ here: ordinal 2 places userId third in allProperties,
        // while id 18 is what the cursor sends to the store.
        userId = new Property<>(instance, 2, 18, Long.class, "userId");
        // portNumber uses primitive int, so unlike the Integer fields it has no null case.
        portNumber = new Property<>(instance, 3, 3, int.class, "portNumber", false, "port_number");
        state = new Property<>(instance, 4, 4, Integer.class, "state");
        type = new Property<>(instance, 5, 5, Integer.class, "type");
        currentL1 = new Property<>(instance, 6, 6, Integer.class, "currentL1", false, "L1_current");
        currentL2 = new Property<>(instance, 7, 7, Integer.class, "currentL2", false, "L2_current");
        currentL3 = new Property<>(instance, 8, 8, Integer.class, "currentL3", false, "L3_current");
        voltageL1 = new Property<>(instance, 9, 9, Integer.class, "voltageL1", false, "L1_voltage");
        voltageL2 = new Property<>(instance, 10, 10, Integer.class, "voltageL2", false, "L2_voltage");
        voltageL3 = new Property<>(instance, 11, 11, Integer.class, "voltageL3", false, "L3_voltage");
        duration = new Property<>(instance, 12, 12, Integer.class, "duration");
        totalElectricity = new Property<>(instance, 13, 13, Integer.class, "totalElectricity", false, "total_electricity");
        temperature = new Property<>(instance, 14, 14, Integer.class, "temperature");
        suspendEVSECode = new Property<>(instance, 15, 15, Integer.class, "suspendEVSECode");
        preparingCode = new Property<>(instance, 16, 16, Integer.class, "preparingCode");
        faultCodes = new Property<>(instance, 17, 17, String.class, "faultCodes");
        // From here the property ids run one above the ordinals (19, 20 and 21), because id 18 is
        // already held by userId.
        chargeDataType = new Property<>(instance, 18, 19, Integer.class, "chargeDataType");
        startTime = new Property<>(instance, 19, 20, String.class, "startTime");
        chargeOrderSeq = new Property<>(instance, 20, 21, String.class, "chargeOrderSeq");

        // The array order matches the ordinals 0 to 20; for example chargeDataType, ordinal 18,
        // sits at index 18. getIdProperty relies on index 0 holding the id property.
        allProperties = new Property[]{property, deviceNumber, userId, portNumber, state, type, currentL1, currentL2, currentL3, voltageL1, voltageL2, voltageL3, duration, totalElectricity, temperature, suspendEVSECode, preparingCode, faultCodes, chargeDataType, startTime, chargeOrderSeq};
    }

    @Override // io.objectbox.EntityInfo
    public final CursorFactory<DeviceChargingDataEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override // io.objectbox.EntityInfo
    public final IdGetter<DeviceChargingDataEntity> getIdGetter() {
        return propertyIdGetter;
    }

    @Override // io.objectbox.EntityInfo
    public final Property<DeviceChargingDataEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override // io.objectbox.EntityInfo
    public final Class<DeviceChargingDataEntity> getEntityClass() {
        return DeviceChargingDataEntity.class;
    }

    @Override // io.objectbox.EntityInfo
    public final String getEntityName() {
        return "DeviceChargingDataEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceChargingDataEntity";
    }

    @Override
    public final int getEntityId() {
        // Entity id 1 in the store model; DeviceConfigEntity_ uses 2.
        return 1;
    }

    @Override
    public final Property<DeviceChargingDataEntity> getIdProperty() {
        // Index 0 is the Property built with isId set to true.
        return allProperties[0];
    }
}
