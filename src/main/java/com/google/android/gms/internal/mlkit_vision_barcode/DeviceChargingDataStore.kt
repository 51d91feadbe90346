/*
 * Keeps one charging-data row per device number and signed-in user, and copies the backend's
 * latest charging snapshot into it. A row is found by the case-sensitive device number plus the
 * user id, and a new one is created on port 1 when none exists.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity_
import com.selbenex.evzh.charging.data.model.GetChargingDataInfo
import io.objectbox.query.QueryBuilder.StringOrder
import session.AppSession

/** The stored charging data of the user's devices. */
object DeviceChargingDataStore {
    /** Stores the backend's charging data as the device's row (port 1), adding the row when missing. */
    @JvmStatic
    fun store(data: GetChargingDataInfo, deviceNumber: String) {
        val box = AppDatabase.store.boxFor(DeviceChargingDataEntity::class.java)
        val userId = AppSession.getUserId()
        // use closes the query after findFirst; if two rows match, only the first one found is
        // updated.
        val entity = box.query().equal(DeviceChargingDataEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE)
            .equal(DeviceChargingDataEntity_.userId, userId).build().use { it.findFirst() }
            ?: DeviceChargingDataEntity(deviceNumber = deviceNumber, userId = userId, portNumber = 1)
        entity.state = data.status
        entity.currentL1 = data.currentA
        entity.currentL2 = data.currentB
        entity.currentL3 = data.currentC
        entity.voltageL1 = data.voltageA
        entity.voltageL2 = data.voltageB
        entity.voltageL3 = data.voltageC
        entity.duration = data.duration
        entity.totalElectricity = data.electricity
        entity.temperature = data.temperature
        entity.suspendEVSECode = data.suspendCode
        entity.preparingCode = data.preparingCode
        entity.faultCodes = data.faultCode
        // put adds the new row or overwrites the found one. Fields not copied above, such as type
        // or startTime, keep their stored values.
        box.put(entity)
    }
}
