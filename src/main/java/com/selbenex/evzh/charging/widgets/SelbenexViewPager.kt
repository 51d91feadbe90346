/*
 * A ViewPager whose swiping can be switched off. When userInputEnabled is false it neither
 * intercepts nor handles touches and returns false for both, so events go to other views.
 */
package com.selbenex.evzh.charging.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 带【设置是否可以用户输入】属性的ViewPager
 */
class SelbenexViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Read on every touch event, so a change takes effect from the next event.
     */
    var userInputEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (userInputEnabled) {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                false
            } catch (e: ArrayIndexOutOfBoundsException) {
                false
            }
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (userInputEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

}
