package app.web;

import androidx.browser.trusted.d_2;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.databinding.ActivityH5WebviewBinding;
import com.selbenex.evzh.charging.ui.web.H5WebViewActivity;
import com.selbenex.evzh.charging.utils.web.OnWebViewBridge;
import com.selbenex.evzh.charging.widgets.NestedWebView;

import router.WebBridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class H5WebViewBridge extends OnWebViewBridge {
    public final H5WebViewActivity activity;

    public H5WebViewBridge(H5WebViewActivity h5WebViewActivity, NestedWebView nestedWebView) {
        super(h5WebViewActivity, nestedWebView);
        this.activity = h5WebViewActivity;
        f.g(nestedWebView, "webView");
    }

    @Override // com.selbenex.evzh.charging.utils.web.OnWebViewBridge
    public final void networkError() {
        super.networkError();
        this.activity.getViewModel().loadState.setValue(1);
    }

    @Override // com.selbenex.evzh.charging.utils.web.OnWebViewBridge
    public final void processData(String module, String message, JSONObject data, String callbackId) throws JSONException {
        f.h(module, "module");
        f.h(message, "message");
        f.h(callbackId, "callbackId");
        super.processData(module, message, data, callbackId);
        ((WebBridgeHandler) this.activity.routerHelp.getValue()).handleMessage(module, message, data, callbackId);
    }

    @Override // com.selbenex.evzh.charging.utils.web.OnWebViewBridge
    public final void updateTitle(String title) {
        f.h(title, "title");
        super.updateTitle(title);
        H5WebViewActivity h5WebViewActivity = this.activity;
        d_2 titleUpdate = new d_2(17, h5WebViewActivity, title);
        ((ActivityH5WebviewBinding) h5WebViewActivity.getBinding()).titleBar.post(titleUpdate);
    }
}
