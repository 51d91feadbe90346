package widgetsupport

import android.view.animation.Interpolator

/**
 * Eases the pulled content back: fast at first, slowing to rest.
 */
class DampInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val rest = 1f - input
        return 1f - rest * rest * rest * rest
    }
}
