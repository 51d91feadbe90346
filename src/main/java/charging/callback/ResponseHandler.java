/*
 * Turns a charger response into a ResultCallback success or error; the expected response class and
 * handling come from the type fixed at construction. onResult casts the raw response to the class
 * that type expects, so a mismatched response throws ClassCastException. Success needs code 0, and
 * for eco and schedule replies result 0 as well. Every failure reports error code 101 with the
 * connection's mode value as extra. Eco and schedule replies whose own getType is not the awaited
 * kind are dropped without a callback.
 */
package charging.callback;

import com.velmetec.charger.library.response.CDBleResponse;
import com.velmetec.charger.library.response.ConfigureCostEffectiveResponse;
import com.velmetec.charger.library.response.QueryChargeModeResponse;
import com.velmetec.charger.library.response.ScheduledChargeResponse;
import com.velmetec.charger.library.response.SetChargeModeResponse;
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals;
import com.selbenex.evzh.charging.EvApplication;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.connect.common.AbstractStrategy;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnumKt;

import app.strategy.ChargeSuccessResult;

import com.bumptech.glide.f;

import callback.OperationCallback;
import callback.ResultCallback;

import listeners.ResponseListener;

/**
 * Type 0 queries the charge mode and type 1 queries the eco list. Type 2 queries the schedule
 * list and type 3 sets the charge mode. Type 4 and above set the eco list.
 */
public final class ResponseHandler implements ResponseListener {
    /**
     * Invoked without a null check on every path, so it must be non-null.
     */
    public final ResultCallback callback;
    /**
     * Only getModeValue is used, as the extra string on each error.
     */
    public final BleChargerConnection connectCommon;

    public ResponseHandler(ResultCallback callback, BleChargerConnection connectCommon, int type) {
        this.type = type;
        this.callback = callback;
        this.connectCommon = connectCommon;
    }

    public final int type;

    public final void handleEcoResponse(ConfigureCostEffectiveResponse response) {
        switch (type) {
            case 1: {
                f.h(response, "result");
                int responseType = response.getType();
                // getType 1 is the reply this query path waits for; any other value, such as the 0
                // the set path waits for, is ignored and the callback never fires.
                if (responseType == 1) {
                    OperationCallback callback = this.callback;
                    // Both values must be 0; code 0 with result 1 still reports queryEcoList
                    // failed.
                    if (response.getCode() == 0 && response.getResult() == 0) {
                        callback.onSuccess(response.getRanges());
                    } else {
                        callback.onError(101, "queryEcoList failed", connectCommon.getModeValue());
                    }
                }
                break;
            }
            default: {
                f.h(response, "result");
                if (response.getType() == 0) {
                    if (response.getCode() == 0 && response.getResult() == 0) {
                        // The set path carries no payload, so a fresh ChargeSuccessResult signals
                        // success.
                        ChargeSuccessResult result = new ChargeSuccessResult();
                        this.callback.onSuccess(result);
                    } else {
                        this.callback.onError(101, "setEcoList failed", connectCommon.getModeValue());
                    }
                }
            }
        }
    }

    @Override
    public final void onResult(Object response) {
        int type = this.type;
        AbstractStrategy connection = this.connectCommon;
        ResultCallback callback = this.callback;
        switch (type) {
            case 0: {
                QueryChargeModeResponse modeResponse = (QueryChargeModeResponse) response;
                f.h(modeResponse, "result");
                if (modeResponse.getCode() == 0) {
                    // Only code is checked here; the raw mode int goes through mode2ChargeMode
                    // before delivery.
                    callback.onSuccess(ChargeModeEnumKt.mode2ChargeMode(modeResponse.getMode()));
                } else {
                    EvApplication app = EvApplication.instance;
                    // The failure text comes from the toast_setup_failure string resource rather
                    // than a fixed message.
                    String message = AppGlobals.app().getString(R.string.toast_setup_failure);
                    f.g(message, "EvApplication.instance.g\u2026ring.toast_setup_failure)");
                    callback.onError(101, message, connection.getModeValue());
                }
                break;
            }
            case 1: {
                handleEcoResponse((ConfigureCostEffectiveResponse) response);
                break;
            }
            case 2: {
                handleScheduledResponse(response);
                break;
            }
            case 3: {
                handleSetChargeMode(response);
                break;
            }
            default: {
                handleEcoResponse((ConfigureCostEffectiveResponse) response);
            }
        }
    }

    /**
     * Only query responses (type 1, the ones carrying ranges) reach the callback. The failure
     * message is the same as in the eco set path.
     */
    private final void handleScheduledResponse(Object response) {
        ScheduledChargeResponse scheduleResponse = (ScheduledChargeResponse) response;
        f.h(scheduleResponse, "result");
        int responseType = scheduleResponse.getType();
        OperationCallback callback = this.callback;
        if (responseType == 1) {
            if (scheduleResponse.getCode() == 0 && scheduleResponse.getResult() == 0) {
                callback.onSuccess(scheduleResponse.getRanges());
            } else {
                callback.onError(101, "setEcoList failed", this.connectCommon.getModeValue());
            }
        }
    }

    private final void handleSetChargeMode(Object response) {
        // Unlike the eco and schedule handlers, only code is checked and getType is not consulted,
        // so every reply gets an answer.
        CDBleResponse modeResponse = (SetChargeModeResponse) response;
        f.h(modeResponse, "result");
        OperationCallback callback = this.callback;
        if (modeResponse.getCode() == 0) {
            callback.onSuccess(new ChargeSuccessResult());
        } else {
            EvApplication app = EvApplication.instance;
            String message = AppGlobals.app().getString(R.string.toast_setup_failure);
            f.g(message, "EvApplication.instance.g\u2026ring.toast_setup_failure)");
            callback.onError(101, message, this.connectCommon.getModeValue());
        }
    }
}
