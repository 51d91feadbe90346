package com.bumptech.glide

import android.content.Context

/**
 * Argument check and dp to pixel conversion.
 */
object d_2 {
    @JvmStatic
    fun c(expression: Boolean, message: Any) {
        if (!expression) throw IllegalArgumentException(message.toString())
    }

    @JvmStatic
    fun l(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
