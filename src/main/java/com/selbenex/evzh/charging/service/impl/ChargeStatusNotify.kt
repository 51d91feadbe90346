/*
 * Stores a live charging reading from a charger notify in ObjectBox for the signed-in user. The
 * record is looked up by user id plus case-sensitive device number and is created when absent.
 * statusNotify looks up the same row and updates its state fields, while this function fills in
 * the measurements.
 */
package com.selbenex.evzh.charging.service.impl

import com.velmetec.charger.library.notify.DeviceChargeStatusNotify
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.google.android.gms.internal.mlkit_vision_barcode.ChargingDataHelper
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity_
import io.objectbox.query.QueryBuilder.StringOrder
import logging2.LogFacade
import session.AppSession

internal fun chargeStatusNotify(notify: DeviceChargeStatusNotify?) {
    LogFacade.debug("NotificationListener chargeStatusNotify=${notify?.original}")
    if (notify == null) {
        return
    }
    // -1 means no user is signed in, so the reading is dropped without saving anything.
    val userId = AppSession.get().currentUserId()
    // 用户ID不存在
    if (userId == -1L) {
        return // 直接抛弃用户当前的充电信息
    }

    val objectBoxEntity = AppDatabase.store.boxFor(DeviceChargingDataEntity::class.java)
    // use closes the query after findFirst; if there are duplicate rows, only the first match is
    // updated.
    val entity = objectBoxEntity.query()
        .equal(DeviceChargingDataEntity_.userId, userId)
        .equal(DeviceChargingDataEntity_.deviceNumber, notify.deviceNumber, StringOrder.CASE_SENSITIVE)
        .build()
        .use { it.findFirst() }

    // type is 1 when isThreePhase accepts the three phase voltages, otherwise 0.
    val type = if (ChargingDataHelper.isThreePhase(
            notify.voltageA,
            notify.voltageB,
            notify.voltageC
        )
    ) 1 else 0

    // 根据UserId和deviceId，查询是否有充电数据，若没有则新建
    val chargingData =
        entity
            ?: ChargingDataHelper.createChargingData(notify.connectorNo, notify.deviceNumber, userId)

    chargingData.type = type

    chargingData.chargeDataType = 1

    // Float values are scaled by 1000 and truncated, e.g. currentA 16.5 gives 16500 and 0.0015
    // gives 1.
    chargingData.apply {
        currentL1 = (notify.currentA * 1000).toInt()
        currentL2 = (notify.currentB * 1000).toInt()
        currentL3 = (notify.currentC * 1000).toInt()
        voltageL1 = (notify.voltageA * 1000).toInt()
        voltageL2 = (notify.voltageB * 1000).toInt()
        voltageL3 = (notify.voltageC * 1000).toInt()
        duration = notify.duration
        totalElectricity = (notify.totalPower * 1000).toInt()
        temperature = notify.temperature
        startTime = notify.startTime
    }

    objectBoxEntity.put(chargingData)
}
