/*
 * Serves one WebViewClient to two hosts chosen by kind, a HistoryFragment or an H5WebViewActivity,
 * whose view models both hold an lWebState value. Load errors and SSL errors set lWebState to 1
 * and start WebUtils.checkWebUrlRequest in the host's lifecycle scope. URLs that AppConstants
 * recognizes as message-queue URLs are intercepted, and lWebState is reset to 0. The two branches
 * of each method do the same work apart from log level, debug for the fragment and info for the
 * activity. The host object must match the kind, or the cast in each callback throws
 * ClassCastException.
 */
package app.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selbenex.evzh.charging.ui.main.HistoryFragment;
import com.selbenex.evzh.charging.ui.web.H5WebViewActivity;
import com.selbenex.evzh.charging.ui.web.H5WebViewModel;
import com.selbenex.evzh.charging.utils.web.WebUtils;

import logging2.LogFacade;
import app.net.AppConstants;

public final class SwitchableWebViewClient extends WebViewClient {
    // 0: host is a HistoryFragment; any other value: host is an H5WebViewActivity
    public final int kind;
    public final Object host;

    /**
     * host is stored untyped and cast only inside each callback, so a host that does not match
     * kind fails on the first callback rather than here.
     */
    public SwitchableWebViewClient(Object obj, int i) {
        super();
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        int i = this.kind;
        Object obj = this.host;
        // charSequence stays null when no error object is supplied, and appending that null makes
        // the log line end in the text null.
        CharSequence charSequence = null;
        switch (i) {
            case 0:
                // Both branches set lWebState to 1 and run checkWebUrlRequest. They differ only
                // in log level and in whether logging comes before or after the check.
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                HistoryFragment historyFragment = (HistoryFragment) obj;
                historyFragment.getViewModel().lWebState.setValue(1);
                WebUtils.checkWebUrlRequest(LifecycleOwnerKt.getLifecycleScope(historyFragment), webView);
                StringBuilder sb = new StringBuilder("onReceivedError checkWebUrlRequest >> ");
                if (webResourceError != null) {
                    charSequence = webResourceError.getDescription();
                }
                sb.append((Object) charSequence);
                LogFacade.debug(sb.toString());
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                H5WebViewActivity h5WebViewActivity = (H5WebViewActivity) obj;
                ((H5WebViewModel) h5WebViewActivity.getViewModel()).lWebState.setValue(1);
                StringBuilder sb2 = new StringBuilder("onReceivedError checkWebUrlRequest >> ");
                if (webResourceError != null) {
                    charSequence = webResourceError.getDescription();
                }
                sb2.append((Object) charSequence);
                LogFacade.info(sb2.toString());
                WebUtils.checkWebUrlRequest(LifecycleOwnerKt.getLifecycleScope(h5WebViewActivity), webView);
                return;
        }
    }

    /**
     * The default WebViewClient handling, which cancels the load, runs first. lWebState then
     * becomes 1 and the URL check starts, whatever the kind of SSL error.
     */
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        int i = this.kind;
        Object obj = this.host;
        switch (i) {
            case 0:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                HistoryFragment historyFragment = (HistoryFragment) obj;
                historyFragment.getViewModel().lWebState.setValue(1);
                WebUtils.checkWebUrlRequest(LifecycleOwnerKt.getLifecycleScope(historyFragment), webView);
                LogFacade.debug("onReceivedSslError checkWebUrlRequest >> " + sslError);
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                H5WebViewActivity h5WebViewActivity = (H5WebViewActivity) obj;
                ((H5WebViewModel) h5WebViewActivity.getViewModel()).lWebState.setValue(1);
                WebUtils.checkWebUrlRequest(LifecycleOwnerKt.getLifecycleScope(h5WebViewActivity), webView);
                LogFacade.info("onReceivedSslError checkWebUrlRequest >> " + sslError);
                return;
        }
    }

    /**
     * A null request leaves isQueueUrl false, so it falls through to the base method's decision.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = this.kind;
        Object obj = this.host;
        boolean isQueueUrl = false;
        // state is the boxed value 0 written to lWebState when a queue URL is intercepted.
        Integer state = 0;
        switch (i) {
            case 0:
                LogFacade.debug("shouldOverrideUrlLoading WebResourceRequest+++");
                String hostUrl = AppConstants.HOST;
                if (webResourceRequest != null) {
                    String url = webResourceRequest.getUrl().toString();
                    com.bumptech.glide.f.g(url, "request.url.toString()");
                    isQueueUrl = AppConstants.isMessageQueueUrl(url);
                }
                // A queue URL is consumed here. Returning true keeps the WebView from loading it,
                // and lWebState is reset to 0, clearing any earlier error display.
                if (isQueueUrl) {
                    ((HistoryFragment) obj).getViewModel().lWebState.setValue(state);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            default:
                LogFacade.info("shouldOverrideUrlLoading WebResourceRequest+++");
                String hostUrl2 = AppConstants.HOST;
                if (webResourceRequest != null) {
                    String url = webResourceRequest.getUrl().toString();
                    com.bumptech.glide.f.g(url, "request.url.toString()");
                    isQueueUrl = AppConstants.isMessageQueueUrl(url);
                }
                if (isQueueUrl) {
                    ((H5WebViewModel) ((H5WebViewActivity) obj).getViewModel()).lWebState.setValue(state);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    /**
     * The String overload applies the same queue-URL test directly to url, with the same reset of
     * lWebState to 0 and the same true return.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean isMessageQueueUrl;
        int i = this.kind;
        Object obj = this.host;
        Integer state = 0;
        switch (i) {
            case 0:
                LogFacade.debug("shouldOverrideUrlLoading shouldOverrideUrlLoading+++");
                isMessageQueueUrl = AppConstants.isMessageQueueUrl(url);
                if (isMessageQueueUrl) {
                    ((HistoryFragment) obj).getViewModel().lWebState.setValue(state);
                    return true;
                }
                // A URL that is not a queue URL is left to the base WebViewClient's decision.
                return super.shouldOverrideUrlLoading(webView, url);
            default:
                LogFacade.info("shouldOverrideUrlLoading shouldOverrideUrlLoading+++");
                isMessageQueueUrl = AppConstants.isMessageQueueUrl(url);
                if (isMessageQueueUrl) {
                    ((H5WebViewModel) ((H5WebViewActivity) obj).getViewModel()).lWebState.setValue(state);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
