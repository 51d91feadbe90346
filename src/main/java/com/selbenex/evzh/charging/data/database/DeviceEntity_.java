package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_vision_common.pa_2;

import dbaccess.EntityAccessor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import dbcore.EntityIdGetter;
import dbcore.EvDataSource;

/**
 * Metadata for DeviceEntity. DeviceEntityCursor reads its property fields to build the slot ids it
 * sends.
 */
public final class DeviceEntity_ implements EntityInfo<DeviceEntity> {

    public static final EntityAccessor __CURSOR_FACTORY = new EntityAccessor(2);
    public static final pa_2 __ID_GETTER = new pa_2(2);
    /**
     * This is created before the static block, so every property field is still null while this
     * constructor runs.
     */
    public static final DeviceEntity_ __INSTANCE = new DeviceEntity_();

    public static final Property<DeviceEntity> deviceId;

    public static final Property<DeviceEntity> aliasNumber;

    public static final Property<DeviceEntity> deviceNumber;

    public static final Property<DeviceEntity> netType;

    public static final Property<DeviceEntity> softwareVersion;

    public static final Property<DeviceEntity> softwareCode;

    public static final Property<DeviceEntity> hardwareVersion;

    public static final Property<DeviceEntity> hardwareModel;

    public static final Property<DeviceEntity> ratedCurrent;

    public static final Property<DeviceEntity> userId;

    public static final Property<DeviceEntity> url;

    public static final Property<DeviceEntity> address;

    public static final Property<DeviceEntity> longitude;
    public static final Property<DeviceEntity> latitude;


    public static final Property<DeviceEntity> portType;

    public static final Property<DeviceEntity> ratedPower;

    public static final Property<DeviceEntity> chargeMode;

    public static final Property<DeviceEntity> powerType;
    public static final Property<DeviceEntity> isOfflineBind;
    public static final Property<DeviceEntity> isEcoMode;
    public static final Property<DeviceEntity> wireless;

    public static final Property<DeviceEntity>[] __ALL_PROPERTIES;

    static {
        Property<DeviceEntity> id = new Property<>(1, "id", "id");
        // Property numbers are not array positions. deviceId is 26 yet listed second, and the
        // numbers jump from 13 to 18, 21 to 26, and then run 27 to 32.
        deviceId = new Property<>(26, "deviceId", "deviceId");
        aliasNumber = new Property<>(2, "aliasNumber", "aliasNumber");
        deviceNumber = new Property<>(3, "deviceNumber", "deviceNumber");
        netType = new Property<>(4, "netType", "netType");
        softwareVersion = new Property<>(7, "softwareVersion", "softwareVersion");
        softwareCode = new Property<>(8, "softwareCode", "softwareCode");
        hardwareVersion = new Property<>(9, "hardwareVersion", "hardwareVersion");
        hardwareModel = new Property<>(10, "hardwareModel", "hardwareModel");
        ratedCurrent = new Property<>(11, "ratedCurrent", "ratedCurrent");
        userId = new Property<>(12, "userId", "userId");
        url = new Property<>(13, "url", "url");
        address = new Property<>(18, "address", "address");
        longitude = new Property<>(19, "longitude", "longitude");
        latitude = new Property<>(20, "latitude", "latitude");
        portType = new Property<>(21, "portType", "portType");
        ratedPower = new Property<>(27, "ratedPower", "ratedPower");
        chargeMode = new Property<>(28, "chargeMode", "chargeMode");
        powerType = new Property<>(29, "powerType", "powerType");
        isOfflineBind = new Property<>(30, "isOfflineBind", "isOfflineBind");
        isEcoMode = new Property<>(31, "isEcoMode", "isEcoMode");
        wireless = new Property<>(32, "wireless", "wireless");
        // This array lists id first and deviceId second, independent of the numbers. p() returns
        // this array.
        __ALL_PROPERTIES = new Property[] {
                id,
                deviceId,
                aliasNumber,
                deviceNumber,
                netType,
                softwareVersion,
                softwareCode,
                hardwareVersion,
                hardwareModel,
                ratedCurrent,
                userId,
                url,
                address,
                longitude,
                latitude,
                portType,
                ratedPower,
                chargeMode,
                powerType,
                isOfflineBind,
                isEcoMode,
                wireless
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
    public final Property<DeviceEntity>[] p() {
        // Returns the same shared array on each call, without copying it.
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceEntity> r() {
        return DeviceEntity.class;
    }

    @Override
    public final String y() {
        // This name is a literal, so it does not follow a class rename.
        return "DeviceEntity";
    }
}
