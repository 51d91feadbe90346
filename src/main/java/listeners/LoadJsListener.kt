package listeners

/**
 * What a NestedWebView tells about its page: started loading (onError until it finishes) or finished.
 */
class LoadJsListener(val listener: Listener?) {
    interface Listener {
        fun onSuccess()
        fun onError()
    }
}
