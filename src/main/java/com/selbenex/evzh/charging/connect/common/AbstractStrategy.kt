/*
 * Base for connection strategies. It gives subclasses a lazily built ChargeConfigRepository, the
 * string form of their mode, and a default readRealDeviceStatus that defers to readPileState. Its
 * syncEconomyType acts only on the old protocol: it updates the matching local DeviceEntity for
 * the current user and then sends the economy type to the backend in a scope coroutine.
 */
package com.selbenex.evzh.charging.connect.common

import com.drake.net.utils.scope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceStore
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import io.objectbox.query.QueryBuilder.StringOrder
import com.selbenex.evzh.charging.data.database.DeviceEntity_
import com.selbenex.evzh.charging.data.datasource.EvDataSource

import callback.ChargeEventSource
import callback.OperationCallback

import local.DeviceConfigBox

import session.AppSession

import repository.ChargeConfigRepository

import logging2.LogFacade

// 连接策略基类
abstract class AbstractStrategy: ChargeEventSource {

    /**
     * This is built once per strategy instance on first access, from a fresh EvDataSource and
     * DeviceConfigBox.
     */
    val userRepository by lazy {
        val dataSource = EvDataSource()
        val localDataSource = DeviceConfigBox()
        ChargeConfigRepository(dataSource, localDataSource)
    }

    /**
     * 模式取值
     */
    val modeValue : String get() { return mode().value }

    /**
     * 读取实时数据
     * @param callback
     */
    override fun readRealDeviceStatus(callback: OperationCallback?) {
        readPileState(callback)
    }

    /**
     * 设置经济模式
     */
    fun syncEconomyType(chargeMode: ChargeModeEnum) {
        // 判断是否新版本
        if (ChargerProtocol.isNew()) {
            // When ChargerProtocol.isNew() is true, nothing is stored or sent from here.
            LogFacade.debug("syncEconomyType >> 支持新版本")
            return
        }
        // 检查设备编号
        val deviceNumber = CurrentDevice.device?.deviceNumber
        // Null and empty device numbers both stop here, before any local or remote change.
        if (deviceNumber.isNullOrEmpty()) {
            LogFacade.debug("syncEconomyType >> deviceNumber = ")
            return
        }
        // 更新本地设备的经济模式状态
        val isEcoMode = chargeMode == ChargeModeEnum.ECO_CN
        val userId = AppSession.instance.currentUserId()
        // A value of -1 means there is no current user. The local update is then skipped, but the
        // backend call below still runs.
        if (userId != -1L) {
            val box = DeviceStore.box()
            // Matches both userId and a case-sensitive deviceNumber, and only the first hit is
            // updated.
            val device = box.query().equal(DeviceEntity_.userId, userId)
                .equal(DeviceEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE).build().findFirst()
            if (device != null) {
                device.isEcoMode = isEcoMode
                box.put(device)
            }
        }
        scope {
            // This sends 1 for eco and 2 otherwise; failures are only logged.
            userRepository.dataSource.setEconomyType(deviceNumber, if (isEcoMode) 1 else 2)
        }.catch {
            LogFacade.error(NetErrorHelper.message(it))
        }
    }

}
