package com.selbenex.evzh.charging.utils.coroutine

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import tasks.SuspendLambdaBase

/**
 * 通用的异步封装
 * delayMillis 超时时间，超时或没有结果时在主线程执行 cleanupBlock
 */
suspend fun <T> commonRunning(delayMillis: Long, block: ((CancellableContinuation<T?>) -> Unit)? = null, resultBlock: ((T?) -> Unit)? = null, cleanupBlock: (() -> Unit)? = null) {
    val result = withTimeoutOrNull(delayMillis) {
        suspendCancellableCoroutine<T?> {
            block?.invoke(it)
        }
    }
    if (result != null) {
        val handled = withContext(Dispatchers.Main) {
            resultBlock?.invoke(result)
        }
        if (handled != null) {
            return
        }
    }
    withContext(Dispatchers.Main) {
        cleanupBlock?.invoke()
    }
}

/**
 * Suspends until the block resumes the continuation it is given.
 */
suspend fun <T> awaitBlock(block: (CancellableContinuation<T>) -> Unit): T =
    suspendCancellableCoroutine { block(it) }

/**
 * Runs [lambda]'s block on the IO dispatcher under its timeout; its result, or the timeout, is
 * handled on the main thread.
 */
fun CoroutineScope.commonRunning(lambda: SuspendLambdaBase): Job = launch(Dispatchers.IO) {
    commonRunning<Any>(lambda.timeout * 1000, { lambda.runBlock(it) }, { lambda.onResult(it!!) }, { lambda.onTimeout() })
}
