// Stand-in for Drake Net (com.drake.net, not served here): OkHttpClient.Builder settings that NetConfig keeps.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.setDebug(debug: Boolean) = apply { NetConfig.debug = debug }

fun OkHttpClient.Builder.setConverter(converter: NetConverter) = apply { NetConfig.converter = converter }

fun OkHttpClient.Builder.setRequestInterceptor(interceptor: RequestInterceptor) =
    apply { NetConfig.requestInterceptor = interceptor }
