package com.google.android.gms.internal.mlkit_vision_barcode

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** The continuation intercepted by its dispatcher. */
object cb_2 {
    @JvmStatic
    fun <T> b(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
