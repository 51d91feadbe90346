package com.selbenex.evzh.charging.data.datasource

import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.google.android.gms.internal.mlkit_common.o_2
import com.google.android.gms.internal.mlkit_vision_barcode.kb_2
import com.selbenex.evzh.charging.data.model.DeviceInfo
import com.selbenex.evzh.charging.data.model.DeviceSimpleInfo
import com.selbenex.evzh.charging.data.model.EvResponse
import com.selbenex.evzh.charging.data.model.GetChargingDataInfo
import com.selbenex.evzh.charging.data.model.ListInfo
import com.selbenex.evzh.config.AppConfig
import java.util.ArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import logging2.LogFacade

/**
 * Each method posts to one endpoint and passes that same path to signRequest, since the path is
 * part of the signed value.
 */
class EvDataSource {

    suspend fun getScheduleProfile(devCode: String, isWeek: Boolean): Any? {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/getScheduleProfile") {
                signRequest(this, "/selbenex-app/app/device/v2/getScheduleProfile")
                json("devCode" to devCode, "isWeek" to isWeek)
            }.await()
        }.data
    }

    suspend fun setScheduleProfile(devCode: String, isWeek: Boolean, schedule: ArrayList<*>): Any? {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/setScheduleProfile") {
                signRequest(this, "/selbenex-app/app/device/v2/setScheduleProfile")
                json("devCode" to devCode, "isWeek" to isWeek, "schedule" to schedule)
            }.await()
        }.data
    }

    suspend fun bindDevice(devCode: String): Any? {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/bindDevice") {
                signRequest(this, "/selbenex-app/app/device/v2/bindDevice")
                json("devCode" to devCode)
            }.await()
        }.data
    }

    suspend fun deviceDetail(devCode: String): Any? {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v3/info") {
                signRequest(this, "/selbenex-app/app/device/v3/info")
                json("devCode" to devCode)
            }.await()
        }.data
    }

    /**
     * Synchronous: execute blocks the calling thread until the response arrives, unlike the
     * suspend methods.
     */
    fun deviceListByWork(): List<DeviceSimpleInfo>? {
        return Net.post("/selbenex-app/app/device/v2/user/devicesInUser") {
            signRequest(this, "/selbenex-app/app/device/v2/user/devicesInUser")
        }.execute<EvResponse<List<DeviceSimpleInfo>>>().data
    }

    suspend fun economyTimeList(devCode: String): Any? {
        return kb_2.e {
            Post<EvResponse<ListInfo<Any>>>("/selbenex-app/app/device/v2/economyTimeList") {
                signRequest(this, "/selbenex-app/app/device/v2/economyTimeList")
                json("devCode" to devCode)
            }.await()
        }.data?.list
    }

    /**
     * Returns the whole EvResponse rather than only data. Unlike getChargingDataExecute, this also
     * sends connectorId 1.
     */
    suspend fun getChargingData(devCode: String): EvResponse<GetChargingDataInfo> {
        return kb_2.e {
            Post<EvResponse<GetChargingDataInfo>>("/selbenex-app/app/device/v2/getChargingData") {
                signRequest(this, "/selbenex-app/app/device/v2/getChargingData")
                json("devCode" to devCode, "connectorId" to 1)
            }.await()
        }
    }

    fun getChargingDataExecute(devCode: String): GetChargingDataInfo? {
        return Net.post("/selbenex-app/app/device/v2/getChargingData") {
            signRequest(this, "/selbenex-app/app/device/v2/getChargingData")
            json("devCode" to devCode)
        }.execute<EvResponse<GetChargingDataInfo>>().data
    }

    fun getDeviceDetailByWork(devCode: String): DeviceInfo? {
        return Net.post("/selbenex-app/app/device/v3/info") {
            signRequest(this, "/selbenex-app/app/device/v3/info")
            json("devCode" to devCode)
        }.execute<EvResponse<DeviceInfo>>().data
    }

    suspend fun setChargeMode(devCode: String, chargeMode: Int): Any? {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/setChargeMode") {
                signRequest(this, "/selbenex-app/app/device/v2/setChargeMode")
                json("devCode" to devCode, "chargeMode" to chargeMode)
            }.await()
        }.data
    }

    /**
     * Returns the whole EvResponse rather than only data.
     */
    suspend fun setEconomyType(devCode: String, economyType: Int): EvResponse<Any> {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/setEconomyType") {
                signRequest(this, "/selbenex-app/app/device/v2/setEconomyType")
                json("devCode" to devCode, "economyType" to economyType)
            }.await()
        }
    }

    suspend fun setTimezone(devCode: String, timezone: Int): Any? {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/setTimezone") {
                signRequest(this, "/selbenex-app/app/device/v2/setTimezone")
                json("devCode" to devCode, "timezone" to timezone)
            }.await()
        }.data
    }

    suspend fun setTempMode(devCode: String, tempMode: Int, isHeat: Boolean): Any? {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/setTempMode") {
                signRequest(this, "/selbenex-app/app/device/v2/setTempMode")
                json("devCode" to devCode, "tempMode" to tempMode, "isHeat" to isHeat)
            }.await()
        }.data
    }

    suspend fun remoteStartTransaction(devCode: String, type: Long): EvResponse<Any> {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/remoteStartTransaction") {
                signRequest(this, "/selbenex-app/app/device/v2/remoteStartTransaction")
                // connectorId and chargeMode are always sent as 1; only type varies per call.
                json("devCode" to devCode, "connectorId" to 1, "chargeMode" to 1, "type" to type)
            }.await()
        }
    }

    suspend fun remoteStopTransaction(devCode: String): EvResponse<Any> {
        return kb_2.e {
            Post<EvResponse<Any>>("/selbenex-app/app/device/v2/remoteStopTransaction") {
                signRequest(this, "/selbenex-app/app/device/v2/remoteStopTransaction")
                json("devCode" to devCode, "connectorId" to 1)
            }.await()
        }
    }

    companion object {
        // Adds the timestamp header and an HMAC-SHA256 based Bearer Authorization header.
        @JvmStatic
        fun signRequest(bodyRequest: BodyRequest, action: String) {
            // One timestamp feeds both the EVC-Timestamp header and the signed value, so the two
            // always match.
            val time = System.currentTimeMillis()
            LogFacade.debug("time:$time")
            bodyRequest.addHeader("EVC-Timestamp", time.toString())

            // Signed string is path, then headerParams, then the millisecond timestamp,
            // concatenated with no separators.
            val value = action + AppConfig.getInstance().headerParams + time
            LogFacade.debug("value:$value")
            val key = AppConfig.getInstance().thirdParams
            val hmac = "hmac-sha256"
            val mac = Mac.getInstance(hmac)
            // toByteArray() encodes as UTF-8 for both key and message.
            mac.init(SecretKeySpec(key.toByteArray(), hmac))
            val signBytes = mac.doFinal(value.toByteArray())
            var sign = ""
            // Each byte becomes two lowercase hex digits, with negative bytes formatted as
            // unsigned (-1 gives "ff"), so the 32-byte HMAC-SHA256 result gives 64 characters.
            signBytes.forEach {
                val hex = String.format("%02x", it)
                sign += hex
            }
            // Header value is "Bearer " followed by o_2.d applied to hostParams, a colon and the
            // hex signature.
            var auth = "Bearer ${o_2.d("${AppConfig.getInstance().hostParams}:$sign")}"
            // Line breaks are stripped because an HTTP header value must not contain them.
            auth = auth.replace("\n", "")
            bodyRequest.addHeader("Authorization", auth)
        }
    }
}
