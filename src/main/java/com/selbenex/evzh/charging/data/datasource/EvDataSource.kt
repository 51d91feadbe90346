package com.selbenex.evzh.charging.data.datasource

import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.selbenex.evzh.charging.data.model.BindDeviceInfo
import com.selbenex.evzh.charging.data.model.DeviceInfo
import com.selbenex.evzh.charging.data.model.EconomyInfo
import com.selbenex.evzh.charging.data.model.EvResponse
import com.selbenex.evzh.charging.data.model.ListInfo
import kotlinx.coroutines.coroutineScope
import app.net.body.jsonParams

/**
 * 设备相关 API。
 */
class EvDataSource {

    /**
     * Post starts the request inside this coroutineScope, and await suspends until the parsed
     * EvResponse is ready or rethrows its failure.
     */
    suspend fun bindDevice(number: String): EvResponse<BindDeviceInfo> = coroutineScope {
        Post<EvResponse<BindDeviceInfo>>("/selbenex-app/app/device/v2/bind") {
            signRequest("/selbenex-app/app/device/v2/bind")
            json("number" to number)
        }.await()
    }

    suspend fun deviceDetail(number: String): EvResponse<DeviceInfo> = coroutineScope {
        Post<EvResponse<DeviceInfo>>("/selbenex-app/app/device/v3/info") {
            signRequest("/selbenex-app/app/device/v3/info")
            json("number" to number)
        }.await()
    }

    /**
     * Returns the unsent request, so the caller decides how to execute and parse it.
     */
    fun deviceListByWork(): BodyRequest =
        Net.post("/selbenex-app/app/device/v2/user/devicesInUser") {
            signRequest("/selbenex-app/app/device/v2/user/devicesInUser")
            jsonParams()
        }

    suspend fun economyTimeList(number: String): EvResponse<ListInfo<EconomyInfo>> = coroutineScope {
        Post<EvResponse<ListInfo<EconomyInfo>>>("/selbenex-app/app/device/v2/economy/time/list") {
            signRequest("/selbenex-app/app/device/v2/economy/time/list")
            jsonParams("number" to number)
        }.await()
    }

    // Applies the per-endpoint request settings for the given API path.
    private fun BodyRequest.signRequest(path: String) {
        // The "path" header repeats the endpoint path. Each caller passes the same string as its
        // URL, so change both together.
        setHeader("path", path)
    }
}
