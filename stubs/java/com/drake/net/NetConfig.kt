// Stand-in for Drake Net (com.drake.net, not served here): a small replacement of the members the app calls, over OkHttp.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Context
    var host: String = ""
    var debug: Boolean = false
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter.DEFAULT
    var requestInterceptor: RequestInterceptor? = null

    /** Sets the base URL of relative paths and builds the shared client from [config]. */
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
