package uistate

/**
 * A message for the screen to show; an empty one only ends the loading state.
 */
class UiState(val content: String?) {
    var handled = false
}
