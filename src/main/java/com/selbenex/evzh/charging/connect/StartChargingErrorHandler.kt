/*
 * On failure, shows the setup-failure toast with code 0 and the NetErrorHelper message on the
 * callback taken under RemoteKey.START_CHARGE, if registered.
 */
package com.selbenex.evzh.charging.connect

import com.drake.net.scope.AndroidScope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.selbenex.evzh.charging.connect.utils.RemoteKey
import app.callback.CallbackRegistry

class StartChargingErrorHandler {
    operator fun invoke(scope: AndroidScope, e: Throwable) {
        val errorMsg = NetErrorHelper.message(e)
        CallbackRegistry.take(RemoteKey.START_CHARGE)?.showSetupFailureToast(0, errorMsg)
    }
}
