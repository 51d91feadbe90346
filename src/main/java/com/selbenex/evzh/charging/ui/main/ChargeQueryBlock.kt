package com.selbenex.evzh.charging.ui.main

import kotlinx.coroutines.CancellableContinuation
import charging.callback.ChargeManager
import app.ui.ChargeCallback
import charging.callback.ChargeCallback as ServiceCallback

/**
 * The charger's eco ranges (stored for the device); the query result reaches task through ChargeCallback
 * with code 5.
 */
data object ChargeQueryBlock : (CancellableContinuation<Unit>) -> Unit {
    override fun invoke(task: CancellableContinuation<Unit>) {
        val chargeCallback = ChargeCallback(task, 5)
        ChargeManager.service?.queryEcoList(ServiceCallback(chargeCallback, 1))
    }
}
