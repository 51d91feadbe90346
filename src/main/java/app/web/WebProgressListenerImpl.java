package app.web;

import androidx.camera.core.processing.j_2;

import com.selbenex.evzh.charging.databinding.ActivityH5WebviewBinding;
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
        j_2 progressUpdate = new j_2(h5WebViewActivity, progress, 3);
        ((ActivityH5WebviewBinding) h5WebViewActivity.getBinding()).progressBar.post(progressUpdate);
    }

    @Override // jsbridge.BridgeListener
    public final void onSuccess() {
    }
}
