/*
 * ObjectBox metadata for DeviceConfigEntity, built in one static block. Each stored field gets a
 * Property with an ordinal, a property id and a store name, and all twelve are listed in
 * allProperties. The EntityInfo methods hand back these statics, and DeviceConfigEntityCursor
 * copies its ids from them, so the ids here are the ones sent with each value on put. The entity
 * has id 2.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceConfigEntity_ implements EntityInfo<DeviceConfigEntity> {
    public static final Property<DeviceConfigEntity> deviceNumber;
    public static final Property<DeviceConfigEntity> userId;
    public static final Property<DeviceConfigEntity> portNumber;
    public static final Property<DeviceConfigEntity> connectMode;
    public static final Property<DeviceConfigEntity> chargeMode;
    public static final Property<DeviceConfigEntity> cableType;
    public static final Property<DeviceConfigEntity> adjustedCurrent;
    public static final Property<DeviceConfigEntity> ratedCurrent;
    public static final Property<DeviceConfigEntity> instaChargeEnable;
    public static final Property<DeviceConfigEntity> powerType;

    public static final Property<DeviceConfigEntity> carType;

    public static final CursorFactory<DeviceConfigEntity> cursorFactory;
    public static final IdGetter<DeviceConfigEntity> propertyIdGetter;
    public static final DeviceConfigEntity_ instance;
    public static final Property<DeviceConfigEntity>[] allProperties;

    static {
        cursorFactory = DeviceConfigEntityCursor::new;
        propertyIdGetter = DeviceConfigEntity::getId;
        instance = new DeviceConfigEntity_();

        // The id property has isId set to true and no field of its own; getIdProperty reaches it
        // as allProperties[0].
        Property property = new Property<>(instance, 0, 1, long.class, "id", true, "id");

        deviceNumber = new Property<>(instance, 1, 2, String.class, "deviceNumber", false, "device_number");
        // userId and the int properties after it use primitive types, so the cursor writes them on
        // every put without a null check.
        userId = new Property<>(instance, 2, 3, long.class, "userId", false, "user_id");
        portNumber = new Property<>(instance, 3, 4, int.class, "portNumber", false, "port_number");
        connectMode = new Property<>(instance, 4, 5, int.class, "connectMode", false, "connect_mode");
        chargeMode = new Property<>(instance, 5, 6, int.class, "chargeMode", false, "charge_mode");
        cableType = new Property<>(instance, 6, 7, int.class, "cableType", false, "cable_type");
        adjustedCurrent = new Property<>(instance, 7, 8, int.class, "adjustedCurrent", false, "adjusted_current");
        ratedCurrent = new Property<>(instance, 8, 9, int.class, "ratedCurrent", false, "rated_current");
        // Property id 10 is skipped: instaChargeEnable takes 11 while its ordinal is 9, so
        // ordinals and ids differ by two from here up to carType (ordinal 11, id 13). Its store
        // name is boost_enable rather than the field name.
        instaChargeEnable = new Property<>(instance, 9, 11, int.class, "instaChargeEnable", false, "boost_enable");
        // powerType and carType are Integer, the only nullable numeric properties in this entity.
        powerType = new Property<>(instance, 10, 12, Integer.class, "powerType", false, "power_type");
        carType = new Property<>(instance, 11, 13, Integer.class, "carType", false, "car_type");
        // The array positions equal the ordinals 0 to 11.
        allProperties = new Property[]{property, deviceNumber, userId, portNumber, connectMode, chargeMode, cableType, adjustedCurrent, ratedCurrent, instaChargeEnable, powerType, carType};
    }

    @Override // io.objectbox.EntityInfo
    public final CursorFactory<DeviceConfigEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override // io.objectbox.EntityInfo
    public final IdGetter<DeviceConfigEntity> getIdGetter() {
        return propertyIdGetter;
    }

    @Override // io.objectbox.EntityInfo
    public final Property<DeviceConfigEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override // io.objectbox.EntityInfo
    public final Class<DeviceConfigEntity> getEntityClass() {
        return DeviceConfigEntity.class;
    }

    @Override // io.objectbox.EntityInfo
    public final String getEntityName() {
        return "DeviceConfigEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceConfigEntity";
    }

    @Override
    public final int getEntityId() {
        // Entity id 2, distinct from the 1 used by DeviceChargingDataEntity_.
        return 2;
    }

    @Override
    public final Property<DeviceConfigEntity> getIdProperty() {
        return allProperties[0];
    }
}
