/*
 * Turns the given temporary mode on or off for the device in the repository, then sets a
 * ChargeSuccessResult on the callback once that call returns.
 */
package com.selbenex.evzh.charging.connect

import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import app.strategy.ChargeSuccessResult
import callback.ResultCallback

/**
 * 设置临时智能模式
 */
internal suspend fun RemoteStrategy.setTempSmartMode(
    deviceId: String,
    tempMode: TempModeEnum,
    isOpen: Boolean,
    callback: ResultCallback
) {
    userRepository.setTempMode(deviceId, tempMode.type, isOpen)
    // 发送回调
    callback.result = ChargeSuccessResult()
}
