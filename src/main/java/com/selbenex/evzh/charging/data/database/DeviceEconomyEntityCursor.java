package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_common.q_2;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Writes DeviceEconomyEntity rows in two collect calls: flag 1 opens the put and flag 2 completes
 * it.
 */
public final class DeviceEconomyEntityCursor extends Cursor<DeviceEconomyEntity> {
    public static final q_2 idGetter;
    public static final int userIdId;
    public static final int deviceNumberId;
    public static final int enableId;
    public static final int acrossOverId;
    public static final int weekdaysId;
    public static final int startTimeId;
    public static final int finishTimeId;
    public static final int limitId;

    @Override
    public final long b(Object o) {
        DeviceEconomyEntity deviceEconomyEntity = (DeviceEconomyEntity) o;
        idGetter.getClass();
        return deviceEconomyEntity.getId();
    }

    @Override
    public final long h(Object o) {
        DeviceEconomyEntity deviceEconomyEntity = (DeviceEconomyEntity) o;
        String deviceNumber = deviceEconomyEntity.getDeviceNumber();
        int deviceNumberProp = deviceNumber != null ? deviceNumberId : 0;
        Long userId = deviceEconomyEntity.getUserId();
        // userId is nullable and skipped when null, while deviceNumber is handled the same way.
        int userIdProp = userId != null ? userIdId : 0;
        // startTime, finishTime and weekdays fill the long slots, and limit and enable fill the
        // int slots. enable is stored as 1 or 0.
        collect313311(this.b, 0L, 1, deviceNumberProp, deviceNumber, 0, null, 0, null, 0, null, userIdProp, userIdProp != 0 ? userId.longValue() : 0L, DeviceEconomyEntityCursor.startTimeId, deviceEconomyEntity.getStartTime(), finishTimeId, deviceEconomyEntity.getFinishTime(), DeviceEconomyEntityCursor.weekdaysId, deviceEconomyEntity.getWeekdays(), DeviceEconomyEntityCursor.limitId, deviceEconomyEntity.getLimit(), enableId, deviceEconomyEntity.isEnable() ? 1 : 0, 0, 0.0f, 0, 0.0d);

        // Only acrossOver is written here, as 1 or 0. The other three slots have id 0 and are
        // ignored.
        long newId = collect004000(this.b, deviceEconomyEntity.getId(), 2, acrossOverId, deviceEconomyEntity.isAcrossOver() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0L);
        deviceEconomyEntity.setId(newId);
        return newId;
    }

    public DeviceEconomyEntityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DeviceEconomyEntity_.instance, boxStore);
    }

    static {
        idGetter = DeviceEconomyEntity_.propertyIdGetter;
        userIdId = DeviceEconomyEntity_.userId.a;
        deviceNumberId = DeviceEconomyEntity_.deviceNumber.a;
        enableId = DeviceEconomyEntity_.enable.a;
        acrossOverId = DeviceEconomyEntity_.acrossOver.a;
        weekdaysId = DeviceEconomyEntity_.weekdays.a;
        startTimeId = DeviceEconomyEntity_.startTime.a;
        finishTimeId = DeviceEconomyEntity_.finishTime.a;
        limitId = DeviceEconomyEntity_.limit.a;
    }
}
