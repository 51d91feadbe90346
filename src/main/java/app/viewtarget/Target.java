package app.viewtarget;

import android.graphics.drawable.Drawable;

import app.lifecycle.LifecycleListener;
import app.request.Request;

/**
 * Destination of a load: it supplies its size, stores its request, and receives load results and
 * lifecycle events.
 */
public interface Target extends LifecycleListener {
    void getSize(SizeReadyCallback cb);
    void removeCallback(SizeReadyCallback cb);
    Request getRequest();
    void setRequest(Request request);
    void onLoadStarted();
    void onLoadFailed();
    void onResourceReady(Object resource);
    void onLoadCleared(Drawable placeholder);

}
