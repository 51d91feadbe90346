package com.selbenex.evzh.charging.utils.web

import android.webkit.WebView
import app.web.ChromeClientAdapter
import com.selbenex.evzh.charging.widgets.NestedWebView
import jsbridge.BridgeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.LoadJsListener
import org.json.JSONObject

/**
 * A bridge message as the page reads it: {module, message, data}.
 */
fun generateJSData(message: BridgeMessage, data: JSONObject): JSONObject =
    JSONObject().put("module", message.module.value).put("message", message.action).put("data", data)

fun Map<*, *>.toJson(): JSONObject = JSONObject(this)

/**
 * The web views' set-up, loading and messages to the page.
 */
object WebUtils {
    /**
     * Scripts and storage on; the listener hears the progress and the page's start and end.
     */
    @JvmStatic
    fun setup(webView: NestedWebView, listener: BridgeListener) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = ChromeClientAdapter(listener, 1)
        webView.setOnLoadJSListener(LoadJsListener(listener))
    }

    /**
     * Loads the page; the history before it is dropped once it has started.
     */
    @JvmStatic
    fun loadUrl(scope: CoroutineScope, webView: WebView, url: String) {
        webView.loadUrl(url)
        scope.launch { webView.loadUrlAndClearHistory() }
    }

    /**
     * After a failed request: the web view shows an empty page, not the failure, and keeps no history.
     */
    @JvmStatic
    fun checkWebUrlRequest(scope: CoroutineScope, webView: WebView) {
        webView.loadUrl("about:blank")
        scope.launch { webView.loadEmptyHtml() }
    }

    @JvmStatic
    fun sendMessage(webView: NestedWebView, message: BridgeMessage, params: HashMap<*, *>, callback: (String) -> Unit) =
        webView.sendMessageJS(message, params, callback)
}
