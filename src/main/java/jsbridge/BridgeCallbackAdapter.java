package jsbridge;

import c9.ActivityInflater;

import com.common.anni.jsbridge.OnBridgeCallback;

/**
 * Passes each callback's data string unchanged to the wrapped callback and discards what it
 * returns.
 */
public final class BridgeCallbackAdapter implements OnBridgeCallback {
    public final ActivityInflater callback;

    public BridgeCallbackAdapter(ActivityInflater callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallBack(final String data) {
        this.callback.invoke(data);
    }
}
