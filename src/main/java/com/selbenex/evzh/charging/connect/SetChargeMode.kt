/*
 * Sends the chosen mode's value for the device to the repository; it reports to no callback
 * itself.
 */
package com.selbenex.evzh.charging.connect

import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum

/**
 * 设置充电模式(serverCloud)
 */
internal suspend fun RemoteStrategy.setChargeMode(
    deviceId: String,
    mode: ChargeModeEnum
) {
    userRepository.setChargeMode(deviceId, mode.mode)
}
