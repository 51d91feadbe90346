/*
 * Draws a scanning overlay in which a scan-line bitmap sweeps down the view every five seconds and
 * repeats without end. The sweep is driven by an ObjectAnimator that calls setFloatYFraction by
 * reflection. Calling setHighlightRect stops and hides the sweep and draws a filled dot at the
 * rectangle's centre instead.
 */
package com.common.lib.mlkit

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.selbenex.evzh.charging.R

import coroutines.DpUtils

class ScanOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val scanLine: Bitmap
    private var visible = true
    /**
     * Fraction of the view height where the scan line's top edge sits; a height of 1000 and a
     * fraction of 0.25 put it at y 250.
     */
    private var yFraction = 0.0f
    private var animator: ObjectAnimator? = null

    private var highlightRect: RectF? = null


    init {
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.colorA)
        paint.strokeWidth = DpUtils.dpToPx(3.0f)
        scanLine = BitmapFactory.decodeResource(resources, R.drawable.icon_scan_line)

        getAnimator().start()
    }

    fun setHighlightRect(rect: RectF) {
        // Nothing in this class sets visible back to true, so the sweep stays hidden once a
        // rectangle is set.
        visible = false
        highlightRect = rect
        getAnimator().cancel()
        invalidate()
    }

    private fun getAnimator(): ObjectAnimator {
        if (animator == null) {
            // The property name resolves by reflection to setFloatYFraction, so renaming that
            // method stops the sweep.
            animator = ObjectAnimator.ofFloat(this, "floatYFraction", 0.0f, 1.0f)
                .apply {
                    duration = 5000L
                }
            animator?.repeatCount = ObjectAnimator.INFINITE
        }
        return animator!!
    }

    fun setFloatYFraction(yFraction: Float) {
        this.yFraction = yFraction
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (visible) {
            // The bitmap is centred horizontally, so a 1080-pixel view and a 600-pixel bitmap give
            // a left edge of 240.
            canvas.drawBitmap(
                scanLine,
                (width - scanLine.width) / 2.0f,
                height * yFraction,
                paint
            )
        }

        // Mark the centre of the highlighted area
        highlightRect?.let {
            val cx = it.left + (it.right - it.left) / 2.0f
            val cy = it.top + (it.bottom - it.top) / 2.0f
            canvas.drawCircle(cx, cy, DpUtils.dpToPx(10.0f), paint)
        }
    }


}
