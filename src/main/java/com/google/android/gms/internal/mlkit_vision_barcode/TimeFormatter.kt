package com.google.android.gms.internal.mlkit_vision_barcode

import java.util.Locale

/** Times of day as the Mine screen shows them. */
object TimeFormatter {
    /** Seconds of the day as "HH:mm", e.g. 79200 -> "22:00". */
    @JvmStatic
    fun formatTime(seconds: Int): String = String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60)
}
