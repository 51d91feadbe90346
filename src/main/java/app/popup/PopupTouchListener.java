/*
 * Keeps a tagged view's parent from taking over its drag gestures. While the tag is "xpopup", each
 * ACTION_MOVE asks the parent not to intercept. ACTION_UP lifts that request and clears the tag,
 * so the blocking covers one gesture after fixLongClick.
 */
package app.popup;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class PopupTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View it, MotionEvent event) {
        if (event.getAction() == 0) {
            PointF curTouchPoint = new PointF(event.getRawX(), event.getRawY());
            int unused = PopupUtils.OVERLAY_LIGHT;
        }
        if ("xpopup".equals(it.getTag()) && event.getAction() == 2) {
            it.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == 1) {
            it.getParent().requestDisallowInterceptTouchEvent(false);
            it.setTag(null);
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still runs.
        return false;
    }
}
