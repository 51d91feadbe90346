package com.selbenex.evzh.charging.data.datasource

import com.drake.net.Post
import com.selbenex.evzh.charging.data.model.EvResponse
import json.setJsonBody
import kotlinx.coroutines.coroutineScope
import logging.DateUtils
import okhttp3.CacheControl

class EvDataSource {

    /**
     * 快充慢充标识
     * */
    suspend fun setEconomyType(number: String, economyType: Int): EvResponse<String> =
        coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/app/device/v2/updateDeviceInfo") {
                // FORCE_NETWORK makes OkHttp skip any cached response, so every update goes to the
                // server.
                setCacheControl(CacheControl.FORCE_NETWORK)
                // The path given to signRequest repeats the Post path; keep both strings identical
                // when either changes.
                signRequest(this, "/selbenex-app/app/device/v2/updateDeviceInfo")
                json(
                    "number" to number,
                    "economyType" to economyType
                )
            }.await()
        }

    /**
     * 充电预约
     * */
    suspend fun setScheduleProfile(deviceNumber: String, fast: Boolean, scheduleProfile: List<*>): EvResponse<String> =
        coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/instruction/dateTransfer/setChargingScheduleProfile") {
                signRequest(this, "/selbenex-app/instruction/dateTransfer/setChargingScheduleProfile")
                // The server takes a number rather than a flag: fast sends 2, otherwise 4.
                val chargingMode = if (fast) 2 else 4
                setJsonBody(
                    "deviceNumber" to deviceNumber,
                    "chargingMode" to chargingMode,
                    "timestamp" to DateUtils.dateTime(),
                    "chargingScheduleProfile" to scheduleProfile
                )
            }.await()
        }

    suspend fun setTempMode(deviceNumber: String, type: Int, status: Boolean): EvResponse<String> =
        coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/instruction/dateTransfer/setTemporaryChargeMode") {
                signRequest(this, "/selbenex-app/instruction/dateTransfer/setTemporaryChargeMode")
                // status is sent as 1 for true and 0 for false.
                setJsonBody(
                    "deviceNumber" to deviceNumber,
                    "type" to type,
                    "status" to if (status) 1 else 0,
                )
            }.await()
        }
}
