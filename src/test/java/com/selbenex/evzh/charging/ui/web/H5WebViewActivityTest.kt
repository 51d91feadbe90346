/*
 * Starts the in-app web pages through their Request route and checks what each started activity
 * shows: the title bar text and the URL its WebView loaded, how it answers a page's permission
 * request, and the URL a bridge router message builds for a further H5 page. TestBackend is set up
 * around each test. started takes the next started activity from the shadow application, checks
 * its class, builds it through setup and idles the main looper, so a route must be started before
 * each call, and each call consumes one intent.
 */
package com.selbenex.evzh.charging.ui.web

import android.os.Looper
import android.widget.TextView
import app.net.AppConstants
import com.didi.drouter.router.Request
import com.google.android.gms.internal.mlkit_common.DialogHelper
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.SelbenexApplication
import com.selbenex.evzh.charging.utils.web.OnWebViewBridge
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebView
import com.selbenex.evzh.charging.data.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession

/** The web pages opened by their routes: the H5 page and the agreement (protocol) page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelbenexApplication::class)
class H5WebViewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.setUp()
    }

    @After
    fun tearDown() = TestBackend.tearDown()

    /** The activity the last route started, set up. */
    private fun <T : android.app.Activity> started(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Idling after setup lets work posted during setup run before the caller asserts.
        return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Both activities name their title text view titleBar_title_text.
     */
    private fun android.app.Activity.title() = findViewById<TextView>(R.id.titleBar_title_text)!!.text.toString()

    @Test
    fun h5AndProtocolPagesOpenWithTheirTitles() {
        // The route passes url and title as extras; the title bar shows the title, and
        // lastLoadedUrl must equal the url unchanged.
        val help = AppConstants.HOST + "/app/#/help"
        Request.build("selbenex://app/app/h5_web").putExtra("url", help).putExtra("title", "Help").start()
        val h5 = started(H5WebViewActivity::class.java)
        assertEquals("Help", h5.title())
        assertEquals(help, shadowOf(h5.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        val policy = AppConstants.HOST + "/app/policy.html"
        // openAgreement starts ProtocolActivity, whose WebView has another id, webview.
        DialogHelper.openAgreement("Privacy policy", policy)
        val protocol = started(ProtocolActivity::class.java)
        assertEquals("Privacy policy", protocol.title())
        assertEquals(policy, shadowOf(protocol.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun aPagePermissionRequestIsGrantedOnce() {
        Request.build("selbenex://app/app/h5_web").putExtra("url", AppConstants.HOST + "/app/#/help").putExtra("title", "Help").start()
        val h5 = started(H5WebViewActivity::class.java)
        val answers = mutableListOf<String>()
        // Each answer method first checks that nothing was answered before, so a second grant or
        // deny throws, and the list records which single answer was given.
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(AppConstants.HOST)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<out String>?) { check(answers.isEmpty()) { "answered twice" }; answers += "grant" }
            override fun deny() { check(answers.isEmpty()) { "answered twice" }; answers += "deny" }
        }
        // Called directly on the WebChromeClient the activity installed, with the app host as
        // origin and video capture as the one resource.
        shadowOf(h5.findViewById<WebView>(R.id.web_view)).webChromeClient!!.onPermissionRequest(request)
        assertEquals(listOf("grant"), answers)
    }

    @Test
    fun aRouterMessageOfThePageOpensAnotherH5Page() {
        // Set first, because the URL built from the message carries the token.
        AppSession.setToken("tok9")
        Request.build("selbenex://app/app/h5_web").putExtra("url", AppConstants.HOST + "/app/#/order").putExtra("title", "Orders").start()
        val h5 = started(H5WebViewActivity::class.java)
        (shadowOf(h5.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("AndroidJavascriptBridge") as OnWebViewBridge)
            .js_bridge_channel("""{"module":"common","message":"router","data":{"title":"Order","path":"orderDetail","parameters":"id=7"}}""", "c1")
        // For path orderDetail with parameters id=7, the next activity is another
        // H5WebViewActivity titled Order, whose url starts with
        // HOST/app/#/orderDetail?token=tok9&language=en&, contains isShowConsole=0 and ends with
        // &id=7.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(H5WebViewActivity::class.java.name, next.component!!.className)
        assertEquals("Order", next.getStringExtra("title"))
        val url = next.getStringExtra("url")!!
        assertTrue(url, url.startsWith(AppConstants.HOST + "/app/#/orderDetail?token=tok9&language=en&"))
        assertTrue(url, url.contains("isShowConsole=0") && url.endsWith("&id=7"))
    }
}
