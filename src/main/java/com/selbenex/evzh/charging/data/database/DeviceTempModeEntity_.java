package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_common.q_2;

import datasource.EvDataSource;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import boxinternal.CursorFactory;
import boxinternal.IdGetter;

/**
 * Metadata for DeviceTempModeEntity; every accessor below returns the same static object on each
 * call.
 */
public final class DeviceTempModeEntity_ implements EntityInfo<DeviceTempModeEntity> {

    public static final q_2 __CURSOR_FACTORY = new q_2(4);

    public static final EvDataSource __ID_GETTER = new EvDataSource(5);

    public static final DeviceTempModeEntity_ __INSTANCE = new DeviceTempModeEntity_();

    public static final Property<DeviceTempModeEntity> deviceNumber;

    public static final Property<DeviceTempModeEntity> userId;

    public static final Property<DeviceTempModeEntity> elapsedRealtime;

    public static final Property<DeviceTempModeEntity> startTime;

    public static final Property<DeviceTempModeEntity> type;

    public static final Property<DeviceTempModeEntity> state;

    public static final Property<DeviceTempModeEntity>[] __ALL_PROPERTIES;

    static {
        // The id property is only listed in the array, not kept as its own field
        Property<DeviceTempModeEntity> id = new Property<>(1, "id", "id");
        // Here the third string differs from the field name for most properties, for example type
        // becomes "temp_mode_type", unlike the other entities in this package.
        deviceNumber = new Property<>(2, "deviceNumber", "device_number");
        // userId has number 7, the highest, yet is listed third; the array follows the listing
        // order, not these numbers.
        userId = new Property<>(7, "userId", "user_id");
        elapsedRealtime = new Property<>(3, "elapsedRealtime", "elapsed_real_time");
        startTime = new Property<>(4, "startTime", "start_time");
        type = new Property<>(5, "type", "temp_mode_type");
        state = new Property<>(6, "state", "state");
        __ALL_PROPERTIES = new Property[]{
                id,
                deviceNumber,
                userId,
                elapsedRealtime,
                startTime,
                type,
                state
        };
    }

    /**
     * Returns the shared array itself, not a copy, so a write into it is seen by every later
     * caller.
     */
    @Override
    public Property<DeviceTempModeEntity>[] p() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DeviceTempModeEntity> r() {
        return DeviceTempModeEntity.class;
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
        return "DeviceTempModeEntity";
    }

}
