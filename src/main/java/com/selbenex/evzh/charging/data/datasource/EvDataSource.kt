/*
 * Wraps the charger backend's HTTP endpoints as Kotlin calls, each posting a JSON body to one
 * path. Suspend methods build the request with Post inside coroutineScope and await the parsed
 * EvResponse. The blocking variants run execute and return only its data field, and
 * deviceListByWork returns the unsent BodyRequest. Requests built inline here go through the
 * private signRequest extension, which sets a "path" header and then calls the public signRequest
 * to add a timestamp and a signed Authorization header. The signature includes the current time,
 * so signing happens when the request is built, not when it is sent.
 */
package com.selbenex.evzh.charging.data.datasource

import app.net.body.JsonBodyUtils
import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.execute
import com.google.android.gms.internal.mlkit_common.Formats
import com.selbenex.evzh.charging.data.model.BindDeviceInfo
import com.selbenex.evzh.charging.data.model.DeviceInfo
import com.selbenex.evzh.charging.data.model.EconomyInfo
import com.selbenex.evzh.charging.data.model.EvResponse
import com.selbenex.evzh.charging.data.model.GetChargingDataInfo
import com.selbenex.evzh.charging.data.model.ListInfo
import com.selbenex.evzh.charging.data.model.ScheduleProfileInfo
import com.selbenex.evzh.charging.data.model.StartTransactionInfo
import com.selbenex.evzh.charging.data.model.StopTransactionInfo
import com.selbenex.evzh.config.AppConfig
import kotlinx.coroutines.coroutineScope
import logging.DateUtils
import logging2.LogFacade
import okhttp3.CacheControl
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 设备相关 API。
 *
 * Each method posts to one endpoint and passes that same path to signRequest, since the path is
 * part of the signed value.
 */
class EvDataSource {

    /**
     * Post starts the request as a child of this coroutineScope, so the function returns only
     * after await has the parsed response or has thrown.
     */
    suspend fun bindDevice(number: String): EvResponse<BindDeviceInfo> = coroutineScope {
        Post<EvResponse<BindDeviceInfo>>("/selbenex-app/app/device/v2/bind") {
            signRequest("/selbenex-app/app/device/v2/bind")
            json("number" to number)
        }.await()
    }

    /**
     * Hits the same path as getDeviceDetailByWork but suspends and returns the whole EvResponse
     * rather than only its data.
     */
    suspend fun deviceDetail(number: String): EvResponse<DeviceInfo> = coroutineScope {
        Post<EvResponse<DeviceInfo>>("/selbenex-app/app/device/v3/info") {
            signRequest("/selbenex-app/app/device/v3/info")
            json("number" to number)
        }.await()
    }

    /**
     * Returns the request without sending it, leaving the caller to execute or await it;
     * setJsonBody is called here with no fields.
     */
    fun deviceListByWork(): BodyRequest =
        Net.post("/selbenex-app/app/device/v2/user/devicesInUser") {
            signRequest("/selbenex-app/app/device/v2/user/devicesInUser")
            JsonBodyUtils.setJsonBody(this)
        }

    suspend fun economyTimeList(number: String): EvResponse<ListInfo<EconomyInfo>> = coroutineScope {
        Post<EvResponse<ListInfo<EconomyInfo>>>("/selbenex-app/app/device/v2/economy/time/list") {
            signRequest("/selbenex-app/app/device/v2/economy/time/list")
            JsonBodyUtils.setJsonBody(this, "number" to number)
        }.await()
    }

    /**
     * Runs synchronously on the calling thread through execute and yields null when the response
     * has no data; the request setup comes from DeviceDetailByWorkRequest, which is given this
     * instance and the number.
     */
    fun getDeviceDetailByWork(number: String): DeviceInfo? =
        Net.post("/selbenex-app/app/device/v3/info", null, DeviceDetailByWorkRequest(this, number))
            .execute<EvResponse<DeviceInfo>>().data

    /**
     * Delegates to a top-level getChargingData, passing this instance explicitly.
     */
    suspend fun getChargingData(deviceNumber: String, portNumber: Int): EvResponse<GetChargingDataInfo> =
        getChargingData(this, deviceNumber, portNumber)

    fun getChargingDataExecute(deviceNumber: String): GetChargingDataInfo? =
        Net.post("/selbenex-app/app/device/v2/getChargingData", null, GetChargingDataExecuteRequest(this, deviceNumber))
            .execute<EvResponse<GetChargingDataInfo>>().data

    suspend fun getScheduleProfile(number: String, historyOnly: Boolean): EvResponse<List<ScheduleProfileInfo>> =
        getScheduleProfile(this, number, historyOnly)

    /**
     * this@EvDataSource is needed because inside coroutineScope a plain this refers to the
     * CoroutineScope.
     */
    suspend fun remoteStartTransaction(number: String, port: Int, startType: Int, accountId: Long): EvResponse<StartTransactionInfo> =
        coroutineScope {
            Post<EvResponse<StartTransactionInfo>>(
                "/selbenex-app/app/device/v2/remoteStartTransaction", null,
                RemoteStartTransactionRequest(this@EvDataSource, number, port, startType, accountId)
            ).await()
        }

    suspend fun remoteStopTransaction(number: String, port: Int): EvResponse<StopTransactionInfo> {
        return coroutineScope {
            Post<EvResponse<StopTransactionInfo>>("/selbenex-app/app/device/v2/remoteStopTransaction") {
                // The path passed to signRequest repeats the URL and must stay identical to it
                // when either one changes.
                signRequest("/selbenex-app/app/device/v2/remoteStopTransaction")
                JsonBodyUtils.setJsonBody(
                    this,
                    "number" to number,
                    "port" to port
                )
            }.await()
        }
    }

    suspend fun setChargeMode(deviceNumber: String, chargingMode: Int): EvResponse<String> {
        return coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/instruction/dateTransfer/setChargingMode") {
                signRequest("/selbenex-app/instruction/dateTransfer/setChargingMode")
                JsonBodyUtils.setJsonBody(
                    this,
                    "deviceNumber" to deviceNumber,
                    "chargingMode" to chargingMode
                )
            }.await()
        }
    }

    /**
     * 快充慢充标识
     * */
    suspend fun setEconomyType(number: String, economyType: Int): EvResponse<String> =
        coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/app/device/v2/updateDeviceInfo") {
                // FORCE_NETWORK keeps a cached response from standing in for this update.
                setCacheControl(CacheControl.FORCE_NETWORK)
                signRequest("/selbenex-app/app/device/v2/updateDeviceInfo")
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
                signRequest("/selbenex-app/instruction/dateTransfer/setChargingScheduleProfile")
                // Maps the flag to a mode code: fast=true sends chargingMode 2 and fast=false
                // sends 4.
                val chargingMode = if (fast) 2 else 4
                // The timestamp is read from DateUtils.dateTime() when the body is built,
                // separately from the signing timestamp.
                JsonBodyUtils.setJsonBody(
                    this,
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
                signRequest("/selbenex-app/instruction/dateTransfer/setTemporaryChargeMode")
                JsonBodyUtils.setJsonBody(
                    this,
                    "deviceNumber" to deviceNumber,
                    "type" to type,
                    "status" to if (status) 1 else 0,
                )
            }.await()
        }

    suspend fun setTimezone(deviceNumber: String, timezone: Int): EvResponse<String> {
        return coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/instruction/dateTransfer/setTimezone", null) {
                signRequest("/selbenex-app/instruction/dateTransfer/setTimezone")
                JsonBodyUtils.setJsonBody(
                    this,
                    "deviceNumber" to deviceNumber,
                    "timezone" to timezone
                )
            }.await()
        }
    }

    // Applies the per-endpoint request settings for the given API path.
    @JvmName("signPath")
    private fun BodyRequest.signRequest(path: String) {
        // The header and the signature use the same path string, so changing one call site means
        // changing the other argument with it.
        setHeader("path", path)
        signRequest(this, path)
    }

    // Adds the timestamp header and an HMAC-SHA256 based Bearer Authorization header.
    fun signRequest(bodyRequest: BodyRequest, action: String) {
        // Three parts of params are used: headerParams goes into the signed value, thirdParams is
        // the HMAC key and hostParams prefixes the Authorization token.
        val params = AppConfig.getHeaderParams()
        // The timestamp is read once and used for both the EVC-Timestamp header and the signed
        // value, so the two always agree.
        val time = System.currentTimeMillis()
        LogFacade.debug("time:$time")
        bodyRequest.addHeader("EVC-Timestamp", time.toString())

        // The signed value is plain concatenation: action "/a", headerParams "h" and time 1000
        // give "/ah1000".
        val value = action + params.headerParams + time
        LogFacade.debug("value:$value")
        val key = params.thirdParams
        val hmac = "HmacSHA256"
        val mac = Mac.getInstance(hmac)
        // Kotlin's toByteArray encodes as UTF-8 by default, both for the key here and for the
        // signed value below.
        mac.init(SecretKeySpec(key.toByteArray(), hmac))
        val signBytes = mac.doFinal(value.toByteArray())
        var sign = ""
        // Each byte becomes two lowercase hex digits, with negatives shown as unsigned, so -1
        // gives "ff"; the 32-byte HMAC-SHA256 result becomes a 64-character string.
        signBytes.forEach {
            val hex = String.format("%02x", it)
            sign += hex
        }
        // Header value is "Bearer " followed by Formats.base64 applied to hostParams, a colon and the
        // hex signature.
        var auth = "Bearer ${Formats.base64("${params.hostParams}:$sign")}"
        // Removes any line breaks from the encoded value, since an HTTP header value cannot carry
        // them.
        auth = auth.replace("\n", "")
        bodyRequest.addHeader("Authorization", auth)
    }
}
