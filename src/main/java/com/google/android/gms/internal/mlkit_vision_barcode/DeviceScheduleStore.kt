package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity_
import com.velmetec.charger.library.model.ScheduledChargeTimeRange
import io.objectbox.Box
import io.objectbox.query.QueryBuilder.StringOrder
import session.AppSession
import java.util.Locale

/** The stored charging schedules of the signed-in user's devices. */
object DeviceScheduleStore {
    @JvmStatic
    fun box(): Box<DeviceScheduleEntity> = AppDatabase.store.boxFor(DeviceScheduleEntity::class.java)

    @JvmStatic
    fun byNumber(deviceNumber: String): List<DeviceScheduleEntity> = box().query()
        .equal(DeviceScheduleEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE)
        .equal(DeviceScheduleEntity_.userId, AppSession.getUserId())
        .build().find()

    /** Start and finish as "HH:mm" (the times are minutes of the day). */
    @JvmStatic
    fun startAndFinish(entity: DeviceScheduleEntity): Pair<String, String> = hhmm(entity.startTime) to hhmm(entity.finishTime)

    /** Replaces the current device's stored schedules with [list]. */
    @JvmStatic
    fun store(list: List<ScheduledChargeTimeRange>) {
        val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
        box().remove(byNumber(deviceNumber))
        box().put(list.map { toEntity(it) })
    }

    /** The range as a schedule row of the current device. */
    @JvmStatic
    fun toEntity(range: ScheduledChargeTimeRange) = DeviceScheduleEntity(
        userId = AppSession.getUserId(), deviceNumber = CurrentDevice.device?.deviceNumber ?: "", enable = range.isEnable,
        acrossOver = range.isAcrossOver, weekdays = range.weekdays, startTime = range.from,
        finishTime = range.to, limit = range.limit
    )

    @JvmStatic
    fun toRange(entity: DeviceScheduleEntity) = ScheduledChargeTimeRange(
        entity.enable, entity.acrossOver, entity.weekdays, entity.startTime, entity.finishTime, entity.limit
    )

    private fun hhmm(minutes: Int) = String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
}
