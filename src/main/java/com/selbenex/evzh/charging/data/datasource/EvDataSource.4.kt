package com.selbenex.evzh.charging.data.datasource

import app.net.body.JsonBodyUtils
import com.drake.net.Post
import com.selbenex.evzh.charging.data.model.EvResponse
import kotlinx.coroutines.coroutineScope

class EvDataSource {

    /**
     * The enabled flag is sent under the JSON key "complete".
     */
    suspend fun setTempMode(deviceNumber: String, mode: Int, enabled: Boolean): EvResponse<String> {
        // Post runs inside this scope, so the call suspends until await yields the parsed
        // EvResponse or rethrows the request's failure.
        return coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/instruction/dateTransfer/setTemporaryChargeMode", null) {
                // This path repeats the Post path; change both together.
                signRequest(this, "/selbenex-app/instruction/dateTransfer/setTemporaryChargeMode")
                JsonBodyUtils.setJsonBody(
                    this,
                    "deviceNumber" to deviceNumber,
                    "mode" to mode,
                    "complete" to enabled
                )
            }.await()
        }
    }

    /**
     * The timezone is sent as given, without a range check.
     */
    suspend fun setTimezone(deviceNumber: String, timezone: Int): EvResponse<String> {
        return coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/instruction/dateTransfer/setTimezone", null) {
                signRequest(this, "/selbenex-app/instruction/dateTransfer/setTimezone")
                JsonBodyUtils.setJsonBody(
                    this,
                    "deviceNumber" to deviceNumber,
                    "timezone" to timezone
                )
            }.await()
        }
    }
}
