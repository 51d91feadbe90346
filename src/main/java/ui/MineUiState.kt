package ui

import com.selbenex.evzh.charging.data.bean.PileState
import state.UiState

/**
 * One outcome of the Mine screen's actions, each handed out once: the pile state read for an action
 * (with the action's name), a switch-on result, a closing, a failed switch (true: it was switching on),
 * a schedule result (true: switched on, false: switched off) and a failed eco switch.
 */
data class MineUiState(
    val pileAndMode: UiState<Pair<PileState, String>>? = null,
    val openResult: UiState<Boolean>? = null,
    val closeResult: UiState<Boolean>? = null,
    val openCloseFailure: UiState<Boolean>? = null,
    val scheduleResult: UiState<Boolean>? = null,
    val ecoFailure: UiState<Boolean>? = null,
)
