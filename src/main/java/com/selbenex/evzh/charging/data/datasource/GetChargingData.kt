/*
 * Fetches charging data for one port of a device: a signed POST with deviceNumber and portNumber
 * in a JSON body, parsed as EvResponse<GetChargingDataInfo>.
 */
package com.selbenex.evzh.charging.data.datasource

import app.net.body.JsonBodyUtils
import com.drake.net.Post
import com.selbenex.evzh.charging.data.model.EvResponse
import com.selbenex.evzh.charging.data.model.GetChargingDataInfo
import kotlinx.coroutines.coroutineScope

internal suspend fun getChargingData(dataSource: EvDataSource, deviceNumber: String, portNumber: Int): EvResponse<GetChargingDataInfo> = coroutineScope {
	val request = Post<EvResponse<GetChargingDataInfo>>("/selbenex-app/app/device/v2/getChargingData") {
		dataSource.signRequest(this, "/selbenex-app/app/device/v2/getChargingData")
		JsonBodyUtils.setJsonBody(
			this,
			"deviceNumber" to deviceNumber,
			"portNumber" to portNumber
		)
	}
	// Failures from the request surface here as exceptions from await, and coroutineScope passes
	// them on to the caller.
	request.await()
}
