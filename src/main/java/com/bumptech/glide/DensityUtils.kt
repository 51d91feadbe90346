/*
 * Rounds dp times screen density to whole pixels: 10 dp at density 2.75 gives 28.
 */
package com.bumptech.glide

import android.content.Context

/**
 * Dp to pixel conversion.
 */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
