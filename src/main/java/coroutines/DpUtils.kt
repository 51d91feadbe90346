package coroutines

import android.content.res.Resources

/** dp to pixels at the screen's density. */
object DpUtils {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
