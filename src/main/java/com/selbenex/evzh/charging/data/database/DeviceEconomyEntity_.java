package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_common.q_2;
import com.google.android.gms.internal.mlkit_vision_common.pa_2;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import dbcore.EntityIdGetter;
import dbcore.EvDataSource;

/**
 * Metadata for DeviceEconomyEntity: the shared instance, the property list, and the name and class
 * that the overrides below return.
 */
public final class DeviceEconomyEntity_ implements EntityInfo<DeviceEconomyEntity> {

    public static final pa_2 __CURSOR_FACTORY = new pa_2(1);
    public static final q_2 __ID_GETTER = new q_2(1);
    /**
     * This is built before the static block runs, so every property field is still null while this
     * constructor executes.
     */
    public static final DeviceEconomyEntity_ __INSTANCE = new DeviceEconomyEntity_();

    public static final Property<DeviceEconomyEntity> userId;

    public static final Property<DeviceEconomyEntity> deviceNumber;

    public static final Property<DeviceEconomyEntity> enable;

    public static final Property<DeviceEconomyEntity> acrossOver;

    public static final Property<DeviceEconomyEntity> weekdays;

    public static final Property<DeviceEconomyEntity> startTime;

    public static final Property<DeviceEconomyEntity> finishTime;

    public static final Property<DeviceEconomyEntity> limit;

    public static final Property<DeviceEconomyEntity>[] __ALL_PROPERTIES;

    static {
        // id is a local rather than a field, but it still goes first in __ALL_PROPERTIES.
        Property<DeviceEconomyEntity> id = new Property<>(1, "id", "id");
        userId = new Property<>(2, "userId", "userId");
        deviceNumber = new Property<>(3, "deviceNumber", "deviceNumber");
        enable = new Property<>(4, "enable", "enable");
        acrossOver = new Property<>(5, "acrossOver", "acrossOver");
        weekdays = new Property<>(6, "weekdays", "weekdays");
        startTime = new Property<>(7, "startTime", "startTime");
        finishTime = new Property<>(8, "finishTime", "finishTime");
        limit = new Property<>(9, "limit", "limit");
        __ALL_PROPERTIES = new Property[] {
                id,
                userId,
                deviceNumber,
                enable,
                acrossOver,
                weekdays,
                startTime,
                finishTime,
                limit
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
    public final Property<DeviceEconomyEntity>[] p() {
        // Returns the shared array itself, not a copy; a caller that writes into it changes it for
        // every caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceEconomyEntity> r() {
        return DeviceEconomyEntity.class;
    }

    @Override
    public final String y() {
        // This name is a literal, so renaming the class does not change it.
        return "DeviceEconomyEntity";
    }
}
