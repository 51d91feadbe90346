/*
 * Keeps the one ObjectBox store and six LiveData queries over it, each limited to rows whose
 * userId matches the signed-in user. store must be assigned before initLiveData runs, and
 * initLiveData before any LiveData field is read; each rerun swaps in new LiveData objects.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity_
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity_
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity_
import com.selbenex.evzh.charging.data.database.DeviceEconomyEntity
import com.selbenex.evzh.charging.data.database.DeviceEconomyEntity_
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity_
import com.selbenex.evzh.charging.data.database.DeviceTempModeEntity
import com.selbenex.evzh.charging.data.database.DeviceTempModeEntity_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import session.AppSession

/** The app's ObjectBox store, opened once at start, and the signed-in user's live queries on it. */
object AppDatabase {
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException,
     * and initLiveData reads it for every box.
     */
    lateinit var store: BoxStore

    /**
     * These stay unset until initLiveData; any observer reading one earlier gets
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceEntityLiveData: ObjectBoxLiveData<DeviceEntity>
    lateinit var deviceChargingDataLiveData: ObjectBoxLiveData<DeviceChargingDataEntity>
    lateinit var deviceTempModeLiveData: ObjectBoxLiveData<DeviceTempModeEntity>
    lateinit var deviceScheduleListLiveData: ObjectBoxLiveData<DeviceScheduleEntity>
    lateinit var deviceEconomyListLiveData: ObjectBoxLiveData<DeviceEconomyEntity>
    lateinit var deviceConfigEntityLiveData: ObjectBoxLiveData<DeviceConfigEntity>

    /** Points the live queries at the signed-in user (after login or at start). */
    @JvmStatic
    fun initLiveData() {
        // Read once, so all six queries filter on the same id; with id 7, deviceEntityLiveData
        // emits only DeviceEntity rows whose userId is 7.
        val userId = AppSession.getUserId()
        // Reassigning leaves objects already handed out unchanged: observers of the previous
        // LiveData keep the previous user's query, so they must observe the new field after a user
        // change.
        deviceEntityLiveData = ObjectBoxLiveData(
            store.boxFor(DeviceEntity::class.java).query().equal(DeviceEntity_.userId, userId).build()
        )
        deviceChargingDataLiveData = ObjectBoxLiveData(
            store.boxFor(DeviceChargingDataEntity::class.java).query().equal(DeviceChargingDataEntity_.userId, userId).build()
        )
        deviceTempModeLiveData = ObjectBoxLiveData(
            store.boxFor(DeviceTempModeEntity::class.java).query().equal(DeviceTempModeEntity_.userId, userId).build()
        )
        deviceScheduleListLiveData = ObjectBoxLiveData(
            store.boxFor(DeviceScheduleEntity::class.java).query().equal(DeviceScheduleEntity_.userId, userId).build()
        )
        deviceEconomyListLiveData = ObjectBoxLiveData(
            store.boxFor(DeviceEconomyEntity::class.java).query().equal(DeviceEconomyEntity_.userId, userId).build()
        )
        deviceConfigEntityLiveData = ObjectBoxLiveData(
            store.boxFor(DeviceConfigEntity::class.java).query().equal(DeviceConfigEntity_.userId, userId).build()
        )
    }
}
