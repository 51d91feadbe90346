/*
 * Posts the device number to the economy time list endpoint and suspends until the reply arrives,
 * returning the result untyped as Any.
 */
package com.selbenex.evzh.charging.data.datasource

import app.net.body.JsonBodyUtils
import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

internal suspend fun economyTimeList(dataSource: EvDataSource, number: String): Any = coroutineScope {
	val request = Post<Any>("/selbenex-app/app/device/v2/economy/time/list") {
		dataSource.signRequest(this, "/selbenex-app/app/device/v2/economy/time/list")
		JsonBodyUtils.setJsonBody(this, "number" to number)
	}
	request.await()
}
