// Stand-in for Drake Net (com.drake.net, not served here): synchronous requests built with Net.post(path) { }.
package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method

object Net {
    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): BodyRequest =
        BodyRequest().apply {
            setPath(path)
            method = Method.POST
            setTag(tag)
            block?.invoke(this)
        }
}
