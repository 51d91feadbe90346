/*
 * A vertical list that keeps every touch gesture for itself and can be frozen: dispatchTouchEvent
 * asks ancestors not to intercept, and onTouchEvent scrolls only while canScroll is true, which
 * WheelView toggles through setCanScroll.
 */
package com.common.arch.wheelpicker.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CScrollRecyclerView extends RecyclerView {

    /**
     * Read on each touch event, so a change takes effect on the next event.
     */
    public boolean canScroll = true;

    public CScrollRecyclerView(Context context) {
        super(context);
    }

    public CScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Stops every ancestor of this list from intercepting the gesture; the request travels up
        // the whole parent chain from the direct parent.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if (canScroll) {
            return super.onTouchEvent(e);
        }
        // Returning true consumes the event without scrolling, so a locked list neither moves nor
        // passes the gesture on.
        return true;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
