// Stand-in for Drake Net (com.drake.net, not served here): the request under construction, turned into an OkHttp request.
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Only GET and POST exist here, unlike Drake Net's Method, which also has HEAD, PUT, DELETE, PATCH
 * and more.
 */
enum class Method { GET, POST }

abstract class BaseRequest {
    var method = Method.GET
    private var url = ""
    val okHttpRequest = Request.Builder()
    private val headers = Headers.Builder()

    fun setPath(path: String) {
        url = path
    }

    fun setTag(tag: Any?) {
        okHttpRequest.tag(Any::class.java, tag)
    }

    fun setKType(type: KType) {
        okHttpRequest.tag(KType::class.java, type)
    }

    fun addHeader(name: String, value: String) {
        headers.add(name, value)
    }

    fun setHeader(name: String, value: String) {
        headers.set(name, value)
    }

    fun headers(): Headers = headers.build()

    fun setCacheControl(cacheControl: CacheControl) {
        headers.set("Cache-Control", cacheControl.toString())
    }

    open fun buildRequest(): Request {
        NetConfig.requestInterceptor?.interceptor(this)
        val full = if (url.startsWith("http")) url else NetConfig.host + url
        return okHttpRequest.url(full.toHttpUrl()).headers(headers.build()).method(method.name, body()).build()
    }

    protected open fun body(): RequestBody? = null
}

/** Sends the request on the calling thread and converts the response into [M] with NetConfig's converter. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> BaseRequest.execute(): M {
    setKType(typeOf<M>())
    val response = NetConfig.okHttpClient.newCall(buildRequest()).execute()
    @Suppress("UNCHECKED_CAST")
    return NetConfig.converter.onConvert<M>(typeOf<M>().javaType, response) as M
}
