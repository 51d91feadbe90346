package com.selbenex.evzh.charging.flutter.call

import audio.MessageHandler
import result.MethodResult

internal class OnMethodCallAction internal constructor(
    private val handler: BasicMethodCallHandler,
    private val call: MessageHandler,
    private val result: MethodResult
) {
    /**
     * Hands the stored call and result to the handler synchronously, on the caller's thread.
     */
    internal fun run() {
        // 处理
        handler.handleMethodCall(call, result)
    }
}
