package listeners

/**
 * Takes a charger response that a write listener has picked out for it.
 */
interface ResponseListener {
    fun onResult(result: Any?)
}
