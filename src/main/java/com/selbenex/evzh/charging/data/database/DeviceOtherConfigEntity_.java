/*
 * Describes to the ObjectBox store how DeviceOtherConfigEntity objects are laid out: one Property
 * for each of its 11 persisted fields, the factory for DeviceOtherConfigEntityCursor and the id
 * getter. The cursor labels each written value with the id of the matching Property here. All
 * objects are built once at class load and shared by the interface methods.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceOtherConfigEntity_ implements EntityInfo<DeviceOtherConfigEntity> {

    public static final CursorFactory<DeviceOtherConfigEntity> __CURSOR_FACTORY = DeviceOtherConfigEntityCursor::new;
    public static final IdGetter<DeviceOtherConfigEntity> __ID_GETTER = DeviceOtherConfigEntity::getId;
    /**
     * Must come before the static block, since static initializers run in textual order and each
     * Property takes __INSTANCE as its owner.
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
        Property<DeviceOtherConfigEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        // Ordinal and model id differ here: userId is ordinal 1 but id 9, and from accessMode on
        // the id is the ordinal plus one. The cursor uses the model id.
        userId = new Property<>(__INSTANCE, 1, 9, Long.class, "userId");
        deviceNumber = new Property<>(__INSTANCE, 2, 2, String.class, "deviceNumber");
        softVersion = new Property<>(__INSTANCE, 3, 3, String.class, "softVersion");
        // inverterCapacityDouble, accessMode and lastMode are primitives, so they can never be
        // null and the cursor writes them on every put. The other fields use boxed types or String
        // and may be absent.
        inverterCapacityDouble = new Property<>(__INSTANCE, 4, 4, double.class, "inverterCapacityDouble");
        autoLockState = new Property<>(__INSTANCE, 5, 5, Integer.class, "autoLockState");
        alwaysLockState = new Property<>(__INSTANCE, 6, 6, Integer.class, "alwaysLockState");
        deviceNet = new Property<>(__INSTANCE, 7, 7, Integer.class, "deviceNet");
        device4GStrength = new Property<>(__INSTANCE, 8, 8, Integer.class, "device4GStrength");
        accessMode = new Property<>(__INSTANCE, 9, 10, int.class, "accessMode");
        lastMode = new Property<>(__INSTANCE, 10, 11, int.class, "lastMode");
        // Order must match the ordinals 0 to 10, because getIdProperty reads index 0.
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
    public final CursorFactory<DeviceOtherConfigEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DeviceOtherConfigEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final Property<DeviceOtherConfigEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceOtherConfigEntity> getEntityClass() {
        return DeviceOtherConfigEntity.class;
    }

    @Override
    public final String getEntityName() {
        return "DeviceOtherConfigEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceOtherConfigEntity";
    }

    @Override
    public final int getEntityId() {
        // Model id of this entity type, different from the 3, 4 and 5 of the other entity infos
        // shown.
        return 6;
    }

    @Override
    public final Property<DeviceOtherConfigEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }
}
