package com.google.android.gms.internal.mlkit_vision_barcode

import android.os.SystemClock
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import com.selbenex.evzh.charging.data.database.DeviceTempModeEntity
import com.selbenex.evzh.charging.data.database.DeviceTempModeEntity_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder.StringOrder
import session.AppSession

/** The stored temporary smart modes (insta charge, solar only, charger share) of the user's devices. */
object DeviceTempModeStore {
    @JvmStatic
    fun box(): Box<DeviceTempModeEntity> = AppDatabase.store.boxFor(DeviceTempModeEntity::class.java)

    /**
     * Stores the mode's state for the device. [restart] (a mode just switched on here) starts its clock now;
     * otherwise an already running mode keeps its start.
     */
    @JvmStatic
    fun store(deviceNumber: String, mode: TempModeEnum, enabled: Boolean, restart: Boolean) {
        val userId = AppSession.getUserId()
        val stored = box().query().equal(DeviceTempModeEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE)
            .equal(DeviceTempModeEntity_.userId, userId).equal(DeviceTempModeEntity_.type, mode.type.toLong())
            .build().findFirst()
        val entity = stored ?: DeviceTempModeEntity(deviceNumber = deviceNumber, userId = userId, type = mode.type)
        if (enabled && (restart || stored?.state != 1)) {
            entity.startTime = System.currentTimeMillis()
            entity.elapsedRealtime = SystemClock.elapsedRealtime()
        }
        entity.state = if (enabled) 1 else 0
        box().put(entity)
    }
}
