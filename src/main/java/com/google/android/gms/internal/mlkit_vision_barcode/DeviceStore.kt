/*
 * Looks up and upserts the signed-in user's devices in ObjectBox. byNumber matches the device
 * number case-sensitively together with the session user id. store uses it to reuse that row or
 * start a new one, then copies the backend's fields over and saves.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity_
import com.selbenex.evzh.charging.data.model.DeviceInfo
import io.objectbox.Box
import io.objectbox.query.QueryBuilder.StringOrder
import session.AppSession

/** The stored devices of the signed-in user. */
object DeviceStore {
    @JvmStatic
    fun box(): Box<DeviceEntity> = AppDatabase.store.boxFor(DeviceEntity::class.java)

    /** The signed-in user's device with this number, or null. */
    @JvmStatic
    fun byNumber(deviceNumber: String): DeviceEntity? = box().query()
        .equal(DeviceEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE)
        .equal(DeviceEntity_.userId, AppSession.getUserId())
        .build().findFirst()

    /** Stores the backend's device info, updating the user's row for that number or adding one. */
    @JvmStatic
    fun store(info: DeviceInfo) {
        // Reusing the found row keeps its id, so put overwrites it rather than adding a duplicate.
        // Fields not copied below, such as netType or isOfflineBind, keep their stored values.
        val entity = byNumber(info.number) ?: DeviceEntity(deviceNumber = info.number, userId = AppSession.getUserId())
        entity.deviceId = info.id
        entity.aliasNumber = info.aliasNumber
        entity.address = info.address
        entity.hardwareModel = info.hardwareModel
        entity.ratedPower = info.ratedPower
        entity.chargeMode = info.chargeMode
        entity.url = info.url
        entity.powerType = info.powerType
        entity.longitude = info.longitude
        entity.latitude = info.latitude
        entity.softwareCode = info.softwareCode
        entity.softwareVersion = info.softwareVersion
        entity.wireless = info.wireless
        entity.supportChargeShare = info.supportChargeShare
        // Only economyType 1 counts as eco mode; 0, 2 or any other value stores false.
        entity.isEcoMode = info.economyType == 1
        box().put(entity)
    }
}
