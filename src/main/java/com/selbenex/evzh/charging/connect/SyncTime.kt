/*
 * Sends the value from TimeZoneUtils.getUtc as the device's timezone, then sets a
 * ChargeSuccessResult on the callback; an error thrown by the request skips the success.
 */
package com.selbenex.evzh.charging.connect

import com.selbenex.evzh.charging.data.database.DeviceEntity
import app.strategy.ChargeSuccessResult
import callback.ResultCallback
import logging.TimeZoneUtils

/**
 * 时间同步
 */
internal suspend fun RemoteStrategy.syncTime(
    deviceEntity: DeviceEntity,
    callback: ResultCallback
) {
    userRepository.setTimezone(
        deviceId = deviceEntity.deviceNumber,
        timezone = TimeZoneUtils.getUtc()
    )
    callback.result = ChargeSuccessResult()
}
