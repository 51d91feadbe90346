package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_vision_common.pa_2;

import datasource.EvDataSource;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import boxinternal.CursorFactory;
import boxinternal.IdGetter;

/**
 * Metadata for DeviceScheduleEntity; every accessor below returns the same static object on each
 * call.
 */
public final class DeviceScheduleEntity_ implements EntityInfo<DeviceScheduleEntity> {

    public static final EvDataSource __CURSOR_FACTORY = new EvDataSource(4);

    public static final pa_2 __ID_GETTER = new pa_2(4);

    /**
     * Built before the static block assigns the properties; it has no constructor body, so it
     * reads none of them while they are still unset.
     */
    public static final DeviceScheduleEntity_ __INSTANCE = new DeviceScheduleEntity_();

    public static final Property<DeviceScheduleEntity> userId;

    public static final Property<DeviceScheduleEntity> deviceNumber;

    public static final Property<DeviceScheduleEntity> enable;

    public static final Property<DeviceScheduleEntity> acrossOver;

    public static final Property<DeviceScheduleEntity> weekdays;

    public static final Property<DeviceScheduleEntity> startTime;

    public static final Property<DeviceScheduleEntity> finishTime;

    public static final Property<DeviceScheduleEntity> limit;

    public static final Property<DeviceScheduleEntity>[] __ALL_PROPERTIES;

    static {
        // The id property is only listed in the array, not kept as its own field
        Property<DeviceScheduleEntity> id = new Property<>(1, "id", "id");
        // userId has number 9 yet is listed second; the array follows the listing order, not these
        // numbers, and each number appears once.
        userId = new Property<>(9, "userId", "userId");
        deviceNumber = new Property<>(2, "deviceNumber", "deviceNumber");
        enable = new Property<>(3, "enable", "enable");
        acrossOver = new Property<>(4, "acrossOver", "acrossOver");
        weekdays = new Property<>(5, "weekdays", "weekdays");
        startTime = new Property<>(6, "startTime", "startTime");
        finishTime = new Property<>(7, "finishTime", "finishTime");
        limit = new Property<>(8, "limit", "limit");
        __ALL_PROPERTIES = new Property[]{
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

    /**
     * Returns the shared array itself, not a copy, so a write into it is seen by every later
     * caller.
     */
    @Override
    public Property<DeviceScheduleEntity>[] p() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DeviceScheduleEntity> r() {
        return DeviceScheduleEntity.class;
    }

    @Override
    public CursorFactory A() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter h() {
        return __ID_GETTER;
    }

    @Override
    public String y() {
        return "DeviceScheduleEntity";
    }
}
