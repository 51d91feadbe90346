/*
 * Completes a pending remote setting. The RemoteKey whose keyName equals the notify type selects a
 * callback, which is removed from the registry. It then succeeds on status 1 or shows a
 * setup-failure toast otherwise.
 */
package com.selbenex.evzh.charging.service.impl

import app.callback.CallbackRegistry
import com.velmetec.charger.library.notify.ResultStatusNotify
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.connect.utils.RemoteKey
import callback.ResultCallback

internal fun resultStatus(notify: ResultStatusNotify?) {
    val remoteKey = CallbackRegistry.callbacks.let { list ->
        RemoteKey.values().firstOrNull { key ->
            notify?.type == key.keyName
        }
    }
    (CallbackRegistry.callbacks.remove(remoteKey) as ResultCallback?).also { callback ->
        callback?.run {
            // A null notify counts as a failure.
            if (notify?.status == 1) {
                onSuccess(result)
            } else {
                showSetupFailureToast(0, EvApplication.instance.getString(R.string.toast_setup_failure))
            }
        }
    }
}
