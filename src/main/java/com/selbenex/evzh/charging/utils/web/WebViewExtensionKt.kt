/*
 * Both suspend extensions wait 200 ms and then clear the WebView's back history on the main
 * thread, doing nothing for a null receiver. sendMessageJS wraps a bridge message with JSON params
 * and posts it on one fixed bridge channel.
 */
package com.selbenex.evzh.charging.utils.web

import android.webkit.WebView
import com.selbenex.evzh.charging.widgets.NestedWebView
import jsbridge.BridgeCallbackAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun WebView?.loadEmptyHtml() {
    delay(200)
    // WebView methods must be called on the UI thread, so the call hops there after the delay.
    withContext(Dispatchers.Main) {
        this@loadEmptyHtml?.clearHistory()
    }
}

suspend fun WebView?.loadUrlAndClearHistory() {
    delay(200)
    withContext(Dispatchers.Main) {
        this@loadUrlAndClearHistory?.clearHistory()
    }
}

fun NestedWebView.sendMessageJS(
    message: BridgeMessage,
    params: HashMap<*, *>,
    callback: (String) -> Unit,
) {
    callHandler(
        "js_bridge_channel",
        generateJSData(message, params.toJson()).toString(),
        BridgeCallbackAdapter(callback)
    )
}
