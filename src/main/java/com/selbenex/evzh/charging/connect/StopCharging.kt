/*
 * Requests a remote stop for the entity's device number and, once that call returns without
 * throwing, sets a ChargeSuccessResult on the callback.
 */
package com.selbenex.evzh.charging.connect

import com.selbenex.evzh.charging.data.database.DeviceEntity
import app.strategy.ChargeSuccessResult
import callback.ResultCallback

/**
 * 远程结束充电
 */
internal suspend fun RemoteStrategy.stopCharging(
    deviceEntity: DeviceEntity,
    callback: ResultCallback
) {
    val result = userRepository.remoteStopTransaction(
        deviceId = deviceEntity.deviceNumber
    )
    callback.result = ChargeSuccessResult()
}
