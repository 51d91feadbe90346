/*
 * Prepares a remote start transaction request: after signRequest receives the path, the JSON body
 * holds the device number, port, startType and accountId exactly as given.
 */
package com.selbenex.evzh.charging.data.datasource

import app.net.body.JsonBodyUtils
import com.drake.net.request.BodyRequest

internal class RemoteStartTransactionRequest(
	private val dataSource: EvDataSource,
	private val number: String,
	private val port: Int,
	private val startType: Int,
	private val accountId: Long,
) : (BodyRequest) -> Unit {
	override fun invoke(request: BodyRequest) {
		dataSource.signRequest(request, "/selbenex-app/app/device/v2/remoteStartTransaction")
		// No range checks are done here on port or startType.
		JsonBodyUtils.setJsonBody(
			request,
			"number" to number,
			"port" to port,
			"startType" to startType,
			"accountId" to accountId,
		)
	}
}
