package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_common.q_2;
import com.google.android.gms.internal.mlkit_vision_common.pa_2;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import dbcore.EntityIdGetter;
import dbcore.EvDataSource;

/**
 * Metadata for DeviceOtherConfigEntity. Array order follows declaration, not property number.
 */
public final class DeviceOtherConfigEntity_ implements EntityInfo<DeviceOtherConfigEntity> {

    public static final pa_2 __CURSOR_FACTORY = new pa_2(3);
    public static final q_2 __ID_GETTER = new q_2(3);
    /**
     * This is created before the static block, so the property fields are still null during its
     * construction.
     */
    public static final DeviceOtherConfigEntity_ __INSTANCE = new DeviceOtherConfigEntity_();

    public static final Property<DeviceOtherConfigEntity> userId;
    public static final Property<DeviceOtherConfigEntity> deviceNumber;

    public static final Property<DeviceOtherConfigEntity> softVersion;
    public static final Property<DeviceOtherConfigEntity> inverterCapacityDouble;
    public static final Property<DeviceOtherConfigEntity> autoLockState;
    public static final Property<DeviceOtherConfigEntity> alwaysLockState;
    public static final Property<DeviceOtherConfigEntity> deviceNet;
    public static final Property<DeviceOtherConfigEntity> device4GStrength;
    public static final Property<DeviceOtherConfigEntity> accessMode;

    public static final Property<DeviceOtherConfigEntity> lastMode;

    public static final Property<DeviceOtherConfigEntity>[] __ALL_PROPERTIES;

    static {
        Property<DeviceOtherConfigEntity> id = new Property<>(1, "id", "id");
        // userId is number 9 yet listed second. Numbers 10 and 11 come after device4GStrength at
        // 8.
        userId = new Property<>(9, "userId", "userId");
        deviceNumber = new Property<>(2, "deviceNumber", "deviceNumber");
        softVersion = new Property<>(3, "softVersion", "softVersion");
        inverterCapacityDouble = new Property<>(4, "inverterCapacityDouble", "inverterCapacityDouble");
        autoLockState = new Property<>(5, "autoLockState", "autoLockState");
        alwaysLockState = new Property<>(6, "alwaysLockState", "alwaysLockState");
        deviceNet = new Property<>(7, "deviceNet", "deviceNet");
        device4GStrength = new Property<>(8, "device4GStrength", "device4GStrength");
        accessMode = new Property<>(10, "accessMode", "accessMode");
        lastMode = new Property<>(11, "lastMode", "lastMode");
        __ALL_PROPERTIES = new Property[] {
                id,
                userId,
                deviceNumber,
                softVersion,
                inverterCapacityDouble,
                autoLockState,
                alwaysLockState,
                deviceNet,
                device4GStrength,
                accessMode,
                lastMode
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
    public final Property<DeviceOtherConfigEntity>[] p() {
        // Returns the shared array without copying it.
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceOtherConfigEntity> r() {
        return DeviceOtherConfigEntity.class;
    }

    @Override
    public final String y() {
        // This name is a literal, so it is not updated by a class rename.
        return "DeviceOtherConfigEntity";
    }
}
