/*
 * Shows an H5 page in a WebView. The url and title extras are read once, initData puts the url
 * into the view model, and the observer set in initUiState loads whatever url the view model
 * holds. Back navigation walks the WebView's history before leaving, and the retry view either
 * reloads or sends a logged-out user to login. The lifecycle overrides pause, resume and tear down
 * the WebView.
 */
package com.selbenex.evzh.charging.ui.web

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.SwitchableWebViewClient
import app.web.H5ProxyClick
import app.web.H5WebViewBridge
import app.web.WebProgressListenerImpl
import com.common.arch.base.BaseViewModel
import com.didi.drouter.annotation.Router
import com.google.gson.Gson
import com.selbenex.evzh.charging.databinding.ActivityH5WebviewBinding
import com.selbenex.evzh.charging.utils.web.WebUtils
import dagger.hilt.android.AndroidEntryPoint
import logging2.LogFacade
import com.selbenex.evzh.charging.utils.web.help.WebBridgeHandler
import session.AppSession

/**
 * webView 加载网页的活动页；
 * 活动实例根据 Intent 的 url 跳转至指定的 h5 页面；
 * title、url 由活动的 intent.extras 的 title，url 决定
 */

@AndroidEntryPoint
@Router(scheme = "selbenex", host = "app", path = "/app/h5_web")
class H5WebViewActivity : Hilt_H5WebViewActivity<Any, ActivityH5WebviewBinding, H5WebViewModel>(ActivityH5WebviewBinding::inflate) {

    private val url by lazy { intent.getStringExtra("url") }

    private val webTitle by lazy { intent.getStringExtra("title") }

    private val viewModel by viewModels<H5WebViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * This is lazy, so the WebView is read from mBinding on first use rather than when the
     * activity is constructed.
     */
    val routerHelp by lazy { WebBridgeHandler(this, mBinding.webView) }

    private val bridge by lazy { H5WebViewBridge(this, mBinding.webView) }

    override fun initData() {
        viewModel.url.value = url
    }

    override fun initUiState() {
        super.initUiState()
        // Every assignment to viewModel.url reloads the page, the retry path included, because
        // LiveData notifies observers even when the same value is set again.
        viewModel.url.observe(this) {
            // 处理 webView url
            LogFacade.debug("H5WebViewActivity >> url = $url")

            WebUtils.loadUrl(lifecycleScope, mBinding.webView, it)

        }
    }

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.proxyClick = H5ProxyClick()
        mBinding.lifecycleOwner = this
        // This follows the same rule as onBackPressed: if the page has history, stop any load in
        // progress and step back, otherwise close the activity.
        mBinding.titleBar.setBackOnClickListener {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.stopLoading()
                mBinding.webView.goBack()
            } else {
                finish()
            }
        }

        mBinding.titleBar.setTitleText(webTitle ?: "")

        WebUtils.setup(mBinding.webView, WebProgressListenerImpl(this))

        mBinding.webView.webViewClient = SwitchableWebViewClient(this, 1)

        // Page scripts reach the bridge object under the name AndroidJavascriptBridge.
        mBinding.webView.addJavascriptInterface(bridge, "AndroidJavascriptBridge")

        mBinding.webView.gson = Gson()

        mBinding.loadStateView.getRefreshView().setOnClickListener {
            // The login check happens at retry time, so a user who has signed out since the page
            // opened is routed to login and this screen closes.
            if (AppSession.isLoggedIn()) {
                viewModel.url.value = url
            } else {
                // 用户未登录，走投促页面
                with(routerHelp) {
                    toLogin()
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.stopLoading()
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (mBinding.webView.parent as ViewGroup?)?.removeView(mBinding.webView)
        mBinding.webView.removeAllViews()
        mBinding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }
}
