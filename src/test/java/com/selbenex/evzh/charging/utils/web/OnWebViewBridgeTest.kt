package com.selbenex.evzh.charging.utils.web

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.AppConstants
import charging.callback.ChargeManagerProximityTest
import charging.callback.ChargeManagerProximityTest.Companion.until
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.ui.web.H5WebViewActivity
import com.selbenex.evzh.charging.utils.flow.FlowBus
import com.selbenex.evzh.charging.utils.web.help.WebBridgeHandler
import com.selbenex.evzh.charging.widgets.NestedWebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.AppSession

/** The page's messages through the app's JS bridge object, as a page's script calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class OnWebViewBridgeTest {
    private val charger = ChargeManagerProximityTest()
    private lateinit var activity: FragmentActivity
    private lateinit var webView: NestedWebView
    private lateinit var bridge: OnWebViewBridge

    @Before
    fun setUp() {
        charger.setUp()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        webView = NestedWebView(activity, null)
        activity.setContentView(webView)
        bridge = OnWebViewBridge(activity, webView)
    }

    @After
    fun tearDown() = charger.tearDown()

    private fun page(module: String, message: String, data: String) =
        bridge.js_bridge_channel("""{"module":"$module","message":"$message","data":$data}""", "cb7")

    private fun lastScript(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastEvaluatedJavascript ?: ""
    }

    @Test
    fun toastAndConfigMessagesAreAnswered() {
        page("common", "show_toast", """{"msg":"Saved"}""")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        page("common", "init_config", "{}")
        val script = lastScript()
        assertTrue(script, script.startsWith("window.jsBridgeResponse && window.jsBridgeResponse(\"cb7\","))
        assertTrue(script, script.contains("init_config") && script.contains("appKind"))
    }

    @Test
    fun routerMessageOpensTheH5PageWithTheSessionQuery() {
        AppSession.setToken("tok9")
        page("common", "router", """{"title":"Order","path":"orderDetail","parameters":"id=7"}""")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(H5WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("Order", intent.getStringExtra("title"))
        val url = intent.getStringExtra("url")!!
        assertTrue(url, url.startsWith(AppConstants.HOST + "/app/#/orderDetail?token=tok9&language=en&"))
        assertTrue(url, url.contains("isShowConsole=0") && url.endsWith("&id=7"))
    }

    @Test
    fun chargingSwitchStartsTheChargerAndAnswersThePage() {
        WebBridgeHandler(activity, webView).handleCommand("device", "charging_switch", JSONObject("""{"charging_type":1}"""), "cb8")
        until { lastScript().contains("cb8") }
        val script = lastScript()
        assertTrue(script, script.contains("charging_switch") && script.contains("\\\"result\\\":true"))
    }

    @Test
    fun orderDeleteIsPostedAndClosesThePage() {
        var deleted: String? = null
        FlowBus.with<String>("order_delete ").register(activity) { deleted = it }
        WebBridgeHandler(activity, webView).handleCommand("order", "order_delete", JSONObject("""{"orderId":"42"}"""), "cb9")
        until { deleted != null }
        assertEquals("42", deleted)
        assertTrue(activity.isFinishing)
    }
}
