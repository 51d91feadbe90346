/*
 * Asks the repository to start a remote transaction for the user's id and the device number.
 */
package com.selbenex.evzh.charging.connect

import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.UserEntity
import app.strategy.ChargeSuccessResult
import callback.ResultCallback

/**
 * 远程开始充电(服务器控制充电)
 */
internal suspend fun RemoteStrategy.startCharging(
    deviceEntity: DeviceEntity,
    userEntity: UserEntity,
    callback: ResultCallback
) {
    val result = userRepository.remoteStartTransaction(
        userId = userEntity.userId,
        deviceId = deviceEntity.deviceNumber
    )
    // Success is set only after the request returns; a thrown error skips it.
    callback.result = ChargeSuccessResult()
}
