package com.selbenex.evzh.charging.ui.main

import com.selbenex.evzh.charging.connect.ModeResponseCallback
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import kotlinx.coroutines.CancellableContinuation
import charging.callback.ChargeManager
import ui.ChargeCallback

/**
 * If getService() returns null, nothing is dispatched and this block never resumes task, so
 * callers must bound the wait.
 */
data object ChargerShareStartBlock : (CancellableContinuation<Unit>) -> Unit {
    override fun invoke(task: CancellableContinuation<Unit>) {
        val mode = ChargeManager.getConnectMode()
        val modeEnum = TempModeEnum.CHARGER_SHARE
        // The same code 3 is passed to both callbacks.
        val callback = ModeResponseCallback(ChargeCallback(task, 3), modeEnum, 3)
        ChargeManager.getService()?.dispatch(modeEnum, callback)
    }
}
