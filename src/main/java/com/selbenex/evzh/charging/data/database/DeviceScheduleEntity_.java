/*
 * Describes DeviceScheduleEntity to the ObjectBox store. It holds one Property per stored field,
 * an array of all of them with id first, and the cursor factory and id getter the store uses to
 * build cursors and read ids. The static block builds every Property against the shared
 * __INSTANCE, so the single fields and the array hold the same objects. getIdProperty reads slot 0
 * of that array.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceScheduleEntity_ implements EntityInfo<DeviceScheduleEntity> {

    public static final CursorFactory<DeviceScheduleEntity> __CURSOR_FACTORY = DeviceScheduleEntityCursor::new;

    public static final IdGetter<DeviceScheduleEntity> __ID_GETTER = DeviceScheduleEntity::getId;

    /**
     * __INSTANCE is declared above the static block because static initializers run in text order,
     * so it is already set when each Property is built with it; below the block the properties
     * would get a null owner.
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
        Property<DeviceScheduleEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        // The second argument is the ordinal, which must equal the slot in __ALL_PROPERTIES, and
        // the third is the property id in the stored model. The two need not agree: userId sits at
        // ordinal 1 but has id 9. Long.class lets userId hold null.
        userId = new Property<>(__INSTANCE, 1, 9, Long.class, "userId");
        deviceNumber = new Property<>(__INSTANCE, 2, 2, String.class, "deviceNumber");
        enable = new Property<>(__INSTANCE, 3, 3, boolean.class, "enable");
        acrossOver = new Property<>(__INSTANCE, 4, 4, boolean.class, "acrossOver");
        weekdays = new Property<>(__INSTANCE, 5, 5, byte.class, "weekdays");
        startTime = new Property<>(__INSTANCE, 6, 6, int.class, "startTime");
        finishTime = new Property<>(__INSTANCE, 7, 7, int.class, "finishTime");
        limit = new Property<>(__INSTANCE, 8, 8, byte.class, "limit");
        // Order here must follow the ordinals 0 through 8, since getIdProperty takes slot 0 as the
        // id.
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

    @Override
    public final Property<DeviceScheduleEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceScheduleEntity> getEntityClass() {
        return DeviceScheduleEntity.class;
    }

    @Override
    public final CursorFactory<DeviceScheduleEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DeviceScheduleEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final String getEntityName() {
        return "DeviceScheduleEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceScheduleEntity";
    }

    @Override
    public final int getEntityId() {
        return 7;
    }

    @Override
    public final Property<DeviceScheduleEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }
}
