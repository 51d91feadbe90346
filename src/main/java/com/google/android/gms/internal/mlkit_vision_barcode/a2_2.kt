package com.google.android.gms.internal.mlkit_vision_barcode

import kotlinx.coroutines.delay

/** delay(ms). */
object a2_2 {
    suspend fun e(timeMillis: Long) = delay(timeMillis)
}
