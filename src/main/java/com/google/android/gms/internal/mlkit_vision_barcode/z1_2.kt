package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity_
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import session.AppSession

/** The app's ObjectBox store, opened once at start, and the signed-in user's live queries on it. */
object z1_2 {
    lateinit var a: BoxStore

    lateinit var deviceEntityLiveData: ObjectBoxLiveData<DeviceEntity>
    lateinit var deviceChargingDataLiveData: ObjectBoxLiveData<DeviceChargingDataEntity>

    /** Points the live queries at the signed-in user (after login or at start). */
    @JvmStatic
    fun b() {
        val userId = AppSession.getUserId()
        deviceEntityLiveData = ObjectBoxLiveData(
            a.boxFor(DeviceEntity::class.java).query().equal(DeviceEntity_.userId, userId).build()
        )
        deviceChargingDataLiveData = ObjectBoxLiveData(
            a.boxFor(DeviceChargingDataEntity::class.java).query().equal(DeviceChargingDataEntity_.userId, userId).build()
        )
    }
}
