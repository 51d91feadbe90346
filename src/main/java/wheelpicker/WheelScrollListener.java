/*
 * Scroll listener that forwards RecyclerView scroll state changes to the wheel view and its change
 * listener. Each change records the new state and refreshes pendingItem from getCurrentItem. It
 * then reports whether scrolling is active, and reports a selection only once scrolling is idle
 * and the last draw found a centered item.
 */
package wheelpicker;

import androidx.recyclerview.widget.RecyclerView;

import com.common.arch.wheelpicker.wheelview.WheelView;

import app.picker.WheelChangeListener;

public final class WheelScrollListener extends RecyclerView.OnScrollListener {
    public final WheelView wheelView;

    public WheelScrollListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        WheelView wheelView = this.wheelView;
        wheelView.layoutLock = newState;
        if (wheelView.itemDecoration == null) {
            return;
        }
        wheelView.pendingItem = wheelView.getCurrentItem();
        WheelChangeListener wheelChangeListener = wheelView.scrollListener;
        if (wheelChangeListener == null) {
            return;
        }
        // States 1 and 2 are dragging and settling, so the callback gets true while the user drags
        // or the list flings, and false at idle (0).
        wheelChangeListener.onScrollingChanged(newState == 1 || newState == 2);
        // centerItemIndex comes from the decoration's last onDraw, so a selection is reported only
        // if some row lay within half an item of the center then.
        if (wheelView.itemDecoration.centerItemIndex != -1 && newState == 0) {
            wheelView.scrollListener.onItemSelected(wheelView, wheelView.pendingItem);
        }
    }
}
