// Small working replacement of the JsBridge library's OnBridgeCallback (the jsbridge module is not
// served here): gets the page's answer to a BridgeWebView.callHandler call.
package com.common.anni.jsbridge;

public interface OnBridgeCallback {
    void onCallBack(String data);
}
