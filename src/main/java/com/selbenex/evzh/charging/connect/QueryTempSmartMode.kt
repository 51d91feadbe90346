/*
 * Builds a QueryTempSmartModeResponse for the requested temporary mode from the device's detail
 * record and passes it to onSuccess.
 */
package com.selbenex.evzh.charging.connect

import com.velmetec.charger.library.response.QueryTempSmartModeResponse
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import callback.ResultCallback

/**
 * 查询临时智能模式
 */
internal suspend fun RemoteStrategy.queryTempSmartMode(
    deviceId: String,
    tempMode: TempModeEnum,
    callback: ResultCallback
) {
    val deviceInfo = userRepository.getDeviceDetail(deviceId)
    val response = QueryTempSmartModeResponse()
    // Enable is 1 only when the stored temporaryChargeMode equals this mode's type; a missing
    // record gives 0.
    response.setEnable(if (deviceInfo?.temporaryChargeMode == tempMode.type) 1 else 0)
    response.type = tempMode.type
    callback.onSuccess(response)
}
