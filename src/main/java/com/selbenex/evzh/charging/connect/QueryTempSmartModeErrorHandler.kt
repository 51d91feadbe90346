/*
 * Reports a failure to the stored ModeResponseCallback via onError with code 0, the NetErrorHelper
 * message and the strategy's modeValue as read at failure time.
 */
package com.selbenex.evzh.charging.connect

import com.drake.net.scope.AndroidScope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper

class QueryTempSmartModeErrorHandler(
    private val callback: ModeResponseCallback,
    private val strategy: RemoteStrategy
) {
    operator fun invoke(scope: AndroidScope, e: Throwable) {
        val errorMsg = NetErrorHelper.message(e)
        val modeValue = strategy.modeValue
        callback.onError(0, errorMsg, modeValue)
    }
}
