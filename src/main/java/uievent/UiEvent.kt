package uievent

import uistate.UiState

/**
 * What the screen shows next: the loading state, or a message.
 */
class UiEvent(val isLoading: Boolean, val uiState: UiState?)
