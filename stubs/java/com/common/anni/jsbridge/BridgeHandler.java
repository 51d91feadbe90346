// Small working replacement of the JsBridge library's BridgeHandler type (the jsbridge module is not
// served here); the app calls none of its members.
package com.common.anni.jsbridge;

public interface BridgeHandler {
}
