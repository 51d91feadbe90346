/*
 * ObjectBox cursor that writes a DeviceEconomyEntity in two native collect calls, using property
 * ids copied from DeviceEconomyEntity_ when the class loads. The first call carries the string,
 * long and int slots. The second closes the put with the id and acrossOver, and the returned id is
 * written back onto the entity.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceEconomyEntityCursor extends Cursor<DeviceEconomyEntity> {
    public static final IdGetter<DeviceEconomyEntity> idGetter;
    public static final int userIdId;
    public static final int deviceNumberId;
    public static final int enableId;
    public static final int acrossOverId;
    public static final int weekdaysId;
    public static final int startTimeId;
    public static final int finishTimeId;
    public static final int limitId;

    @Override
    public final long getId(DeviceEconomyEntity o) {
        DeviceEconomyEntity deviceEconomyEntity = (DeviceEconomyEntity) o;
        // This has no effect beyond throwing NullPointerException when idGetter is null.
        idGetter.getClass();
        return deviceEconomyEntity.getId();
    }

    @Override
    public final long put(DeviceEconomyEntity o) {
        DeviceEconomyEntity deviceEconomyEntity = (DeviceEconomyEntity) o;
        String deviceNumber = deviceEconomyEntity.getDeviceNumber();
        int deviceNumberProp = deviceNumber != null ? deviceNumberId : 0;
        Long userId = deviceEconomyEntity.getUserId();
        int userIdProp = userId != null ? userIdId : 0;
        // Only deviceNumber and userId can be skipped with id 0 when null. userId, startTime and
        // finishTime fill the long slots, and weekdays, limit and enable fill the int slots, with
        // enable stored as 1 for true and 0 for false.
        collect313311(this.cursor, 0L, 1, deviceNumberProp, deviceNumber, 0, null, 0, null, 0, null, userIdProp, userIdProp != 0 ? userId.longValue() : 0L, DeviceEconomyEntityCursor.startTimeId, deviceEconomyEntity.getStartTime(), finishTimeId, deviceEconomyEntity.getFinishTime(), DeviceEconomyEntityCursor.weekdaysId, deviceEconomyEntity.getWeekdays(), DeviceEconomyEntityCursor.limitId, deviceEconomyEntity.getLimit(), enableId, deviceEconomyEntity.getEnable() ? 1 : 0, 0, 0.0f, 0, 0.0d);

        // acrossOver becomes 1L or 0L; the three other long slots have id 0 and are not written.
        long newId = collect004000(this.cursor, deviceEconomyEntity.getId(), 2, acrossOverId, deviceEconomyEntity.getAcrossOver() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0L);
        // This keeps the entity tied to its stored record, so the next put updates it instead of
        // inserting a new one.
        deviceEconomyEntity.setId(newId);
        return newId;
    }

    public DeviceEconomyEntityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DeviceEconomyEntity_.__INSTANCE, boxStore);
    }

    static {
        idGetter = DeviceEconomyEntity_.__ID_GETTER;
        userIdId = DeviceEconomyEntity_.userId.id;
        deviceNumberId = DeviceEconomyEntity_.deviceNumber.id;
        enableId = DeviceEconomyEntity_.enable.id;
        acrossOverId = DeviceEconomyEntity_.acrossOver.id;
        weekdaysId = DeviceEconomyEntity_.weekdays.id;
        startTimeId = DeviceEconomyEntity_.startTime.id;
        finishTimeId = DeviceEconomyEntity_.finishTime.id;
        limitId = DeviceEconomyEntity_.limit.id;
    }
}
