/*
 * Shows an order page in a web view and keeps it in step with the current device. The
 * device-number event builds the page URL and stores it in the view model's orderUrl, and an
 * observer of that value loads it into the web view. Order-deletion events from the bus are passed
 * to the page as bridge messages. On each resume the page is asked to refresh its order module,
 * unless the view model's manual flag is set; in that case the flag is cleared and that one
 * refresh is skipped.
 */
package com.selbenex.evzh.charging.ui.main

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.net.AppConstants
import app.ui.HistoryRefreshListener
import app.ui.HistoryWebProgressListener
import app.ui.HistoryWebViewBridge
import ui.HistoryProxyClick
import app.ui.SwitchableWebViewClient
import com.google.gson.Gson
import com.selbenex.evzh.charging.databinding.FragmentHistoryBinding
import com.selbenex.evzh.charging.utils.flow.FlowBus
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.selbenex.evzh.charging.utils.web.BridgeMessage
import com.selbenex.evzh.charging.utils.web.WebUtils
import com.selbenex.evzh.charging.utils.web.help.WebBridgeHandler
import dagger.hilt.android.AndroidEntryPoint
import com.selbenex.evzh.charging.ui.base.StatusBarHelper
import logging.CommonUtils
import logging2.LogFacade
import session.AppSession

@AndroidEntryPoint
class HistoryFragment :
    Hilt_EvTabFragment<Any, FragmentHistoryBinding, HistoryViewModel>(
        FragmentHistoryBinding::inflate,
    ) {
    override val viewModel: HistoryViewModel by viewModels()

    /**
     * Lazy, so the activity and the binding are read only on first access, once the view has been
     * inflated.
     */
    val orderHelp by lazy {
        WebBridgeHandler(requireActivity(), mBinding.nestedWebView)
    }

    /**
     * Lazy for the same reason: it needs the inflated web view, so it must not be touched before
     * the binding exists.
     */
    private val mBridge by lazy {
        HistoryWebViewBridge(
            this,
            mBinding.nestedWebView
        )
    }

    override fun initUiState() {
        super.initUiState()
        FlowHelp.register<Boolean>("network_status", this) {
            // network state changes need no handling here
        }

        FlowHelp.registerStick<String>("currentDeviceNumber", this) {
            LogFacade.debug("initUiState >>> 设备变化 deviceNumber=$it")
            val model = viewModel
            // The format arguments fill the placeholders of deviceParams in order: device number,
            // session token, language and a literal 0.
            val url = (AppConstants.HOST + "/app/#/order?" + AppConstants.deviceParams).format(
                it,
                AppSession.userSession.token(),
                CommonUtils.getLanguage(),
                0
            )
            // Setting LiveData always notifies observers, so an unchanged URL is skipped to avoid
            // reloading the page.
            if (url != model.orderUrl.value) {
                model.orderUrl.value = url
            }
        }

        // Observed with the fragment as owner, so loads stop once the fragment's lifecycle is
        // destroyed.
        viewModel.orderUrl.observe(this) { url ->
            LogFacade.debug("initUiState >>> 订单url变化 url=${url}")
            WebUtils.loadUrl(lifecycleScope, mBinding.nestedWebView, url)
        }

        FlowBus.with<String>("order_delete ")
            .register(viewLifecycleOwner) { orderId ->
                WebUtils.sendMessage(mBinding.nestedWebView, BridgeMessage.POST_ORDER_ID, HashMap<String,String>().apply {
                    put("type","delete")
                    put("orderId",orderId)
                }) {
                    LogFacade.debug("sendMessageJS >> post_order_id $it")
                }
            }
    }

    override fun initView() {
        mBinding.run {
            viewModel = this@HistoryFragment.viewModel
            proxyClick = HistoryProxyClick()
            lifecycleOwner = this@HistoryFragment
            WebUtils.setup(
                nestedWebView,
                HistoryWebProgressListener(this@HistoryFragment)
            )
            nestedWebView.webViewClient = SwitchableWebViewClient(this@HistoryFragment, 0)
            // The page's script reaches mBridge through this name.
            nestedWebView.addJavascriptInterface(mBridge, "AndroidJavascriptBridge")
            nestedWebView.gson = Gson()
            loadStateView.getRefreshView().setOnClickListener(HistoryRefreshListener(this@HistoryFragment))
        }
    }

    override fun initData() {
        StatusBarHelper.setTransparentStatusBar(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // A set flag swallows exactly one resume refresh and is reset, so the next resume
            // refreshes again.
            if (manualFlag.flag) {
                manualFlag.flag = false
            } else {
                WebUtils.sendMessage(mBinding.nestedWebView, BridgeMessage.LOCAL_REFRESH, HashMap<String,String>().apply {
                    put("refresh_module","order")
                }) {
                    LogFacade.debug("sendMessageJS >> local_refresh $it")
                }
            }
        }
    }
}
