// Stand-in for Drake Net (com.drake.net, not served here): Post<T>(path) { } runs the request on the IO dispatcher.
package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.execute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = async(Dispatchers.IO + SupervisorJob()) {
    Net.post(path, tag, block).execute<M>()
}
