// Stand-in for Drake Net (com.drake.net, not served here): the result type a request was sent with.
package com.drake.net.request

import okhttp3.Request
import kotlin.reflect.KType

val Request.kType: KType?
    get() = tag(KType::class.java)
