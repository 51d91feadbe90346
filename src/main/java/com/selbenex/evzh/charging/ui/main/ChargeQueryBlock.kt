package com.selbenex.evzh.charging.ui.main

import kotlinx.coroutines.CancellableContinuation
import charging.callback.ChargeManager
import ui.ChargeCallback

/**
 * The query result reaches task through ChargeCallback with code 5.
 */
data object ChargeQueryBlock : (CancellableContinuation<Unit>) -> Unit {
    override fun invoke(task: CancellableContinuation<Unit>) {
        val chargeCallback = ChargeCallback(task, 5)
        ChargeManager.queryChargeMode(chargeCallback)
    }
}
