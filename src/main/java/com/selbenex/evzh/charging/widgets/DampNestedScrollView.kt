/*
 * Lets the first child be dragged past either end of its scroll range, with resistance that grows
 * with drag distance, and springs it back when the finger lifts. On down it records the child's
 * bounds. Moves past the top or bottom edge lay the child out at an offset from those bounds. On
 * up, a damped translate animation runs while the child is laid out back at the recorded bounds.
 * All events still reach NestedScrollView, so normal scrolling keeps working.
 */
package com.selbenex.evzh.charging.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.widget.NestedScrollView
import kotlin.math.abs
import widgetsupport.DampInterpolator

class DampNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : NestedScrollView(context, attrs, defStyle) {

    private var lastY = 0
    private var downY = 0
    private var currentY = 0
    private var deltaY = 0

    private var contentView: View? = null

    private var translationY: Float = 0F

    private val initialRect = Rect()

    init {
        isFillViewport = true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // With no child found in onFinishInflate, the view acts as a plain NestedScrollView.
        return if (contentView == null) {
            super.dispatchTouchEvent(event)
        } else when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y.toInt()
                downY = lastY
                // initialRect is the rest position from which every overscroll offset is measured
                // and to which the child returns.
                initialRect.set(
                    contentView!!.left,
                    contentView!!.top,
                    contentView!!.right,
                    contentView!!.bottom
                )
                translationY = 0F
                super.dispatchTouchEvent(event)
            }

            MotionEvent.ACTION_UP -> {
                // The rect is emptied after each up, so an up with no down before it skips the
                // spring-back.
                if (!initialRect.isEmpty) {
                    val animation = TranslateAnimation(
                        0F,
                        0F,
                        contentView!!.top.toFloat(),
                        initialRect.top.toFloat()
                    ).apply {
                        duration = 600
                        fillAfter = true
                        interpolator = DampInterpolator()
                    }
                    // The animation runs from the dragged top back to the rest top, while the
                    // layout call below already puts the child at rest.
                    contentView!!.animation = animation

                    // restore to origin position
                    contentView!!.layout(
                        initialRect.left,
                        initialRect.top,
                        initialRect.right,
                        initialRect.bottom
                    )
                }
                downY = 0
                currentY = 0
                initialRect.setEmpty()
                super.dispatchTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                currentY = event.y.toInt()
                deltaY = currentY - lastY
                lastY = currentY
                // The drag applies only when the child can't scroll up and the finger has moved
                // down since the down event, or when it can't scroll down and the finger has moved
                // up.
                if (!contentView!!.canScrollVertically(-1) && currentY - downY > 0 || !contentView!!.canScrollVertically(
                        1
                    ) && currentY - downY < 0
                ) {
                    val ratio: Float = abs(currentY - downY.toFloat())
                    var percent: Float
                    // percent falls from 1 at the down point to 0 once the drag reaches the view
                    // height. For example, height 1000 and a 250 px downward drag give 0.75.
                    percent = if (height.toFloat() != 0F) {
                        if (ratio > height.toFloat()) {
                            0F
                        } else {
                            (height.toFloat() - ratio) / height
                        }
                    } else {
                        0.5F
                    }

                    // Upward drags invert percent, so the same 250 px drag upward gives 0.25.
                    if (currentY - downY < 0) {
                        percent = 1F - percent
                    }
                    // Continuing the example, percent 0.75 gives 0.4375, so a 10 px finger move
                    // shifts the child about 4.4 px.
                    val tweenedRatio = 0.25f + 0.25f * percent

                    // the finger movement is scaled by a factor between 0.25 and 0.5
                    translationY += deltaY * tweenedRatio
                    // Offsets build up in translationY and are applied to the rest rect, not to
                    // the child's current position.
                    contentView!!.layout(
                        initialRect.left,
                        (initialRect.top + translationY).toInt(),
                        initialRect.right,
                        (initialRect.bottom + translationY).toInt()
                    )
                }

                super.dispatchTouchEvent(event)
            }

            else -> super.dispatchTouchEvent(event)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            // Only the first child is tracked, and it must exist when inflation finishes.
            contentView = getChildAt(0)
        }
    }
}
