/*
 * Writes DeviceTempModeEntity objects through an ObjectBox cursor. put hands every field to one
 * native collect call and then writes the returned id back onto the object. The __ID_ constants
 * copy property ids from DeviceTempModeEntity_, so each value is tagged with the id the model
 * knows it by.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceTempModeEntityCursor extends Cursor<DeviceTempModeEntity> {
    public static final IdGetter<DeviceTempModeEntity> ID_GETTER = DeviceTempModeEntity_.__ID_GETTER;

    public static final int __ID_deviceNumber = DeviceTempModeEntity_.deviceNumber.id;
    public static final int __ID_userId = DeviceTempModeEntity_.userId.id;
    public static final int __ID_elapsedRealtime = DeviceTempModeEntity_.elapsedRealtime.id;
    public static final int __ID_startTime = DeviceTempModeEntity_.startTime.id;
    public static final int __ID_type = DeviceTempModeEntity_.type.id;
    public static final int __ID_state = DeviceTempModeEntity_.state.id;

    @Override
    public long getId(DeviceTempModeEntity o) {
        DeviceTempModeEntity entity = (DeviceTempModeEntity) o;
        return entity.getId();
    }

    @Override
    public long put(DeviceTempModeEntity o) {
        DeviceTempModeEntity entity = (DeviceTempModeEntity) o;
        String deviceNumber = entity.getDeviceNumber();
        // A property id of 0 tells collect to skip that slot, so a null deviceNumber is left out
        // rather than written.
        int __id2 = deviceNumber != null ? __ID_deviceNumber : 0;
        // Flag 3 marks the call as both first and complete, so one call stores the whole object.
        // The slots follow the method name: three strings, one byte array, three longs (userId,
        // elapsedRealtime, startTime), three ints (type, state, one unused), a float and a double.
        long id = collect313311(this.cursor, entity.getId(), 3, __id2, deviceNumber, 0, null, 0, null, 0, null, __ID_userId,
                entity.getUserId(), __ID_elapsedRealtime, entity.getElapsedRealtime(), __ID_startTime, entity.getStartTime(), __ID_type,
                entity.getType(), __ID_state, entity.getState(), 0, 0, 0, 0.0F, 0, 0.0);
        // The returned id is written back so that an object put with id 0 carries the id the store
        // assigned.
        entity.setId(id);
        return id;
    }

    public DeviceTempModeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceTempModeEntity_.__INSTANCE, boxStore);
    }

}
