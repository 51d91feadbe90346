/*
 * A ConstraintLayout that, while shouldIntercept is set, takes the touch gesture from its children
 * and runs the stored callback each time it intercepts. While the flag is clear, it behaves like a
 * normal ConstraintLayout.
 */
package com.selbenex.evzh.charging.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var interceptCallback: (() -> Unit)? = null

    /**
     * Volatile, so that a write made on another thread is seen by the touch handling.
     */
    @Volatile
    var shouldIntercept: Boolean = false

    fun setInterceptCallback(callback: () -> Unit) {
        interceptCallback = callback
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (shouldIntercept) {
            interceptCallback?.invoke()
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
