package state

/** A result for the screen that is acted on once: consume hands it out the first time only. */
class UiState<T>(val content: T) {
    var handled = false
        private set

    /** Gives [block] the content the first time, null after that. */
    fun consume(block: (T?) -> Unit) {
        if (handled) {
            block(null)
        } else {
            handled = true
            block(content)
        }
    }

    /** Gives [block] the content the first time only. */
    fun observe(block: (T) -> Unit) = consume { it?.let(block) }

    /** Gives [block] the content, however often it was handed out. */
    fun onContent(block: (T) -> Unit) {
        block(content)
    }
}
