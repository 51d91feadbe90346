/*
 * BridgeListener that mirrors page-load progress in H5WebViewActivity's progress bar; the error
 * and success callbacks do nothing.
 */
package app.web;

import android.view.View;
import android.widget.ProgressBar;

import com.selbenex.evzh.charging.ui.web.H5WebViewActivity;

import jsbridge.BridgeListener;

public final class WebProgressListenerImpl implements BridgeListener {
    public final H5WebViewActivity activity;

    public WebProgressListenerImpl(H5WebViewActivity h5WebViewActivity) {
        this.activity = h5WebViewActivity;
    }

    @Override // jsbridge.BridgeListener
    public final void onError() {
    }

    @Override // jsbridge.BridgeListener
    public final void onProgress(int progress) {
        H5WebViewActivity h5WebViewActivity = this.activity;
        ProgressBar progressBar = h5WebViewActivity.getMBinding().progressBar;
        // Posted to the bar's queue: a progress of 40 shows the bar at 40, while 100 hides it.
        progressBar.post(() -> {
            progressBar.setProgress(progress);
            progressBar.setVisibility(progress != 100 ? View.VISIBLE : View.GONE);
        });
    }

    @Override // jsbridge.BridgeListener
    public final void onSuccess() {
    }
}
