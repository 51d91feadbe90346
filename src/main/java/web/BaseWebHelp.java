package web;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Request;
import com.selbenex.evzh.charging.widgets.NestedWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a page asks of the app through the bridge, beyond the common messages: the screen that shows
 * it (activity) and the web view the answers go to.
 */
public abstract class BaseWebHelp {
    public final FragmentActivity activity;
    public final NestedWebView webView;

    public BaseWebHelp(FragmentActivity activity, NestedWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** One message of the page: its module, name, data and the page's callback id. */
    public abstract void handleCommand(String module, String name, JSONObject dataJson, String callbackId)
            throws JSONException;

    /** The sign-in page, on a new task. */
    public void toLogin() {
        Request.build("selbenex://app/app/login")
                .putExtra(Request.START_ACTIVITY_FLAGS, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }
}
