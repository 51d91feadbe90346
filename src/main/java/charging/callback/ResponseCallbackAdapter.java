/*
 * Routes a decoded charger reply to a ResultCallback according to the int type fixed at
 * construction. onResult casts the reply to the response class for that type, then either handles
 * it inline (types 3 to 5) or passes it to one of three helpers that switch on type again:
 * handleScheduledCharge for 0 and 6, handleTempSmartMode for 1 and 7, and handleSyncTime for 2 and
 * any unlisted value. Success means onSuccess, with a new ChargeSuccessResult except for types 3
 * and 4; failure calls f.v with the callback and 0 in place of the reply's code.
 */
package charging.callback;

import app.strategy.ChargeSuccessResult;
import android.support.v4.media.StringConcat;
import callback.ResultCallback;
import com.velmetec.charger.library.response.QueryChargeModeResponse;
import com.velmetec.charger.library.response.QueryTempSmartModeResponse;
import com.velmetec.charger.library.response.ScheduledChargeResponse;
import com.velmetec.charger.library.response.SetChargeModeResponse;
import com.velmetec.charger.library.response.SetTempSmartModeResponse;
import com.velmetec.charger.library.response.SyncTimeResponse;
import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals;
import com.selbenex.evzh.charging.EvApplication;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnumKt;
import listeners.ResponseListener;
import logging2.LogFacade;

public final class ResponseCallbackAdapter implements ResponseListener {
    /**
     * Chooses both the reply class and the success test; a reply whose class does not match fails
     * the cast in onResult.
     */
    public final int type;
    public final ResultCallback callback;

    public ResponseCallbackAdapter(ResultCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        switch (type) {
            case 2:
                handleSyncTime((SyncTimeResponse) result);
                break;
            case 1:
                handleTempSmartMode((SetTempSmartModeResponse) result);
                break;
            case 0:
                handleScheduledCharge((ScheduledChargeResponse) result);
                break;
            case 3:
                QueryChargeModeResponse queryChargeModeResponse = (QueryChargeModeResponse) result;
                f.h(queryChargeModeResponse, "result");
                // The mode is logged before the code is checked, so failed replies are logged too.
                LogFacade.debug("queryChargeMode >>> mode=" + queryChargeModeResponse.getMode() + "  modeName=" + queryChargeModeResponse.getModeName());
                if (queryChargeModeResponse.getCode() == 0) {
                    // On code 0 the numeric mode is boxed and mapped by mode2ChargeMode, and the
                    // callback receives that mapped value instead of a ChargeSuccessResult.
                    callback.onSuccess(ChargeModeEnumKt.mode2ChargeMode(Integer.valueOf(queryChargeModeResponse.getMode())));
                    break;
                } else {
                    EvApplication application = EvApplication.instance;
                    String string = AppGlobals.app().getString(R.string.toast_setup_failure);
                    f.g(string, "EvApplication.instance.g…ring.toast_setup_failure)");
                    // The reply's code is not passed on; the callback path gets 0 and the
                    // setup-failure string.
                    f.v(callback, 0, string, 4);
                    break;
                }
            case 4:
                QueryTempSmartModeResponse queryTempSmartModeResponse = (QueryTempSmartModeResponse) result;
                f.h(queryTempSmartModeResponse, "result");
                LogFacade.debug(StringConcat.concat("setTempSmartMode >>> type=", queryTempSmartModeResponse.getType()));
                if (queryTempSmartModeResponse.getCode() == 0) {
                    // The callback receives the whole response object rather than a
                    // ChargeSuccessResult.
                    callback.onSuccess(queryTempSmartModeResponse);
                    break;
                } else {
                    EvApplication application = EvApplication.instance;
                    String string = AppGlobals.app().getString(R.string.toast_setup_failure);
                    f.g(string, "EvApplication.instance.g…ring.toast_setup_failure)");
                    f.v(callback, 0, string, 4);
                    break;
                }
            case 5:
                SetChargeModeResponse setChargeModeResponse = (SetChargeModeResponse) result;
                f.h(setChargeModeResponse, "result");
                if (setChargeModeResponse.getCode() == 0) {
                    callback.onSuccess(new ChargeSuccessResult());
                    break;
                } else {
                    // Failure here passes null where types 3 and 4 pass the setup-failure string.
                    f.v(callback, 0, null, 6);
                    break;
                }
            case 6:
                // Type 6 falls into the helper's shared case 0 and default branch, so it behaves
                // exactly like type 0.
                handleScheduledCharge((ScheduledChargeResponse) result);
                break;
            case 7:
                // Type 7 takes the helper's default branch, which also logs the reply's type
                // before checking the code.
                handleTempSmartMode((SetTempSmartModeResponse) result);
                break;
            default:
                // Any type outside 0 to 7 is read as a SyncTimeResponse and, through the helper's
                // default branch, needs code 0 to count as success.
                handleSyncTime((SyncTimeResponse) result);
                break;
        }
    }

    /**
     * Both conditions must hold: code 0 and result 0. For example, code 0 with result 1 is
     * reported as a failure.
     */
    public final void handleScheduledCharge(ScheduledChargeResponse response) {
        switch (type) {
            case 0:
            default:
                f.h(response, "result");
                if (response.getCode() == 0 && response.getResult() == 0) {
                    callback.onSuccess(new ChargeSuccessResult());
                    break;
                } else {
                    f.v(callback, 0, null, 7);
                    break;
                }
        }
    }

    /**
     * The branches differ only in that the default one, reached by type 7 or any type other than
     * 1, logs the reply's type first.
     */
    public final void handleTempSmartMode(SetTempSmartModeResponse response) {
        switch (type) {
            case 1:
                f.h(response, "result");
                if (response.getCode() == 0) {
                    callback.onSuccess(new ChargeSuccessResult());
                    break;
                } else {
                    EvApplication application = EvApplication.instance;
                    String string = AppGlobals.app().getString(R.string.toast_setup_failure);
                    f.g(string, "EvApplication.instance.g…ring.toast_setup_failure)");
                    f.v(callback, 0, string, 4);
                    break;
                }
            default:
                f.h(response, "result");
                LogFacade.debug(StringConcat.concat("setTempSmartMode >>> type=", response.getType()));
                if (response.getCode() == 0) {
                    callback.onSuccess(new ChargeSuccessResult());
                    break;
                } else {
                    EvApplication application = EvApplication.instance;
                    String string = AppGlobals.app().getString(R.string.toast_setup_failure);
                    f.g(string, "EvApplication.instance.g…ring.toast_setup_failure)");
                    f.v(callback, 0, string, 4);
                    break;
                }
        }
    }

    /**
     * Type 2 reports success for every reply without reading its code; the default branch requires
     * code 0.
     */
    public final void handleSyncTime(SyncTimeResponse response) {
        switch (type) {
            case 2:
                f.h(response, "result");
                callback.onSuccess(new ChargeSuccessResult());
                break;
            default:
                f.h(response, "result");
                if (response.getCode() == 0) {
                    callback.onSuccess(new ChargeSuccessResult());
                    break;
                } else {
                    f.v(callback, 0, null, 6);
                    break;
                }
        }
    }
}
