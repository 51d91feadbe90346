package com.google.android.gms.internal.mlkit_common

import android.util.Base64
import java.util.Locale

/** Number and text helpers of the bindings and the request signature. */
object o_2 {
    /** The value, or 0 for null. */
    @JvmStatic
    fun o(value: Int?): Int = value ?: 0

    @JvmStatic
    fun p(value: Long?): Long = value ?: 0L

    /** A decimal with two places, e.g. 3.5 -> "3.50". */
    @JvmStatic
    fun m(value: Double): String = String.format(Locale.US, "%.2f", value)

    @JvmStatic
    fun m(value: Float): String = m(value.toDouble())

    /** Two digits, zero-padded: 5 -> "05". */
    @JvmStatic
    fun a(value: Int): String = String.format(Locale.US, "%02d", value)

    /** Base64 of the UTF-8 text (the Authorization header's encoding). */
    @JvmStatic
    fun d(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.DEFAULT)
}
