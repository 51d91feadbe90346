package flutter.calls;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.flutter.call.BasicMethodCallHandler;
import com.selbenex.evzh.charging.utils.flow.FlowHelp;

import kotlin.Unit;

/**
 * Only Dialog_close is handled. It posts dialog_close with Unit as a bare signal, and nothing
 * is written to result.
 */
public final class DialogCallHandler extends BasicMethodCallHandler {
    @Override
    public void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        f.h(call, "call");
        f.h(result, "result");
        String method = call.method;
        if (f.c(method, "Dialog_close")) {
            FlowHelp.INSTANCE.post("dialog_close", Unit.INSTANCE);
        }
    }
}
