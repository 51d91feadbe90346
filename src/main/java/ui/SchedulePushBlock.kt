/*
 * runBlock copies the ranges and hands the continuation on inside a ScheduleContinuation together
 * with the target mode. onResult turns the value that continuation resumed with into one
 * MineUiState field. The timeout is AppConstants.TIMEOUT, since mask 0 keeps the given value.
 */
package ui

import app.charge.schedule.ScheduleContinuation
import app.net.AppConstants
import app.strategy.ChargeSuccessResult
import charging.callback.ChargeManager
import com.selbenex.evzh.charging.connect.ModeResponseCallback
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import com.selbenex.evzh.charging.ui.main.MineViewModel
import kotlinx.coroutines.CancellableContinuation
import state.UiState
import tasks.SuspendLambdaBase

/**
 * Sends the charger a list of time ranges, then switches it to their mode: type 0 the eco ranges
 * (eco mode), type 1 the schedule (schedule mode).
 */
class SchedulePushBlock(
    private val timeRanges: List<Any>,
    private val viewModel: MineViewModel,
    private val type: Int,
) : SuspendLambdaBase(false, AppConstants.TIMEOUT, 0) {

    override fun runBlock(block: CancellableContinuation<Any>) {
        // A fresh ArrayList copy, so later changes to timeRanges do not reach the list sent to the
        // charger.
        val list = ArrayList(timeRanges)
        if (type == 0) {
            val then = ScheduleContinuation(0, ChargeModeEnum.ECO_CN, block)
            // The eco upload goes through ChargeManager.service; when it is null, the safe call
            // skips the send, and ModeResponseCallback gets the same copied list.
            ChargeManager.service?.setEcoList(list, ModeResponseCallback(then, list, 0))
        } else {
            // The schedule upload goes through ChargeManager.setEcoList with SCHEDULE as the mode
            // to switch to.
            ChargeManager.setEcoList(list, ScheduleContinuation(0, ChargeModeEnum.SCHEDULE, block))
        }
    }

    override fun onResult(result: Any) {
        EvCommonUiViewModel.clearMessage(viewModel)
        // The outcomes are: type 0 success gives openResult, type 0 failure gives ecoFailure, type
        // 1 success gives scheduleResult, and type 1 failure gives openCloseFailure true, since it
        // was switching on.
        val success = result is ChargeSuccessResult
        when {
            type == 0 && success -> viewModel.updateUi(openResult = UiState(true))
            type == 0 -> viewModel.updateUi(ecoFailure = UiState(true))
            success -> viewModel.updateUi(scheduleResult = UiState(true))
            else -> viewModel.updateUi(openCloseFailure = UiState(true))
        }
    }

    /**
     * As in ModeSwitchBlock, a timeout only shows the message.
     */
    override fun onTimeout() = viewModel.showTimeoutMessage()
}
