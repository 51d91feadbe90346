package com.selbenex.evzh.charging.ui.main

import com.selbenex.evzh.charging.connect.ModeResponseCallback
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import kotlinx.coroutines.CancellableContinuation
import charging.callback.ChargeManager
import app.ui.ChargeCallback

/**
 * Reads the charger's charger share state (stored for the device). If there is no service, nothing is
 * asked and this block never resumes task, so callers must bound the wait.
 */
data object ChargerShareStartBlock : (CancellableContinuation<Unit>) -> Unit {
    override fun invoke(task: CancellableContinuation<Unit>) {
        val mode = ChargeManager.connectMode
        val modeEnum = TempModeEnum.CHARGER_SHARE
        // The same code 3 is passed to both callbacks.
        val callback = ModeResponseCallback(ChargeCallback(task, 3), modeEnum, 3)
        ChargeManager.service?.queryTempSmartMode(modeEnum, callback)
    }
}
