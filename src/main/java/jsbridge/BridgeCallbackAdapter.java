/*
 * Lets a Kotlin function act as a JS bridge callback: each data string is passed to it unchanged,
 * and its return value is ignored.
 */
package jsbridge;

import kotlin.jvm.functions.Function1;

import com.common.anni.jsbridge.OnBridgeCallback;

public final class BridgeCallbackAdapter implements OnBridgeCallback {
    public final Function1 callback;

    public BridgeCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallBack(final String data) {
        this.callback.invoke(data);
    }
}
