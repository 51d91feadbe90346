/*
 * Turns a charger's reply to a start or stop charge request into a call on the wrapped
 * ResultCallback: type 0 reads a StartChargeResponse and any other type a StopChargeResponse. Code
 * 0 yields onSuccess with a new ChargeSuccessResult; any other code goes to f.v together with the
 * callback, the response's own code and the toast_setup_failure string.
 */
package charging.callback;

import com.velmetec.charger.library.listener.WriteListener;
import com.velmetec.charger.library.response.CDBleResponse;
import com.velmetec.charger.library.response.StartChargeResponse;
import com.velmetec.charger.library.response.StopChargeResponse;
import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals;
import com.selbenex.evzh.charging.EvApplication;
import com.selbenex.evzh.charging.R;
import app.strategy.ChargeSuccessResult;
import callback.ResultCallback;

public final class ChargeControlListener implements WriteListener {
    /**
     * 0 selects start replies; every other value is read as a stop reply.
     */
    public final int type;
    public final ResultCallback callback;

    public ChargeControlListener(ChargeCallback chargeCallback, int type) {
        this.type = type;
        this.callback = chargeCallback;
    }

    @Override
    public final void onReceive(CDBleResponse response) {
        // The cast is chosen by type alone, so a reply that is not an instance of the cast class
        // throws ClassCastException before its code is read.
        switch (type) {
            case 0:
                CDBleResponse startResponse = (StartChargeResponse) response;
                f.h(startResponse, "response");
                if (startResponse.getCode() == 0) {
                    callback.onSuccess(new ChargeSuccessResult());
                    break;
                } else {
                    // The charger's own code is passed on here, whereas ResponseCallbackAdapter
                    // passes 0 on failure.
                    int code = startResponse.getCode();
                    EvApplication application = EvApplication.instance;
                    String string = AppGlobals.app().getString(R.string.toast_setup_failure);
                    f.g(string, "EvApplication.instance.g…ring.toast_setup_failure)");
                    f.v(callback, code, string, 4);
                    break;
                }
            default:
                CDBleResponse stopResponse = (StopChargeResponse) response;
                f.h(stopResponse, "response");
                if (stopResponse.getCode() == 0) {
                    callback.onSuccess(new ChargeSuccessResult());
                    break;
                } else {
                    int code2 = stopResponse.getCode();
                    EvApplication application2 = EvApplication.instance;
                    String string2 = AppGlobals.app().getString(R.string.toast_setup_failure);
                    f.g(string2, "EvApplication.instance.g…ring.toast_setup_failure)");
                    f.v(callback, code2, string2, 4);
                    break;
                }
        }
    }

    @Override
    public final void onResponse(int i) {
    }
}
