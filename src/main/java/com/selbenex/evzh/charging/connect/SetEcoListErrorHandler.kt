/*
 * Reports a failed economy-list save by showing the setup-failure toast, code 0, on the callback
 * taken under RemoteKey.SET_ECONOMY, if there is one.
 */
package com.selbenex.evzh.charging.connect

import com.drake.net.scope.AndroidScope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.selbenex.evzh.charging.connect.utils.RemoteKey
import app.callback.CallbackRegistry

class SetEcoListErrorHandler {

    operator fun invoke(scope: AndroidScope, e: Throwable) {
        val errorMsg = NetErrorHelper.message(e)
        CallbackRegistry.take(RemoteKey.SET_ECONOMY)?.showSetupFailureToast(0, errorMsg)
    }
}
