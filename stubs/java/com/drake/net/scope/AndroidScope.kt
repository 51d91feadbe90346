// Stand-in for Drake Net (com.drake.net, not served here): a coroutine scope whose failures go to its catch block.
package com.drake.net.scope

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchJob
import kotlin.coroutines.CoroutineContext

open class AndroidScope(dispatcher: CoroutineDispatcher = Dispatchers.Main) : CoroutineScope {
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private val handler = CoroutineExceptionHandler { _, e -> catch?.invoke(this, e) ?: Log.e("Net", "scope failed", e) }
    override val coroutineContext: CoroutineContext = dispatcher + handler + SupervisorJob()

    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launchJob(block = block)
        return this
    }

    /** Called with the exception when the block fails. */
    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }
}
