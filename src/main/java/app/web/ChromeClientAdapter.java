/*
 * Serves as the WebChromeClient for two kinds of owner and chooses each callback's behavior by
 * mode. Mode 0 keeps the platform defaults, except that load progress drives a ProtocolActivity's
 * progress bar. Mode 1 logs callbacks, supplies a blank poster, grants permission requests and
 * passes progress to a BridgeListener. Other modes fall back to the defaults.
 */
package app.web;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;
import android.widget.ProgressBar;

import com.selbenex.evzh.charging.ui.web.ProtocolActivity;

import jsbridge.BridgeListener;

import logging2.LogFacade;

// Shared chrome client; mode selects the owner type (0: ProtocolActivity, 1: BridgeListener). (Mode 2 was the
// url_launcher plugin's WebViewActivity, whose popup window needs that plugin: not part of this build.)
public final class ChromeClientAdapter extends WebChromeClient {

    public static final int MODE_PROTOCOL = 0;

    public final int mode;
    /**
     * Cast to the mode's type only in onProgressChanged: mode 0 requires a non-null
     * ProtocolActivity, while mode 1 accepts a BridgeListener or null.
     */
    public final Object owner;

    public ChromeClientAdapter(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        switch (mode) {
            case MODE_PROTOCOL:
            default:
                return super.getDefaultVideoPoster();
            case 1:
                LogFacade.debug("getDefaultVideoPoster >>> ");
                Bitmap bitmap;
                try {
                    // A 50 by 50 ARGB_8888 bitmap, whose new pixels are transparent; if creation
                    // throws an Exception, the platform poster is used.
                    bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
                } catch (Exception e) {
                    bitmap = super.getDefaultVideoPoster();
                }

                return bitmap;
            case 2:
                return super.getDefaultVideoPoster();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        // Every mode defers to the platform here.
        switch (mode) {
            case MODE_PROTOCOL:
            default:
                return super.onCreateWindow(webView, isDialog, isUserGesture, message);
            case 1:
                return super.onCreateWindow(webView, isDialog, isUserGesture, message);
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        switch (mode) {
            case MODE_PROTOCOL:
            default:
                super.onPermissionRequest(permissionRequest);
                break;
            case 1:
                LogFacade.debug("onPermissionRequest >>>");
                // Grants exactly the resources the page asked for; a null request is ignored.
                if (permissionRequest != null) {
                    permissionRequest.grant(permissionRequest.getResources());
                }
                break;
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        switch (mode) {
            case MODE_PROTOCOL:
                super.onProgressChanged(webView, progress);
                ProtocolActivity activityOrNull = (ProtocolActivity) this.owner;
                ProgressBar progressBar = activityOrNull.getMBinding().progressBar;
                // Posted so the change runs on the bar's UI thread; the bar hides once progress
                // reaches 100.
                progressBar.post(() -> {
                    progressBar.setProgress(progress);
                    progressBar.setVisibility(progress != 100 ? View.VISIBLE : View.GONE);
                });
                break;
            case 1:
                super.onProgressChanged(webView, progress);
                LogFacade.debug("onProgressChanged >>>");
                BridgeListener bridgeListener = (BridgeListener) this.owner;
                if (bridgeListener != null) {
                    bridgeListener.onProgress(progress);
                }
                break;
            default:
                super.onProgressChanged(webView, progress);
                break;
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        switch (mode) {
            case MODE_PROTOCOL:
            default:
                super.onReceivedTitle(webView, title);
                break;
            case 1:
                // Mode 1 only adds a debug log of the title.
                super.onReceivedTitle(webView, title);
                LogFacade.debug(android.support.v4.media.StringConcat.concat("onReceivedTitle >>> title = ", title));
                break;
        }
    }
}
