package routing;

import android.app.Activity;
import android.content.Intent;

import com.didi.drouter.router.RouterCallback;

import kotlin.jvm.functions.Function2;

/**
 * Hands the scan page's answer (its tag and the scanned text) to the handler once it returns RESULT_OK.
 */
public final class RouterResultCallback extends RouterCallback.ActivityCallback {
    public final Function2<String, String, ?> handler;

    public RouterResultCallback(Function2 handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String tag = data.getStringExtra("ScanActivity.scan_TAG");
            String result = data.getStringExtra("ScanActivity.scan_result");
            handler.invoke(tag != null ? tag : "", result != null ? result : "");
        }
    }
}
