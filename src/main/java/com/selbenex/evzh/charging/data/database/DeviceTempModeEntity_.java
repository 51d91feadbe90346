/*
 * Describes DeviceTempModeEntity to the ObjectBox store. It holds a Property for each stored
 * field, the full array with id first, and the factory and id getter the store uses. The static
 * block builds every Property against __INSTANCE. DeviceTempModeEntityCursor reads each Property's
 * id when it writes values, so the ids set here decide how values are tagged.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceTempModeEntity_ implements EntityInfo<DeviceTempModeEntity> {

    public static final CursorFactory<DeviceTempModeEntity> __CURSOR_FACTORY = DeviceTempModeEntityCursor::new;

    public static final IdGetter<DeviceTempModeEntity> __ID_GETTER = DeviceTempModeEntity::getId;

    /**
     * This must stay above the static block so it is non-null when the properties are built with
     * it.
     */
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
        Property<DeviceTempModeEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        // The trailing argument is the name the field is stored under, so deviceNumber is kept as
        // device_number. state is built without one and keeps its field name.
        deviceNumber = new Property<>(__INSTANCE, 1, 2, String.class, "deviceNumber", false, "device_number");
        // userId is a primitive long, and the cursor always writes it under its id. Its property
        // id is 7 while its ordinal is 2.
        userId = new Property<>(__INSTANCE, 2, 7, long.class, "userId", false, "user_id");
        elapsedRealtime = new Property<>(__INSTANCE, 3, 3, long.class, "elapsedRealtime", false, "elapsed_real_time");
        startTime = new Property<>(__INSTANCE, 4, 4, long.class, "startTime", false, "start_time");
        // type is stored as temp_mode_type, so that name, not "type", is what the store sees.
        type = new Property<>(__INSTANCE, 5, 5, int.class, "type", false, "temp_mode_type");
        state = new Property<>(__INSTANCE, 6, 6, int.class, "state");
        // Array order must match the ordinals 0 to 6, since getIdProperty reads slot 0.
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

    @Override
    public final Property<DeviceTempModeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceTempModeEntity> getEntityClass() {
        return DeviceTempModeEntity.class;
    }

    @Override
    public final CursorFactory<DeviceTempModeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DeviceTempModeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final String getEntityName() {
        return "DeviceTempModeEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceTempModeEntity";
    }

    @Override
    public final int getEntityId() {
        return 8;
    }

    @Override
    public final Property<DeviceTempModeEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }
}
