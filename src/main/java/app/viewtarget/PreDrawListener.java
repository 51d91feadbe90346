/*
 * Waits for a view's layout to give a usable size. Before each draw it asks the SizeDeterminer for
 * the target width and height. Once both are usable, it notifies every queued SizeReadyCallback,
 * unregisters itself and empties the queue.
 */
package app.viewtarget;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final WeakReference<SizeDeterminer> sizeDeterminerRef;

    public PreDrawListener(SizeDeterminer sizeDeterminer) {
        // The determiner is held weakly, so this listener does not keep it alive; once it is
        // collected, onPreDraw does nothing.
        sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
    }

    @Override
    public boolean onPreDraw() {
        if (Log.isLoggable("CustomViewTarget", Log.VERBOSE)) {
            Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
        }

        SizeDeterminer sizeDeterminer = sizeDeterminerRef.get();
        if (sizeDeterminer != null) {
            ArrayList<SizeReadyCallback> cbs = sizeDeterminer.callbacks;
            if (!cbs.isEmpty()) {
                int currentWidth = sizeDeterminer.getTargetWidth();
                int currentHeight = sizeDeterminer.getTargetHeight();

                // a dimension is usable when positive or equal to Integer.MIN_VALUE (original size)
                if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE)
                        && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
                    // Iterates over a copy, so a callback that changes the shared list while being
                    // notified does not disturb the loop.
                    for (SizeReadyCallback cb : new ArrayList<>(cbs)) {
                        cb.onSizeReady(currentWidth, currentHeight);
                    }
                    ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
                    // Removing a listener from an observer that is no longer alive would throw,
                    // hence the check.
                    if (observer.isAlive()) {
                        observer.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
                    }
                    sizeDeterminer.preDrawListener = null;
                    cbs.clear();
                }
            }
        }

        // Returning true lets the current draw go ahead.
        return true;
    }
}
