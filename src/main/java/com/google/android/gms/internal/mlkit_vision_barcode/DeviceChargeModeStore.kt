package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity_
import io.objectbox.query.QueryBuilder.StringOrder
import session.AppSession

/** The stored charge mode of the user's devices. */
object DeviceChargeModeStore {
    /** Stores [mode] (its local code) as the device's charge mode; [create] adds the config row when missing. */
    @JvmStatic
    fun store(mode: ChargeModeEnum, deviceNumber: String, create: Boolean) {
        val box = AppDatabase.store.boxFor(DeviceConfigEntity::class.java)
        val userId = AppSession.getUserId()
        val entity = box.query().equal(DeviceConfigEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE)
            .equal(DeviceConfigEntity_.userId, userId).build().findFirst()
            ?: if (create) DeviceConfigEntity(deviceNumber = deviceNumber, userId = userId) else return
        entity.chargeMode = mode.local
        box.put(entity)
    }
}
