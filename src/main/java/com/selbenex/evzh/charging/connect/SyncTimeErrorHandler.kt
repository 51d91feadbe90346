/*
 * On failure, shows the setup-failure toast with code 0 and the NetErrorHelper message on the
 * callback taken under RemoteKey.TIMEZONE, if registered.
 */
package com.selbenex.evzh.charging.connect

import com.drake.net.scope.AndroidScope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.selbenex.evzh.charging.connect.utils.RemoteKey
import app.callback.CallbackRegistry

class SyncTimeErrorHandler {
    operator fun invoke(scope: AndroidScope, e: Throwable) {
        val errorMsg = NetErrorHelper.message(e)
        CallbackRegistry.take(RemoteKey.TIMEZONE)?.showSetupFailureToast(0, errorMsg)
    }
}
