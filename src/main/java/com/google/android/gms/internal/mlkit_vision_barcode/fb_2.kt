package com.google.android.gms.internal.mlkit_vision_barcode

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** SupervisorJob(). */
object fb_2 {
    @JvmStatic
    fun a(): CompletableJob = SupervisorJob()
}
