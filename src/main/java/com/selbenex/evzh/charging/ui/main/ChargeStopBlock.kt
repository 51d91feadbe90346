package com.selbenex.evzh.charging.ui.main

import kotlinx.coroutines.CancellableContinuation
import charging.callback.ChargeManager
import app.ui.ChargeCallback
import charging.callback.ChargeCallback as ServiceCallback

/**
 * The charger's charge mode (recorded for the device). If no service is available, nothing is asked
 * and task is not resumed here.
 */
data object ChargeStopBlock : (CancellableContinuation<Unit>) -> Unit {
    override fun invoke(task: CancellableContinuation<Unit>) {
        val chargeCallback = ChargeCallback(task, 4)
        ChargeManager.service?.queryChargeMode(ServiceCallback(chargeCallback, 0))
    }
}
