package com.selbenex.evzh.charging.data.datasource

import com.drake.net.Post
import com.selbenex.evzh.charging.data.model.EvResponse
import com.selbenex.evzh.charging.data.model.StartTransactionInfo
import com.selbenex.evzh.charging.data.model.StopTransactionInfo
import kotlinx.coroutines.coroutineScope
import netbody.setJsonBody

class EvDataSource {

    suspend fun remoteStartTransaction(
        number: String,
        port: Int,
        startMode: Int,
        timestamp: Long
    ): EvResponse<StartTransactionInfo> {
        // Post needs a CoroutineScope receiver. coroutineScope ties the request to the caller, so
        // cancelling the caller cancels the request, and await() rethrows any failure.
        return coroutineScope {
            Post<EvResponse<StartTransactionInfo>>("/selbenex-app/app/device/v2/remoteStartTransaction") {
                // shared request setup for the endpoint, then the JSON body
                setupRequest(this, "/selbenex-app/app/device/v2/remoteStartTransaction")
                setJsonBody(
                    "number" to number,
                    "port" to port,
                    "startMode" to startMode,
                    "timestamp" to timestamp
                )
            }.await()
        }
    }

    suspend fun remoteStopTransaction(number: String, port: Int): EvResponse<StopTransactionInfo> {
        return coroutineScope {
            Post<EvResponse<StopTransactionInfo>>("/selbenex-app/app/device/v2/remoteStopTransaction") {
                // The path passed to setupRequest repeats the URL and must stay identical to it
                // when either one changes.
                setupRequest(this, "/selbenex-app/app/device/v2/remoteStopTransaction")
                setJsonBody(
                    "number" to number,
                    "port" to port
                )
            }.await()
        }
    }

    suspend fun setChargeMode(deviceNumber: String, chargingMode: Int): EvResponse<String> {
        return coroutineScope {
            Post<EvResponse<String>>("/selbenex-app/instruction/dateTransfer/setChargingMode") {
                setupRequest(this, "/selbenex-app/instruction/dateTransfer/setChargingMode")
                // This endpoint names the device field "deviceNumber", unlike "number" in the
                // transaction calls.
                setJsonBody(
                    "deviceNumber" to deviceNumber,
                    "chargingMode" to chargingMode
                )
            }.await()
        }
    }
}
