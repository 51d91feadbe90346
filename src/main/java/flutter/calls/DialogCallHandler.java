package flutter.calls;

import plugin.MethodResult;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.flutter.call.BasicMethodCallHandler;
import com.selbenex.evzh.charging.utils.flow.FlowHelp;

import audio.MessageHandler;

import core.UnitValue;

/**
 * Only Dialog_close is handled. It posts dialog_close with UnitValue as a bare signal, and nothing
 * is written to result.
 */
public final class DialogCallHandler extends BasicMethodCallHandler {
    @Override
    public void handleMethodCall(MessageHandler call, MethodResult result) {
        f.h(call, "call");
        f.h(result, "result");
        String method = (String) call.payload;
        if (f.c(method, "Dialog_close")) {
            FlowHelp.INSTANCE.post("dialog_close", UnitValue.INSTANCE);
        }
    }
}
