/*
 * Turns a failure into an onError call on the stored ChargeCallback, with code 0, a message from
 * NetErrorHelper and the strategy's modeValue as read when the failure arrives.
 */
package com.selbenex.evzh.charging.connect

import charging.callback.ChargeCallback
import com.drake.net.scope.AndroidScope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper

class QueryChargeModeErrorHandler(
    private val callback: ChargeCallback,
    private val strategy: RemoteStrategy
) {
    operator fun invoke(scope: AndroidScope, e: Throwable) {
        val errorMsg = NetErrorHelper.message(e)
        val modeValue = strategy.modeValue
        callback.onError(0, errorMsg, modeValue)
    }
}
