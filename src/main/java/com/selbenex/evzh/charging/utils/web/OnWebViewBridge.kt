/*
 * Receives JSON messages that page scripts send through the WebView bridge and turns them into app
 * actions: toasts, title and height updates, logout, in-app routing, dialogs and returning config
 * values. Each message enters at js_bridge_channel, is split into module, message and data, and
 * goes through processData to processCommonData, which matches the message string. Replies go back
 * through bridgeWebView.sendResponse with the callbackId that arrived with the request, so the
 * page can match each answer to its call. Fragment- or activity-dependent helpers all resolve
 * their host from anyContext and do nothing when it is neither kind.
 */
package com.selbenex.evzh.charging.utils.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.anni.jsbridge.BridgeWebView
import com.didi.drouter.router.Request
import com.drake.tooltip.longToast
import com.drake.tooltip.toast
import com.google.android.gms.internal.mlkit_common.Formats
import com.google.android.gms.internal.mlkit_common.DialogHelper
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.net.NetFaultTypeEnum
import com.selbenex.evzh.charging.dialog.common.CommonMultipleDialogFragment
import com.selbenex.evzh.charging.dialog.common.CommonSingleDialogFragment
import com.selbenex.evzh.config.AppConfig
import app.net.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.CommonUtils
import logging2.LogFacade
import org.json.JSONException
import org.json.JSONObject
import session.AppSession

open class OnWebViewBridge(val anyContext: Any, val bridgeWebView: BridgeWebView) :
    BridgeWebView.BaseJavascriptInterface(bridgeWebView.callbacks) {

    companion object {
        /**
         * JS_BRIDGE_INTERFACE has the same value as the name of the js_bridge_channel method
         * below, so the two must change together.
         */
        const val JS_BRIDGE_OBJECT = "AndroidJavascriptBridge"
        const val JS_BRIDGE_INTERFACE = "js_bridge_channel"
    }

    @JavascriptInterface
    open fun js_bridge_channel(text: String, callbackId: String) {
        LogFacade.debug("js_bridge_channel = $text")
        // Text that is not valid JSON is dropped without any reply, so the page's callback for
        // that callbackId never fires.
        val jo: JSONObject? = try {
            JSONObject(text)
        } catch (e: Exception) {
            null
        }
        if (jo == null) {
            return
        }
        // optString gives an empty string for a missing key and optJSONObject gives null, so later
        // steps must handle both cases.
        val module: String = jo.optString("module")
        val message: String = jo.optString("message")
        val data: JSONObject? = jo.optJSONObject("data")
        processData(module, message, data, callbackId)
    }

    override fun send(data: String): String {
        // Returns the same fixed text whatever data arrives. Real requests go through
        // js_bridge_channel instead.
        return "it is default response"
    }

    /**
     * 分发处理消息
     */
    @Throws(JSONException::class)
    open fun processData(module: String, message: String, data: JSONObject?, callbackId: String) {
        // Only the "common" module is handled here. A subclass can override this to route other
        // modules and call super for "common".
        if (module == "common") {
            processCommonData(message, data, callbackId)
        }
    }

    // 处理模块消息事件
    private fun processCommonData(message: String, data: JSONObject?, callbackId: String) {
        // Unknown message names fall through every branch and are ignored with no response.
        if (message == "unlogin") {
            unLogin()
        } else if (message == "show_toast") {
            val status: Int = data?.optInt("status", -1) ?: -1
            val msg: String = data?.optString("msg") ?: ""
            val isLong: Boolean = data?.optBoolean("long") ?: false
            // A status of -1, which is also the value used when the key is absent, means show msg
            // as given. Any other status is looked up in NetFaultTypeEnum by code. For example, a
            // status of 7 that matches no code falls back to TYPE_UNKNOWN's message.
            if (status != -1) {
                var statusMsg = NetFaultTypeEnum.TYPE_UNKNOWN
                for (item in NetFaultTypeEnum.values()) {
                    if (item.code == status) {
                        statusMsg = item
                        break
                    }
                }
                toast(isLong, statusMsg.messageResId)
            } else {
                toast(isLong, msg)
            }
        } else if (message == "update_title") {
            val title: String = data?.optString("title") ?: ""
            updateTitle(title)
        } else if (message == "network_error") {
            networkError()
        } else if (message == "init_config") {
            // 系统参数配置
            val result = JSONObject()
            // Four values from AppConfig.getHeaderParams are each passed through Formats.base64
            // and returned together as one reply to this callbackId.
            result.put("name", Formats.base64(AppConfig.getHeaderParams().hostParams))
            result.put("secretId", Formats.base64(AppConfig.getHeaderParams().headerParams))
            result.put("secretKey", Formats.base64(AppConfig.getHeaderParams().thirdParams))
            result.put("appKind", Formats.base64(AppConfig.getHeaderParams().appKind))
            bridgeWebView.sendResponse(generateJSData(BridgeMessage.INIT_CONFIG, result), callbackId)
        } else if (message == "dialog_alert") {
            // 单选
            showSingleDialog(BridgeMessage.DIALOG_ALERT, callbackId, data)
        } else if (message == "dialog_alert_multiple") {
            // 多选
            showMultipleDialog(BridgeMessage.DIALOG_ALERT_MULTIPLE, callbackId, data)
        } else if (message == "page_height") {
            // 页面高度
            val height: Int = data?.optInt("height") ?: 0
            val context: Context? = getContext()
            // Converts the page's height value to pixels using the screen density and truncates
            // the result. For example, 301 at density 2.75 gives 827.75, which becomes 827 px.
            // With no resolvable context, the height is not changed.
            if (context != null && context.resources != null && context.resources.displayMetrics != null) {
                val heightPx: Int = (height * context.resources.displayMetrics.density).toInt()
                updatePageHeight(heightPx)
            }
        } else if (message == "router") {
            // h5 router to app
            val title: String = data?.optString("title") ?: ""
            val path: String = data?.optString("path") ?: ""
            val parameters: String = data?.optString("parameters") ?: ""
            // An empty or missing path opens nothing and is only logged.
            if (path.isNotEmpty()) {
                val params = if (parameters.isEmpty()) "" else ("&" + parameters)
                // 基础地址带公共参数占位符，path 中的 % 需转义
                val baseUrl: String = AppConstants.HOST + "/app/#/" + path.replace("%", "%%") + "?" + AppConstants.commonParams
                LogFacade.debug("formatCommonUrl base url=$baseUrl")
                // The token, language and 0 fill the placeholders in AppConstants.commonParams.
                // The extra parameters are appended after formatting, so a % inside them is never
                // treated as a format specifier.
                val buildRouterUrl = String.format(baseUrl, AppSession.getToken(), CommonUtils.getLanguage(), 0) + params
                Request.build("selbenex://app/app/h5_web")
                    .putExtra("url", buildRouterUrl)
                    .putExtra("title", title)
                    .start()
            } else {
                LogFacade.error("BridgeMessage.ROUTER >> path=${path}")
            }
        }
    }

    /**
     * Empty hooks for subclasses to react to these page messages.
     */
    open fun networkError() {}

    open fun updateTitle(title: String) {}

    /**
     * 更新页面高度
     */
    open fun updatePageHeight(heightPx: Int) {
        LogFacade.debug("updatePageHeight >> heightPx=${heightPx}")
        // JavascriptInterface calls arrive on a WebView background thread, so the layout change is
        // posted to the view's UI thread. The params object is set again so the view lays itself
        // out with the new height.
        bridgeWebView.post {
            val lp = bridgeWebView.layoutParams
            lp.height = heightPx
            bridgeWebView.layoutParams = lp
        }
    }

    /**
     * 退出登录
     */
    private fun unLogin() {
        // 清理登录信息
        AppSession.userId = -1L
        // Session state is cleared before navigating, so the login screen starts with no token.
        // NEW_TASK together with CLEAR_TASK removes the existing back stack.
        AppSession.setToken("")
        AppSession.setLoggedIn(false)
        // 返回登录页面，并清空任务栈
        Request.build("selbenex://app/app/login")
            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .start()
    }
    /**
     * 获取上下文
     */
    private fun getContext(): Context? {
        return when (anyContext) {
            is Fragment -> {
                // requireContext throws when the fragment is not attached.
                anyContext.requireContext()
            }
            is FragmentActivity -> {
                anyContext
            }
            else -> {
                null
            }
        }
    }

    /**
     * 获取fragment manager
     */
    private fun getFragmentManager(): FragmentManager? {
        return when (anyContext) {
            is Fragment -> {
                // Inside a fragment, child dialogs use its childFragmentManager, which ties them
                // to that fragment.
                anyContext.childFragmentManager
            }
            is FragmentActivity -> {
                anyContext.supportFragmentManager
            }
            else -> {
                null
            }
        }
    }

    /**
     * 获取生命周期协程
     */
    private fun getLifecycleScope(): LifecycleCoroutineScope? {
        // Fragment and FragmentActivity are both LifecycleOwners, so the cast holds for both
        // branches. The returned scope's jobs are cancelled when the owner is destroyed.
        return when (anyContext) {
            is Fragment, is FragmentActivity -> {
                (anyContext as LifecycleOwner).lifecycleScope
            }
            else -> {
                null
            }
        }
    }
    /**
     * 单选弹窗确认
     */
    open fun showSingleDialog(message: BridgeMessage, callbackId: String, title: String, content: String, center: String) {
        // With no scope, nothing is shown and the page never gets a reply. Otherwise the dialog is
        // built and shown on the main thread.
        getLifecycleScope()?.launch(Dispatchers.Main) {
            val fragment: CommonSingleDialogFragment = DialogHelper.singleDialog(title, content, center, true, R.color.brand_normal_theme)
            // The reply is sent only on click and carries an empty JSON object. The callbackId
            // alone tells the page which dialog was confirmed.
            DialogHelper.listenForClick(fragment, anyContext) {
                val json = JSONObject()
                bridgeWebView.sendResponse(generateJSData(message, json), callbackId)
            }
            DialogHelper.show(fragment, anyContext)
        }
    }

    /**
     * 多选弹窗
     */
    open fun showMultipleDialog(message: BridgeMessage, callbackId: String, title: String, content: String, left: String, right: String) {
        // The fragment manager is only checked for availability here. Showing the dialog goes
        // through DialogHelper with anyContext.
        if (getFragmentManager() != null) {
            val fragment = CommonMultipleDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("left", left)
            bundle.putString("right", right)
            bundle.putInt("leftColor", R.color.secondary_text_normal_theme)
            bundle.putInt("rightColor", R.color.brand_normal_theme)
            // These bundle keys are read by CommonMultipleDialogFragment. The right button uses
            // the brand color and the left uses the secondary text color.
            bundle.putBoolean("canceledOutside", true)
            fragment.arguments = bundle
            DialogHelper.listenForClick(fragment, anyContext) {
                val json = JSONObject()
                bridgeWebView.sendResponse(generateJSData(message, json), callbackId)
            }
            DialogHelper.show(fragment, anyContext)
        }
    }

    private fun showSingleDialog(message: BridgeMessage, callbackId: String, data: JSONObject?) {
        val title: String = data?.optString("title") ?: ""
        val content: String = data?.optString("content") ?: ""
        // A missing or empty center label falls back to the localized OK text.
        val center: String = data?.optString("center")?.takeIf { it.isNotEmpty() }
            ?: bridgeWebView.resources.getString(R.string.btn_ok)
        showSingleDialog(message, callbackId, title, content, center)
    }

    private fun showMultipleDialog(
        message: BridgeMessage,
        callbackId: String,
        data: JSONObject?
    ) {
        val title: String = data?.optString("title") ?: ""
        val content: String = data?.optString("content") ?: ""
        // Missing or empty labels fall back to the localized Cancel text on the left and OK on the
        // right.
        val left: String = data?.optString("left")?.takeIf { it.isNotEmpty() }
            ?: bridgeWebView.resources.getString(R.string.btn_cancel)
        val right: String = data?.optString("right")?.takeIf { it.isNotEmpty() }
            ?: bridgeWebView.resources.getString(R.string.btn_ok)
        showMultipleDialog(message, callbackId, title, content, left, right)
    }

    private fun toast(isLong: Boolean, text: String) {
        if (isLong) {
            longToast(text)
        } else {
            toast(text)
        }
    }

    /**
     * The long variant turns the resource id into text first. The short variant passes the id
     * directly.
     */
    private fun toast(isLong: Boolean, textId: Int) {
        if (isLong) {
            longToast(AppGlobals.app().getString(textId))
        } else {
            toast(textId)
        }
    }
}
