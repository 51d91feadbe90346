/*
 * Mirrors a device's eco time ranges into ObjectBox for the signed-in user. Each store call wipes
 * that user's rows for the device number, then writes one row per range, so afterwards the stored
 * set is the last list given.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.database.DeviceEconomyEntity
import com.selbenex.evzh.charging.data.database.DeviceEconomyEntity_
import com.velmetec.charger.library.model.CostEffectiveTimeRange
import io.objectbox.Box
import io.objectbox.query.QueryBuilder.StringOrder
import session.AppSession

/** The stored eco (cost-effective) time ranges of the signed-in user's devices. */
object DeviceEconomyStore {
    @JvmStatic
    fun box(): Box<DeviceEconomyEntity> = AppDatabase.store.boxFor(DeviceEconomyEntity::class.java)

    /** Replaces the device's stored eco ranges with [list]. */
    @JvmStatic
    fun store(deviceNumber: String, list: List<CostEffectiveTimeRange>) {
        val userId = AppSession.getUserId()
        // Removal comes first so that ranges dropped from the list do not linger; an empty list
        // leaves the device with no rows.
        box().query().equal(DeviceEconomyEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE)
            .equal(DeviceEconomyEntity_.userId, userId).build().remove()
        box().put(list.map {
            DeviceEconomyEntity(
                userId = userId, deviceNumber = deviceNumber, enable = it.isEnable, acrossOver = it.isAcrossOver,
                weekdays = it.weekdays, startTime = it.from, finishTime = it.to, limit = it.limit
            )
        })
    }
}
