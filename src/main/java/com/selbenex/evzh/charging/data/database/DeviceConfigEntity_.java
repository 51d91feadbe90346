package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_common.q_2;

import factory.EntityFactory;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import store.CursorFactory;
import store.IdGetter;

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

    /**
     * Here the cursor factory is a q_2 and the id getter an EntityFactory(1), the reverse of the
     * types used in DeviceChargingDataEntity_.
     */
    public static final q_2 cursorFactory;
    public static final EntityFactory propertyIdGetter;
    public static final DeviceConfigEntity_ instance;
    public static final Property<DeviceConfigEntity>[] allProperties;

    static {
        cursorFactory = new q_2(0);
        propertyIdGetter = new EntityFactory(1);
        instance = new DeviceConfigEntity_();

        // The id property is kept only in allProperties.
        Property property = new Property<>(1, "id", "id");

        deviceNumber = new Property<>(2, "deviceNumber", "device_number");
        userId = new Property<>(3, "userId", "user_id");
        portNumber = new Property<>(4, "portNumber", "port_number");
        connectMode = new Property<>(5, "connectMode", "connect_mode");
        chargeMode = new Property<>(6, "chargeMode", "charge_mode");
        cableType = new Property<>(7, "cableType", "cable_type");
        adjustedCurrent = new Property<>(8, "adjustedCurrent", "adjusted_current");
        ratedCurrent = new Property<>(9, "ratedCurrent", "rated_current");
        // Number 10 is skipped. The field is instaChargeEnable, but its stored name is
        // boost_enable.
        instaChargeEnable = new Property<>(11, "instaChargeEnable", "boost_enable");
        powerType = new Property<>(12, "powerType", "power_type");
        carType = new Property<>(13, "carType", "car_type");
        // Lists the id first, then every field in declaration order. A new field has to be added
        // here too.
        allProperties = new Property[]{property, deviceNumber, userId, portNumber, connectMode, chargeMode, cableType, adjustedCurrent, ratedCurrent, instaChargeEnable, powerType, carType};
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
    public final Property<DeviceConfigEntity>[] p() {
        return allProperties;
    }

    @Override // io.objectbox.EntityInfo
    public final Class<DeviceConfigEntity> r() {
        return DeviceConfigEntity.class;
    }

    @Override // io.objectbox.EntityInfo
    public final String y() {
        return "DeviceConfigEntity";
    }
}
