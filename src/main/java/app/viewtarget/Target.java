/*
 * Contract for a load target: looking up its size and registering size callbacks, storing its
 * Request, receiving load-state notifications, plus the LifecycleListener hooks.
 */
package app.viewtarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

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
