/*
 * Configures a shared OkHttpClient.Builder when invoked as a function: 30-second connect, read and
 * write timeouts, debug off, a LogRecordInterceptor, cookies persisted through the application
 * instance, HeaderInterceptor on every request and ApiResponseConverter for responses.
 */
package com.selbenex.evzh.charging.global

import com.drake.net.cookie.PersistentCookieJar
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setRequestInterceptor
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.data.net.ApiResponseConverter
import app.net.AppConstants
import app.net.HeaderInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 初始化OkHttp配置
 */
internal object ThirdInitializer : (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        val host = AppConstants.HOST

        builder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        builder.setDebug(false)

        builder.addInterceptor(LogRecordInterceptor(false)) // 抓包工具
        // EvApplication.instance must already be set before invoke runs, because the cookie jar is
        // built from it.
        builder.cookieJar(PersistentCookieJar(EvApplication.instance))

        builder.setRequestInterceptor(HeaderInterceptor()) // 拦截请求
        builder.setConverter(ApiResponseConverter())
    }
}
