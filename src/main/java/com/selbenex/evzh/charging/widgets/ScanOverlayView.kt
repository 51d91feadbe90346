/*
 * Draws a scan-line bitmap that sweeps from the top of the view to the bottom, repeating, until
 * highlight() is called. After that call the bitmap is hidden, the animation is canceled, and a
 * filled dot is drawn at the center of the given rectangle. An ObjectAnimator, created lazily and
 * started in init, writes a 0 to 1 fraction through a custom Property. Each write stores the
 * fraction and invalidates, and onDraw turns it into the bitmap's top. One Paint in the brand
 * color is used for both drawings.
 */
package com.selbenex.evzh.charging.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View
import androidx.core.content.ContextCompat
import com.selbenex.evzh.charging.R
import coroutines.DpUtils

/**
 * 为现实扫描画面而自定义的View
 * 1. 有扫描背景图，运动向下
 * 2. 可以在一个矩形区域的中心画一个圆点
 */
class ScanOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.brand_normal_theme)
        strokeWidth = DpUtils.dpToPx(3f)
    }

    private val overlayBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.ic_scan_overly)

    /**
     * Cleared by highlight() and never set back, so once a highlight is shown the scan line stays
     * hidden for the life of this view.
     */
    private var overlayVisible = true
    /**
     * Null means no dot is drawn.
     */
    private var highlightRect: RectF? = null
    private var animator: ObjectAnimator? = null
    private var yFraction: Float = 0f

    init {
        getAnimator().start()
    }

    /**
     * A null rect still hides the scan line and stops the animation, leaving the view empty.
     */
    fun highlight(rect: RectF?) {
        overlayVisible = false
        highlightRect = rect
        getAnimator().cancel()
        invalidate()
    }

    /**
     * Creates the animator on the first call and reuses it afterwards, so the start in init and
     * the cancel in highlight act on the same instance.
     */
    private fun getAnimator(): ObjectAnimator {
        if (animator == null) {
            // 通过 Property 调用 setFloatYFraction
            animator = ObjectAnimator.ofFloat(
                this,
                object : Property<ScanOverlayView, Float>(Float::class.java, "floatYFraction") {
                    override fun get(view: ScanOverlayView): Float = view.yFraction
                    override fun set(view: ScanOverlayView, value: Float) {
                        view.setFloatYFraction(value)
                    }
                },
                0f,
                1f
            ).apply {
                // One 0-to-1 sweep takes 5000 ms and restarts without end.
                duration = 5000
                repeatCount = ValueAnimator.INFINITE
            }
        }
        return animator!!
    }

    private fun setFloatYFraction(yFraction: Float) {
        this.yFraction = yFraction
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (overlayVisible) {
            // The bitmap is centered horizontally. Its top is a fraction of the height: height
            // 1000 at fraction 0.25 gives top 250.
            val left = (width - overlayBitmap.width) / 2f
            val top = height * yFraction
            canvas.drawBitmap(overlayBitmap, left, top, paint)
        }
        val rect = highlightRect
        if (rect != null) {
            // Center of the rect. Example: left 100, right 300 gives (300 - 100) / 2 + 100 = 200.
            // The radius is 10 dp.
            val cx = (rect.right - rect.left) / 2f + rect.left
            val cy = (rect.bottom - rect.top) / 2f + rect.top
            canvas.drawCircle(cx, cy, DpUtils.dpToPx(10f), paint)
        }
    }

}
