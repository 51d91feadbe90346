/*
 * Looks up the device's cloud detail record and hands its charge mode, converted by
 * mode2ChargeMode, to the callback as a success.
 */
package com.selbenex.evzh.charging.connect

import com.selbenex.evzh.charging.data.bean.enums.mode2ChargeMode
import callback.ResultCallback

/**
 * 查询云端充电模式
 */
internal suspend fun RemoteStrategy.queryChargeMode(
    deviceId: String,
    callback: ResultCallback
) {
    val deviceInfo = userRepository.getDeviceDetail(deviceId)
    val chargeModel = mode2ChargeMode(deviceInfo?.chargeMode)
    callback.onSuccess(chargeModel)
}
