/*
 * Fetches the device's charging data and maps its status through getNetPileState to a success
 * result.
 */
package com.selbenex.evzh.charging.connect

import com.selbenex.evzh.charging.data.bean.getNetPileState
import callback.OperationCallback

/**
 * 实时查询网络状态
 */
internal suspend fun RemoteStrategy.readRealDeviceStatus(
    deviceId: String,
    callback: OperationCallback?
) {
    val data = userRepository.getChargingData(deviceId)
    // With a null callback the mapped state is dropped.
    callback?.onSuccess(getNetPileState(data.status))
}
