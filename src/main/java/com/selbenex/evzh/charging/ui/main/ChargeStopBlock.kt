package com.selbenex.evzh.charging.ui.main

import kotlinx.coroutines.CancellableContinuation
import charging.callback.ChargeManager
import manager.ServiceCallback
import ui.ChargeCallback

/**
 * If no service is available, stop is never called and task is not resumed here.
 */
data object ChargeStopBlock : (CancellableContinuation<Unit>) -> Unit {
    override fun invoke(task: CancellableContinuation<Unit>) {
        val chargeCallback = ChargeCallback(task, 4)
        ChargeManager.getService()?.stop(ServiceCallback(chargeCallback, 0))
    }
}
