package com.google.android.gms.internal.mlkit_vision_barcode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext

/** CoroutineScope(context) and coroutineScope { }. */
object kb_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    suspend fun <R> e(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
