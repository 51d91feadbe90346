/*
 * Displays a web page under a title bar, with the title and URL both taken from the launching
 * intent. onCreate sets the title and a back button that closes the activity, configures the
 * WebView and loads the URL. onPause and onResume pass the activity's lifecycle on to the WebView.
 */
package com.selbenex.evzh.charging.ui.web

import android.os.Bundle
import android.webkit.WebSettings
import androidx.activity.viewModels
import com.common.arch.base.BaseViewModel
import com.didi.drouter.annotation.Router
import com.selbenex.evzh.charging.databinding.ActivityProtocolBinding
import com.selbenex.evzh.charging.ui.EmptyViewModel
import app.web.ChromeClientAdapter
import dagger.hilt.android.AndroidEntryPoint

@Router(scheme = "selbenex", host = "app", path = "/app/protocol")
@AndroidEntryPoint
class ProtocolActivity : Hilt_ProtocolActivity<ActivityProtocolBinding, EmptyViewModel>(ActivityProtocolBinding::inflate) {
    private val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required: `!!` throws if the caller left either one out.
        val title = intent.getStringExtra("bundle_protocol_title")!!
        val url = intent.getStringExtra("bundle_protocol_url")!!
        mBinding.titleBar.apply {
            setTitleText(title)
            setBackOnClickListener { finish() }
        }
        with(mBinding.webview) {
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccessFromFileURLs = false
                // File access is allowed, but pages loaded from file URLs cannot reach other file
                // or cross-origin content.
                allowUniversalAccessFromFileURLs = false
                // Pages are always fetched from the network, never from cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webChromeClient = ChromeClientAdapter(this@ProtocolActivity, 0)
            loadUrl(url)
        }
    }
    override fun onPause() {
        super.onPause()
        mBinding.webview.onPause()
    }
    override fun onResume() {
        super.onResume()
        mBinding.webview.onResume()
    }
}
