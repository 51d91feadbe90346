/*
 * A WebView that acts as an AndroidX nested-scrolling child, so a vertical scroll parent can share
 * drag distance with the page. Each touch event is copied, shifted by the offsets the parent
 * reports, and then passed to the WebView's own touch handling. Every NestedScrollingChild3 method
 * forwards to one NestedScrollingChildHelper. The scrollY stored by onOverScrolled decides whether
 * a move is offered to the parent: only while it is 0 does the parent get a pre-scroll and the
 * leftover distance. At construction the view also syncs the contexts' language with the user
 * locale, and load callbacks go to an optional listener.
 */
package com.selbenex.evzh.charging.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.common.anni.jsbridge.BridgeWebView
import listeners.LoadJsListener
import logging.CommonUtils
import logging2.LogFacade

/**
 * 能和同方向的RecyclerView相互传递滑动事件的WebView
 */
class NestedWebView(context: Context, attributeSet: AttributeSet?) :
    BridgeWebView(context, attributeSet), NestedScrollingChild3 {

    /**
     * Last scrollY reported by onOverScrolled. While it is nonzero, ACTION_MOVE only updates lastY
     * and skips nested dispatch. It starts at 0, so moves are offered to the parent until the
     * first report.
     */
    internal var onOverScrolledY = 0

    @VisibleForTesting
    internal var childHelper = NestedScrollingChildHelper(this)
    /**
     * Result of the last super.onTouchEvent call, read by inputResult.
     */
    private var touchHandled = false
    @VisibleForTesting
    internal val scrollOffset = IntArray(2)
    /**
     * Out-array where the parent writes how much of the pre-scroll it took. Index 1 is Y.
     */
    private val scrollConsumed = IntArray(2)

    @VisibleForTesting
    internal var lastY = 0

    @VisibleForTesting
    internal var nestedOffsetY = 0

    init {
        // Goes through the setNestedScrollingEnabled override, so the flag lands in the helper.
        isNestedScrollingEnabled = true
        applyUserLocale(context)
    }

    private var loadJsListener: LoadJsListener? = null

    /**
     * apply language 2 webView
     */
    private fun applyUserLocale(context: Context) {
        // The contexts are updated only when the user locale's language differs from this
        // context's or the application context's. The application context is updated first.
        // Example: user "de", context "de", app "en" gives a mismatch, so both are set to "de".
        val locale1 = CommonUtils.getUserLocale(context)
        val locale2 = CommonUtils.getLocale(context)
        if (locale1.language == locale2.language &&
            locale1.language == CommonUtils.getLocale(context.applicationContext).language
        ) {
            LogFacade.ROOT_TREE.debug(
                "locale applyLanguage 不需要更新语言 ${CommonUtils.getUserLocale(context)}, context=$context"
            )
            return // 只处理需要刷新的.
        }
        CommonUtils.applyLanguage(context.applicationContext, locale1)
        CommonUtils.applyLanguage(context, locale1)
    }

    /**
     * Variant where the parent reports the distance it took by writing into consumed, instead of
     * returning a Boolean.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
        // Both the listener and its inner listener may be null, in which case nothing is called.
        loadJsListener?.listener?.onSuccess()
    }

    override fun onLoadStart() {
        super.onLoadStart()
        loadJsListener?.listener?.onError()
    }

    fun setOnLoadJSListener(listener: LoadJsListener) {
        this.loadJsListener = listener
    }

    /**
     * Returns true only when a parent took part in the dispatch.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Stored for onTouchEvent. A nonzero value means the page is not at its top edge, so drags
        // scroll only the page.
        onOverScrolledY = scrollY
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A copy, so that offsetLocation can shift it without changing the caller's event. It is
        // recycled once super has used it.
        val ev = MotionEvent.obtain(event)

        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }

        val eventY = ev.y.toInt()
        when (action) {
            // Ends the touch-type nested scroll so the parent stops tracking this gesture.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> stopNestedScroll(ViewCompat.TYPE_TOUCH)

            MotionEvent.ACTION_DOWN -> {
                lastY = eventY
                // Announces a vertical touch scroll to ancestors. If none accepts, the later
                // dispatch calls return false.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up. Example: lastY 500, eventY 470 gives deltaY
                // 30, meaning content should move 30 px up.
                var deltaY = lastY - eventY
                if (onOverScrolledY != 0) lastY = eventY
                else {
                    // The parent gets first claim on the whole delta. If it takes 20 of 30, deltaY
                    // becomes 10. The event is shifted back by the window offset so the WebView
                    // sees the finger relative to the moved view.
                    if (dispatchNestedPreScroll(
                            0,
                            deltaY,
                            scrollConsumed,
                            scrollOffset,
                            ViewCompat.TYPE_TOUCH
                        )
                    ) {
                        deltaY -= scrollConsumed[1]
                        ev.offsetLocation(0f, -scrollOffset[1].toFloat())
                        nestedOffsetY += scrollOffset[1]
                    }
                    // Subtracts the view's own window shift so the next delta counts only finger
                    // travel.
                    lastY = eventY - scrollOffset[1]
                    // The remaining deltaY (10 in the example) is offered to the parent as
                    // unconsumed. Any further window shift is again taken out of lastY and applied
                    // to the event.
                    if (dispatchNestedScroll(
                            0,
                            scrollOffset[1],
                            0,
                            deltaY,
                            scrollOffset,
                            ViewCompat.TYPE_TOUCH
                        )
                    ) {
                        lastY -= scrollOffset[1]
                        ev.offsetLocation(0f, scrollOffset[1].toFloat())
                        nestedOffsetY += scrollOffset[1]
                    }
                }
            }
        }

        // The WebView handles the adjusted copy. Its result is both returned and kept for
        // inputResult.
        touchHandled = super.onTouchEvent(ev)

        ev.recycle()
        return touchHandled
    }

    /**
     * 1 when the last touch event was not handled by the WebView, 0 when it was.
     */
    internal val inputResult: Int get() = if (!touchHandled) 1 else 0

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

}
