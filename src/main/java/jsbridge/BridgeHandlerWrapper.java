/*
 * Holds a BridgeListener and presents it as a BridgeHandler; the class declares nothing but its
 * constructor.
 */
package jsbridge;

import com.common.anni.jsbridge.BridgeHandler;

public final class BridgeHandlerWrapper implements BridgeHandler {
    public final BridgeListener listener;

    public BridgeHandlerWrapper(BridgeListener listener) {
        this.listener = listener;
    }

}
