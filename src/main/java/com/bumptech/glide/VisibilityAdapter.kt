package com.bumptech.glide

import android.view.View

/**
 * Binding adapter the layouts' bindings call: the view shows when the value is true, else it is
 * removed from the layout.
 */
object VisibilityAdapter {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
