/*
 * Extends OnWebViewBridge for H5WebViewActivity; each override runs the base handling first and
 * then pushes the event into the activity. Network errors set the view model's lWebState to 1,
 * page commands go to the activity's router helper along with their callback id, and title updates
 * reach the title bar.
 */
package app.web;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.ui.web.H5WebViewActivity;
import com.selbenex.evzh.charging.ui.web.H5WebViewModel;
import com.selbenex.evzh.charging.utils.web.OnWebViewBridge;
import com.selbenex.evzh.charging.widgets.NestedWebView;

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
        ((H5WebViewModel) this.activity.getViewModel()).lWebState.setValue(1);
    }

    @Override // com.selbenex.evzh.charging.utils.web.OnWebViewBridge
    public final void processData(String module, String message, JSONObject data, String callbackId) throws JSONException {
        f.h(module, "module");
        f.h(message, "message");
        f.h(callbackId, "callbackId");
        super.processData(module, message, data, callbackId);
        this.activity.getRouterHelp().handleCommand(module, message, data, callbackId);
    }

    @Override // com.selbenex.evzh.charging.utils.web.OnWebViewBridge
    public final void updateTitle(String title) {
        f.h(title, "title");
        super.updateTitle(title);
        H5WebViewActivity h5WebViewActivity = this.activity;
        // Posted to the title bar's queue so the text is set on its UI thread.
        h5WebViewActivity.getMBinding().titleBar.post(() -> h5WebViewActivity.getMBinding().titleBar.setTitleText(title));
    }
}
