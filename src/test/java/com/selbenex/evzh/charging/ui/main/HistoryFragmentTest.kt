/*
 * Drives the History tab through the shared rig. Each test opens the tab, then waits until the
 * orders web view has loaded the orders URL for the bound charger. The test then acts as the page
 * by calling the JavaScript bridge object registered on that web view. The bridge's answers are
 * read back from the last script the web view evaluated, which carries the callback id of the
 * call. Other tests cover an order deleted in a separate web activity being posted into History,
 * and the load state view shown on a failed load, with its retry.
 */
package com.selbenex.evzh.charging.ui.main

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.os.Looper
import android.view.View
import app.net.AppConstants
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.ui.web.H5WebViewActivity
import com.selbenex.evzh.charging.utils.web.OnWebViewBridge
import com.selbenex.evzh.charging.widgets.NestedWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The History tab: the orders page of the bound charger and what that page asks through the bridge. */
class HistoryFragmentTest : MainPageRig() {
    /**
     * Wraps module, message and data in the JSON envelope the bridge parses, and passes the
     * callback id the page would send. The data is spliced in unquoted, so it must already be
     * valid JSON, such as an object literal.
     */
    private fun NestedWebView.page(module: String, message: String, data: String, callbackId: String) =
        (shadowOf(this).getJavascriptInterface("AndroidJavascriptBridge") as OnWebViewBridge)
            .js_bridge_channel("""{"module":"$module","message":"$message","data":$data}""", callbackId)

    /**
     * Empty rather than null before anything was evaluated, so the contains checks inside until
     * stay false instead of throwing.
     */
    private val NestedWebView.lastScript get() = shadowOf(this).lastEvaluatedJavascript ?: ""

    private val orders get() = view(R.id.nested_web_view) as NestedWebView

    /**
     * The token value is left open because the tests only match this as a prefix, so whatever
     * token the app appends still passes.
     */
    private fun ordersUrl() = AppConstants.HOST + "/app/#/order?deviceNumber=$number&token="

    @Test
    fun historyLoadsTheChargersOrdersAndAnswersItsPage() {
        open(R.id.bottom_navigation_history)
        until { shadowOf(orders).lastLoadedUrl.orEmpty().startsWith(ordersUrl()) }

        orders.page("common", "show_toast", """{"msg":"Order saved"}""", "c1")
        assertEquals("Order saved", ShadowToast.getTextOfLatestToast())
        orders.page("common", "init_config", "{}", "c2")
        // Replies arrive through the looper, so the test waits for a script that carries both this
        // call's id and its message name.
        until { orders.lastScript.contains("\"c2\"") && orders.lastScript.contains("init_config") }

        // With a car plugged in on the channel, the charging switch can succeed. The escaped
        // quotes match the result as it appears inside a JSON string in the evaluated script.
        channel!!.plugIn()
        orders.page("device", "charging_switch", """{"charging_type":1}""", "c3")
        until { orders.lastScript.contains("\"c3\"") && orders.lastScript.contains("charging_switch") }
        assertTrue(orders.lastScript, orders.lastScript.contains("\\\"result\\\":true"))
    }

    @Test
    fun anOrderDeletedOnItsOwnPageIsPostedToTheHistoryPage() {
        open(R.id.bottom_navigation_history)
        val detail = Robolectric.buildActivity(H5WebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), H5WebViewActivity::class.java)
                .putExtra("url", AppConstants.HOST + "/app/#/orderDetail").putExtra("title", "Order")).setup().get()
        (detail.findViewById<View>(R.id.web_view) as NestedWebView).page("order", "order_delete", """{"orderId":"42"}""", "c4")
        until { orders.lastScript.contains("post_order_id") }
        assertTrue(orders.lastScript, orders.lastScript.contains("42") && orders.lastScript.contains("delete"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aFailedLoadOffersARetryThatReloadsAndComingBackRefreshes() {
        open(R.id.bottom_navigation_history)
        until { shadowOf(orders).lastLoadedUrl.orEmpty().startsWith(ordersUrl()) }
        // Even a failed sub-request, not the main frame, is expected to swap the web view for the
        // load state view and blank the page.
        orders.webViewClient.onReceivedError(orders, object : WebResourceRequest { // a failed sub-request of the page
            override fun getUrl() = Uri.parse(ordersUrl())
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, null)
        idle()
        val retry = view(R.id.load_state_view)
        assertTrue(retry.isShown && !orders.isShown)
        assertEquals("about:blank", shadowOf(orders).lastLoadedUrl)

        // The retry control is reached through the load state view's own getter, and tapping it
        // must load the orders URL again.
        tap((retry as com.selbenex.evzh.charging.widgets.WebLoadStateView).getRefreshView())
        assertTrue(shadowOf(orders).lastLoadedUrl.startsWith(ordersUrl()))

        // A pause and resume of the activity acts as coming back to the page, after which the page
        // is expected to be asked for a local refresh.
        controller!!.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(orders.lastScript, orders.lastScript.contains("local_refresh"))
    }
}
