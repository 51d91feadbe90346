/*
 * runBlock sends the mode through ChargeManager with a BlockCallback holding the continuation.
 * onResult maps the value the continuation resumed with to one MineUiState field. Mask 0 keeps
 * AppConstants.TIMEOUT as the timeout.
 */
package ui

import app.charge.schedule.BlockCallback
import app.net.AppConstants
import app.strategy.ChargeSuccessResult
import charging.callback.ChargeManager
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import com.selbenex.evzh.charging.ui.main.MineViewModel
import kotlinx.coroutines.CancellableContinuation
import state.UiState
import tasks.SuspendLambdaBase

/**
 * Sets the charger's charge mode for the Mine switch optionType (eco or schedule): switching on when
 * chargeMode is that option's mode, off otherwise.
 */
class ModeSwitchBlock(
    private val chargeMode: ChargeModeEnum,
    private val viewModel: MineViewModel,
    private val optionType: String,
) : SuspendLambdaBase(false, AppConstants.TIMEOUT, 0) {

    override fun runBlock(block: CancellableContinuation<Any>) {
        ChargeManager.setChargeMode(chargeMode, BlockCallback(block, 3))
    }

    /**
     * Clears the loading message first, then reports exactly one outcome.
     */
    override fun onResult(result: Any) {
        EvCommonUiViewModel.clearMessage(viewModel)
        // Example: chargeMode SCHEDULE with the schedule option gives true (switching on), and any
        // other mode for that option gives false.
        val isOpen = chargeMode.modeName == optionType
        when {
            // Any result other than ChargeSuccessResult is a failure, reported with the direction
            // of the switch.
            result !is ChargeSuccessResult -> viewModel.updateUi(openCloseFailure = UiState(isOpen))
            optionType == ChargeModeEnum.SCHEDULE.modeName -> viewModel.updateUi(scheduleResult = UiState(isOpen))
            else -> viewModel.updateUi(closeResult = UiState(true))
        }
    }

    /**
     * On timeout only the message is shown, and no MineUiState field changes.
     */
    override fun onTimeout() = viewModel.showTimeoutMessage()
}
