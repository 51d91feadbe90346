/*
 * Fetches the detail record for the entity's device number and returns a SysBean of the converted
 * charge mode and the software version.
 */
package com.selbenex.evzh.charging.connect

import com.selbenex.evzh.charging.data.bean.enums.mode2ChargeMode
import com.selbenex.evzh.charging.data.database.DeviceEntity
import app.strategy.SysBean
import callback.OperationCallback

/**
 * 查询设备信息(充电模式、软件版本)
 */
internal suspend fun RemoteStrategy.querySysInfo(
    deviceEntity: DeviceEntity,
    callback: OperationCallback
) {
    val deviceInfo = userRepository.getDeviceDetail(deviceEntity.deviceNumber)

    val chargeModel = mode2ChargeMode(deviceInfo?.chargeMode)
    // A missing record or version gives an empty version string.
    callback.onSuccess(
        SysBean(chargeModel, deviceInfo?.softwareVersion ?: "")
    )
}
