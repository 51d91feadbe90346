/*
 * Describes to the ObjectBox store how DeviceEconomyEntity objects are laid out. It holds one
 * Property per persisted field, the factory that builds DeviceEconomyEntityCursor for writes, and
 * the getter that reads an object's id. Everything is built once when the class loads, and the
 * interface methods return those same shared objects rather than new ones.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceEconomyEntity_ implements EntityInfo<DeviceEconomyEntity> {

    public static final CursorFactory<DeviceEconomyEntity> __CURSOR_FACTORY = DeviceEconomyEntityCursor::new;
    public static final IdGetter<DeviceEconomyEntity> __ID_GETTER = DeviceEconomyEntity::getId;
    /**
     * Must stay above the static block. Java runs static initializers in textual order, so
     * __INSTANCE already exists when each Property below is given it as its owner; placed after
     * the block, every Property would hold null.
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
        // Each Property takes its ordinal (its index in __ALL_PROPERTIES), then its model id, type
        // and name. Here every model id is the ordinal plus one; for example limit is ordinal 8
        // and id 9. The id property is marked as the key and is reachable only through the array
        // and getIdProperty.
        Property<DeviceEconomyEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        userId = new Property<>(__INSTANCE, 1, 2, Long.class, "userId");
        deviceNumber = new Property<>(__INSTANCE, 2, 3, String.class, "deviceNumber");
        enable = new Property<>(__INSTANCE, 3, 4, boolean.class, "enable");
        acrossOver = new Property<>(__INSTANCE, 4, 5, boolean.class, "acrossOver");
        weekdays = new Property<>(__INSTANCE, 5, 6, byte.class, "weekdays");
        startTime = new Property<>(__INSTANCE, 6, 7, int.class, "startTime");
        finishTime = new Property<>(__INSTANCE, 7, 8, int.class, "finishTime");
        limit = new Property<>(__INSTANCE, 8, 9, byte.class, "limit");
        // Entries must follow the ordinals given above, since index 0 is read back as the id
        // property.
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
    public final CursorFactory<DeviceEconomyEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DeviceEconomyEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final Property<DeviceEconomyEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceEconomyEntity> getEntityClass() {
        return DeviceEconomyEntity.class;
    }

    @Override
    public final String getEntityName() {
        return "DeviceEconomyEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceEconomyEntity";
    }

    @Override
    public final int getEntityId() {
        // Model id of this entity type. DeviceEntity_, DeviceModbusEntity_ and
        // DeviceOtherConfigEntity_ return 4, 5 and 6, so the numbers are distinct among the types
        // shown.
        return 3;
    }

    @Override
    public final Property<DeviceEconomyEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }
}
