// Small working replacement of the JsBridge library's BridgeWebView (the local jsbridge module is not
// served here). The page calls the app's @JavascriptInterface object (a BaseJavascriptInterface) with a
// message and a callback id; sendResponse answers that id by calling the page's
// window.jsBridgeResponse(callbackId, data). callHandler calls the page's
// window.jsBridgeCall(handlerName, data, callbackId); the page answers through the interface's
// response(data, callbackId), which hands the data to the waiting OnBridgeCallback. onLoadStart and
// onLoadFinished follow the page loads of the view's WebViewClient, whichever client is set.
package com.common.anni.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BridgeWebView extends WebView {
    private final Map<String, OnBridgeCallback> callbacks = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong();
    private Gson gson = new Gson();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    public Map<String, OnBridgeCallback> getCallbacks() {
        return callbacks;
    }

    public Gson getGson() {
        return gson;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    /** A page started loading. */
    public void onLoadStart() {
    }

    /** A page finished loading. */
    public void onLoadFinished() {
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new LoadStateClient(client));
    }

    /** Answers the page's call callbackId with data (a String as is, other objects as JSON). */
    public void sendResponse(Object data, String callbackId) {
        String text = data instanceof String || data instanceof JSONObject ? data.toString() : gson.toJson(data);
        runScript("window.jsBridgeResponse && window.jsBridgeResponse(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(text) + ")");
    }

    /** Calls the page's handler handlerName with data; callback gets the page's answer. */
    public void callHandler(String handlerName, String data, OnBridgeCallback callback) {
        String callbackId = "native_" + nextId.incrementAndGet();
        if (callback != null) {
            callbacks.put(callbackId, callback);
        }
        runScript("window.jsBridgeCall && window.jsBridgeCall(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(callbackId) + ")");
    }

    private void runScript(String script) {
        post(() -> evaluateJavascript(script, null));
    }

    /** The object the page calls: send(data) for plain messages, response(data, id) for answers. */
    public abstract static class BaseJavascriptInterface {
        private final Map<String, OnBridgeCallback> callbacks;

        public BaseJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
            this.callbacks = callbacks;
        }

        @JavascriptInterface
        public String send(String data) {
            return data;
        }

        @JavascriptInterface
        public void response(String data, String callbackId) {
            OnBridgeCallback callback = callbacks.remove(callbackId);
            if (callback != null) {
                callback.onCallBack(data);
            }
        }
    }

    /** Hands every call to the client the app set, and tells this view when a page starts and ends. */
    private final class LoadStateClient extends WebViewClient {
        private final WebViewClient client;

        LoadStateClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
            onLoadStart();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
            onLoadFinished();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, android.webkit.WebResourceRequest request,
                android.webkit.WebResourceError error) {
            client.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler,
                android.net.http.SslError error) {
            client.onReceivedSslError(view, handler, error);
        }
    }
}
