/*
 * Requests a device's appointment list as EvResponse<List<ScheduleProfileInfo>>, selecting the
 * kind of list through the type field.
 */
package com.selbenex.evzh.charging.data.datasource

import app.net.body.JsonBodyUtils
import com.drake.net.Post
import com.selbenex.evzh.charging.data.model.EvResponse
import com.selbenex.evzh.charging.data.model.ScheduleProfileInfo
import kotlinx.coroutines.coroutineScope

internal suspend fun getScheduleProfile(dataSource: EvDataSource, number: String, historyOnly: Boolean): EvResponse<List<ScheduleProfileInfo>> = coroutineScope {
	val request = Post<EvResponse<List<ScheduleProfileInfo>>>("/selbenex-app/app/device/v2/appointList") {
		dataSource.signRequest(this, "/selbenex-app/app/device/v2/appointList")
		JsonBodyUtils.setJsonBody(
			this,
			"number" to number,
			"type" to (if (!historyOnly) 4 else 2)
		)
	}
	request.await()
}
