/*
 * Builds a lambda that prepares a device info request: dataSource.signRequest gets the path, then
 * a JSON body carries number.
 */
package com.selbenex.evzh.charging.data.datasource

import app.net.body.JsonBodyUtils
import com.drake.net.request.BodyRequest

internal class DeviceDetailByWorkRequest(private val dataSource: EvDataSource, private val number: String) : (BodyRequest) -> Unit {
	override fun invoke(request: BodyRequest) {
		dataSource.signRequest(request, "/selbenex-app/app/device/v3/info")
		JsonBodyUtils.setJsonBody(request, "number" to number)
	}
}
