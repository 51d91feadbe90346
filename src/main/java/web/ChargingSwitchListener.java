package web;

import java.util.HashMap;

import callback.OperationCallback;
import kotlin.jvm.functions.Function2;

/**
 * The answer of a charging start (type 1) or stop (type 0) asked by a page: params gets the type,
 * whether it worked and, on failure, the code and message; callback hands them to the page.
 */
public final class ChargingSwitchListener implements OperationCallback {
    public final HashMap params;
    public final Function2 callback;
    public final int type;

    public ChargingSwitchListener(HashMap params, Function2 callback, int type) {
        this.params = params;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onSuccess(Object result) {
        params.put("charging_type", type);
        params.put("result", true);
        callback.invoke(params, true);
    }

    @Override
    public void onError(int code, String errMsg, String data) {
        params.put("charging_type", type);
        params.put("result", false);
        params.put("code", code);
        params.put("msg", errMsg);
        callback.invoke(params, false);
    }
}
