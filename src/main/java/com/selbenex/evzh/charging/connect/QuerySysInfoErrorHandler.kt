/*
 * On failure, shows the setup-failure toast with code 0 and the NetErrorHelper message on the
 * callback passed in at construction.
 */
package com.selbenex.evzh.charging.connect

import com.drake.net.scope.AndroidScope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import callback.ResultCallback

class QuerySysInfoErrorHandler(private val callback: ResultCallback) {
    operator fun invoke(scope: AndroidScope, e: Throwable) {
        val errorMsg = NetErrorHelper.message(e)
        callback.showSetupFailureToast(0, errorMsg)
    }

}
