/*
 * Reports a failed schedule query by showing the setup-failure toast, code 0, on the callback
 * taken under RemoteKey.SET_SCHEDULE, if one is registered.
 */
package com.selbenex.evzh.charging.connect

import com.drake.net.scope.AndroidScope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.selbenex.evzh.charging.connect.utils.RemoteKey
import app.callback.CallbackRegistry

class QueryScheduleListErrorHandler {
    operator fun invoke(scope: AndroidScope, e: Throwable) {
        val errorMsg = NetErrorHelper.message(e)
        CallbackRegistry.take(RemoteKey.SET_SCHEDULE)?.showSetupFailureToast(0, errorMsg)
    }
}
