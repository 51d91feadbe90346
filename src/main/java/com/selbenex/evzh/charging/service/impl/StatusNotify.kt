/*
 * Applies a charger status notify to the signed-in user's stored charging record and then
 * broadcasts it. The record is found by user id and case-sensitive device number, or created if
 * none exists. The network status is mapped to a PileState, and the state-specific codes and the
 * finishing flag are updated before saving. The notify is posted to FlowHelp under
 * "DeviceStatusNotify" even when no user is signed in, but not when it is null.
 */
package com.selbenex.evzh.charging.service.impl

import com.velmetec.charger.library.notify.DeviceStatusNotify
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.google.android.gms.internal.mlkit_vision_barcode.ChargingDataHelper
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.data.bean.netStateToPile
import com.selbenex.evzh.charging.data.bean.enums.getNetLocalSuspendEvseCodeEnum
import com.selbenex.evzh.charging.data.bean.enums.getNetPreparingCodeEnum
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity_
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import io.objectbox.query.QueryBuilder.StringOrder
import logging2.LogFacade
import session.AppSession

internal fun statusNotify(notify: DeviceStatusNotify?) {
    LogFacade.debug("NotificationListener statusNotify=${notify?.original}")
    if (notify == null) {
        return
    }
    val userId = AppSession.get().currentUserId()
    // 用户ID存在时才保存充电数据
    if (userId != -1L) {
        val objectBoxEntity = AppDatabase.store.boxFor(DeviceChargingDataEntity::class.java)
        // use closes the query; if there are several matches, only the first is updated.
        val entity = objectBoxEntity.query()
            .equal(DeviceChargingDataEntity_.userId, userId)
            .equal(DeviceChargingDataEntity_.deviceNumber, notify.deviceNumber, StringOrder.CASE_SENSITIVE)
            .build()
            .use { it.findFirst() }

        // 根据UserId和deviceId，查询是否有充电数据，若没有则新建
        val chargingData =
            entity
                ?: ChargingDataHelper.createChargingData(notify.connectorNo, notify.deviceNumber, userId)

        val state = notify.status.netStateToPile()
        chargingData.state = state.stateNet

        // Each branch touches only the fields for its own state. CHARGING leaves the finishing
        // flag as it was, PREPARING and any state not listed clear it, and FINISHING sets it.
        when (state) {
            PileState.PREPARING -> {
                LogFacade.debug("DeviceStatusNotify putEntity >> preparingCode=${notify.preparingCode}")
                chargingData.preparingCode = getNetPreparingCodeEnum(notify.preparingCode).local
                ChargingDataHelper.setFinishing(chargingData, false)
            }
            PileState.SUSPENDED_EVSE -> {
                chargingData.suspendEVSECode = getNetLocalSuspendEvseCodeEnum(notify.suspendCode).local
            }
            PileState.FINISHING -> {
                ChargingDataHelper.setFinishing(chargingData, true)
            }
            // Fault codes are copied as received, without any mapping.
            PileState.FAULTED -> chargingData.faultCodes = notify.faultCode
            PileState.CHARGING -> {}
            else -> ChargingDataHelper.setFinishing(chargingData, false)
        }
        objectBoxEntity.put(chargingData)
    }
    FlowHelp.post("DeviceStatusNotify", notify)
}
