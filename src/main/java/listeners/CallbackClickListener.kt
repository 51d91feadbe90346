package listeners

import android.view.View

/**
 * Runs a title-bar callback on click; area is 0 back, 1 next, 2 title.
 */
class CallbackClickListener(val area: Int, private val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback()
    }
}
