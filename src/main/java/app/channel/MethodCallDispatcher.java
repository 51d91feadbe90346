package app.channel;

import flutter.calls.BlueCallHandler;
import flutter.calls.CommonCallHandler;
import flutter.calls.DeviceCallHandler;
import flutter.calls.DialogCallHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handles the call_Flutter channel: each call goes to the handler of its method name's prefix
 * (Blue_, Common_, Device_, Dialog_); any other name is answered as not implemented.
 */
public final class MethodCallDispatcher implements MethodChannel.MethodCallHandler {
    private final BlueCallHandler blue = new BlueCallHandler();
    private final CommonCallHandler common = new CommonCallHandler();
    private final DeviceCallHandler device = new DeviceCallHandler();
    private final DialogCallHandler dialog = new DialogCallHandler();

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method == null ? "" : call.method;
        if (method.startsWith("Blue_")) {
            blue.onMethodCall(call, result);
        } else if (method.startsWith("Common_")) {
            common.onMethodCall(call, result);
        } else if (method.startsWith("Device_")) {
            device.onMethodCall(call, result);
        } else if (method.startsWith("Dialog_")) {
            dialog.onMethodCall(call, result);
        } else {
            result.notImplemented();
        }
    }
}
