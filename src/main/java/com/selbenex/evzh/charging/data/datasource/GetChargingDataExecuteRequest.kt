/*
 * Prepares a charging data request body like getChargingData does, except that the port is not
 * chosen by the caller.
 */
package com.selbenex.evzh.charging.data.datasource

import app.net.body.JsonBodyUtils
import com.drake.net.request.BodyRequest

internal class GetChargingDataExecuteRequest(private val dataSource: EvDataSource, private val deviceNumber: String) : (BodyRequest) -> Unit {
	/**
	 * Always sent as port 1; this class has no way to ask for another port.
	 */
	private val portNumber: Int = 1

	override fun invoke(request: BodyRequest) {
		dataSource.signRequest(request, "/selbenex-app/app/device/v2/getChargingData")
		JsonBodyUtils.setJsonBody(
			request,
			"deviceNumber" to deviceNumber,
			"portNumber" to portNumber
		)
	}
}
