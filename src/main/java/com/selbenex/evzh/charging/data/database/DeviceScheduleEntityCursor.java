/*
 * Writes a DeviceScheduleEntity into the ObjectBox store in two native calls and sets the id the
 * store returns back on the entity. Property ids come from DeviceScheduleEntity_.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceScheduleEntityCursor extends Cursor<DeviceScheduleEntity> {
    public static final IdGetter<DeviceScheduleEntity> ID_GETTER = DeviceScheduleEntity_.__ID_GETTER;

    public static final int __ID_userId = DeviceScheduleEntity_.userId.id;
    public static final int __ID_deviceNumber = DeviceScheduleEntity_.deviceNumber.id;
    public static final int __ID_enable = DeviceScheduleEntity_.enable.id;
    public static final int __ID_acrossOver = DeviceScheduleEntity_.acrossOver.id;
    public static final int __ID_weekdays = DeviceScheduleEntity_.weekdays.id;
    public static final int __ID_startTime = DeviceScheduleEntity_.startTime.id;
    public static final int __ID_finishTime = DeviceScheduleEntity_.finishTime.id;
    public static final int __ID_limit = DeviceScheduleEntity_.limit.id;

    public DeviceScheduleEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceScheduleEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeviceScheduleEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(DeviceScheduleEntity entity) {
        // Values go to the native store in batches; the last call (flag 2) writes the object and returns its id.
        String deviceNumber = entity.getDeviceNumber();
        int __id2 = deviceNumber != null ? __ID_deviceNumber : 0;
        Long userId = entity.getUserId();
        // Only deviceNumber and userId are checked for null. The other six fields are passed
        // without a check, so they are written on every put.
        int __id1 = userId != null ? __ID_userId : 0;
        // Flag 1 opens the object. deviceNumber goes in the first string slot; userId, startTime
        // and finishTime go in the long slots; weekdays, limit and enable go in the int slots,
        // with enable sent as 1 or 0.
        collect313311(this.cursor, 0L, 1, __id2, deviceNumber, 0, null, 0, null, 0,
                null, __id1, __id1 != 0 ? userId.longValue() : 0L, __ID_startTime, entity.getStartTime(), __ID_finishTime, entity.getFinishTime(),
                __ID_weekdays, entity.getWeekdays(), __ID_limit, entity.getLimit(),
                __ID_enable, entity.getEnable() ? 1 : 0, 0, 0.0F, 0, 0.0);
        // acrossOver, sent as 1 or 0, is the one field left. Flag 2 with entity.getId() completes
        // the write, and an id of 0 yields a new one.
        long id = collect004000(this.cursor, entity.getId(), 2,
                __ID_acrossOver, entity.getAcrossOver() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0L);
        entity.setId(id);
        return id;
    }
}
