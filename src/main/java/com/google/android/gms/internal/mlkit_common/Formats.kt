package com.google.android.gms.internal.mlkit_common

import android.util.Base64
import java.util.Locale

/** Number and text helpers of the bindings and the request signature. */
object Formats {
    /** The value, or 0 for null. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    /** A decimal with two places, e.g. 3.5 -> "3.50". */
    @JvmStatic
    fun twoDecimals(value: Double): String = String.format(Locale.US, "%.2f", value)

    @JvmStatic
    fun twoDecimals(value: Float): String = twoDecimals(value.toDouble())

    /** Two digits, zero-padded: 5 -> "05". */
    @JvmStatic
    fun twoDigits(value: Int): String = String.format(Locale.US, "%02d", value)

    /** Base64 of the UTF-8 text (the Authorization header's encoding). */
    @JvmStatic
    fun base64(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.DEFAULT)
}
