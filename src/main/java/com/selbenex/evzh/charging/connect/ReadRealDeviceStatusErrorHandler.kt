package com.selbenex.evzh.charging.connect

import com.drake.net.scope.AndroidScope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import callback.OperationCallback

internal object ReadRealDeviceStatusErrorHandler {
    /**
     * Reports the failure with code 0 to the read's own callback. Skipped if it has none.
     */
    operator fun invoke(scope: AndroidScope, e: Throwable, callback: OperationCallback?) {
        val errorMsg = NetErrorHelper.message(e)
        callback?.onError(0, errorMsg, null)
    }
}
