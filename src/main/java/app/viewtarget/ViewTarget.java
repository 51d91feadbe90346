/*
 * Base view-backed Target. getSize answers at once when the SizeDeterminer reports a usable size;
 * otherwise it queues the callback and registers one PreDrawListener to answer later.
 * onLoadCleared undoes that wait and then calls the subclass hook onResourceCleared. The Request
 * is kept as a tag on the view, and the lifecycle and load-start hooks do nothing.
 */
package app.viewtarget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.selbenex.evzh.charging.R;

import java.util.ArrayList;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Preconditions;

public abstract class ViewTarget implements Target {
    public final View view;
    public final SizeDeterminer sizeDeterminer;

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        // Drops any pending size wait so that no queued callback fires after the load is cleared.
        ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }

        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.callbacks.clear();
        this.onResourceCleared();
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        int currentWidth = sizeDeterminer.getTargetWidth();
        int currentHeight = sizeDeterminer.getTargetHeight();
        // a dimension is usable when positive or equal to Integer.MIN_VALUE (original size)
        if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE)
                && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
            cb.onSizeReady(currentWidth, currentHeight);
        } else {
            ArrayList<SizeReadyCallback> cbs = sizeDeterminer.callbacks;
            // The contains check keeps a callback from being queued, and so notified, twice.
            if (!cbs.contains(cb)) {
                cbs.add(cb);
            }

            // Only one listener is attached per determiner; later callers just join the queue that
            // it will drain.
            if (sizeDeterminer.preDrawListener == null) {
                ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
                PreDrawListener preDrawListener = new PreDrawListener(sizeDeterminer);
                sizeDeterminer.preDrawListener = preDrawListener;
                observer.addOnPreDrawListener(preDrawListener);
            }

        }
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
        // Removing a callback that is not in the queue leaves the queue unchanged.
        this.sizeDeterminer.callbacks.remove(cb);
    }

    @Override
    public final Request getRequest() {
        // If the tag under this id is not a Request, this throws IllegalArgumentException; if
        // there is no tag, the result is null.
        Object tag = this.view.getTag(R.id.glide_custom_view_target_tag);
        Request request = null;
        if (tag != null) {
            if (tag instanceof Request) {
                request = (Request)tag;
            } else {
                throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
            }
        }

        return request;
    }

    @Override
    public final void setRequest(Request request) {
        // Passing null clears the stored request, so getRequest then returns null.
        this.view.setTag(R.id.glide_custom_view_target_tag, request);
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadStarted() {

    }

    public abstract void onResourceCleared();

    public ViewTarget(@NonNull View view) {
        Preconditions.checkNotNull(view);
        this.view = view;
        // One determiner per target, bound to the same view.
        this.sizeDeterminer = new SizeDeterminer(view);
    }

}
