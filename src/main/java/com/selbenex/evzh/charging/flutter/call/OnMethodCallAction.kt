/*
 * Packages one method-channel call with its reply object as a suspend action, so a coroutine can
 * hand both to the handler.
 */
package com.selbenex.evzh.charging.flutter.call

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope

internal class OnMethodCallAction internal constructor(
    private val handler: BasicMethodCallHandler,
    private val call: MethodCall,
    private val result: MethodChannel.Result
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and run does not suspend.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    internal fun run() {
        // 处理
        handler.handleMethodCall(call, result)
    }
}
