/*
 * Extends the shared WebView bridge for HistoryFragment's NestedWebView. After the base handling,
 * a network error sets the view model's lWebState to 1, the same value SwitchableWebViewClient
 * writes on load errors. Each bridge message is handled by the base class first and then forwarded
 * unchanged to the fragment's order helper.
 */
package app.ui;

import com.selbenex.evzh.charging.ui.main.HistoryFragment;
import com.selbenex.evzh.charging.utils.web.OnWebViewBridge;
import com.selbenex.evzh.charging.utils.web.help.WebBridgeHandler;
import com.selbenex.evzh.charging.widgets.NestedWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryWebViewBridge extends OnWebViewBridge {
    public final HistoryFragment fragment;

    public HistoryWebViewBridge(HistoryFragment historyFragment, NestedWebView nestedWebView) {
        super(historyFragment, nestedWebView);
        this.fragment = historyFragment;
        com.bumptech.glide.f.g(nestedWebView, "nestedWebView");
    }

    @Override
    public final void networkError() {
        super.networkError();
        this.fragment.getViewModel().lWebState.setValue(1);
    }

    @Override
    public final void processData(String module, String message, JSONObject jsonObject, String callbackId) throws JSONException {
        com.bumptech.glide.f.h(module, "module");
        com.bumptech.glide.f.h(message, "message");
        com.bumptech.glide.f.h(callbackId, "callbackId");
        // The base handling runs before forwarding; if it throws JSONException, the order helper
        // never sees the message.
        super.processData(module, message, jsonObject, callbackId);
        this.fragment.getOrderHelp().handleCommand(module, message, jsonObject, callbackId);
    }
}
