/*
 * Converts charger system-info and status replies for an OperationCallback, chosen by the type
 * fixed at construction. Types 1 and 2 expect a ReadStatusResponse, while type 0 and types 3 and
 * above expect a QuerySysInfoResponse, and onResult casts to match. A successful system-info reply
 * becomes a SysBean of the converted charge mode and software version. Status replies tolerate a
 * null callback; the system-info success path calls it without a check.
 */
package charging.callback;

import com.velmetec.charger.library.response.QuerySysInfoResponse;
import com.velmetec.charger.library.response.ReadStatusResponse;
import com.bumptech.glide.f;
import com.selbenex.evzh.charging.data.bean.PileStateKt;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnumKt;

import app.strategy.SysBean;

import callback.OperationCallback;

import listeners.ResponseListener;

public final class SysInfoHandler implements ResponseListener {
    public final OperationCallback callback;

    public SysInfoHandler(OperationCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    public final int type;

    public final void handleReadStatus(ReadStatusResponse response) {
        OperationCallback callback = this.callback;
        switch (type) {
            case 1: {
                f.h(response, "result");
                if (callback != null) {
                    // Type 1 maps the raw status code through bleStateToPile; type 2 takes the
                    // default branch and hands over the whole response.
                    Object state = PileStateKt.bleStateToPile(response.getStatusCode());
                    callback.onSuccess(state);
                }
                break;
            }
            default: {
                f.h(response, "result");
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }
    }

    public final void handleSysInfo(QuerySysInfoResponse response) {
        OperationCallback callback = this.callback;
        switch (type) {
            case 0: {
                f.h(response, "result");
                if (response.getCode() == 0) {
                    // Type 0 reads the mode as a Number and unboxes it with intValue; the default
                    // branch passes getChargeModeInt straight to mode2ChargeMode.
                    Number chargeModeInt = response.getChargeModeInt();
                    f.g(chargeModeInt, "result.chargeModeInt");
                    ChargeModeEnum mode = ChargeModeEnumKt.mode2ChargeMode(chargeModeInt.intValue());
                    String softVersion = response.getSoftVersion();
                    f.g(softVersion, "result.softVersion");
                    callback.onSuccess(new SysBean(mode, softVersion));
                } else {
                    // On failure type 0 passes the response code to f.v, whereas the default
                    // branch passes 0.
                    f.v(callback, response.getCode(), null, 4);
                }
                break;
            }
            default: {
                f.h(response, "result");
                if (response.getCode() == 0) {
                    ChargeModeEnum mode = ChargeModeEnumKt.mode2ChargeMode(response.getChargeModeInt());
                    String softVersion = response.getSoftVersion();
                    f.g(softVersion, "result.softVersion");
                    callback.onSuccess(new SysBean(mode, softVersion));
                } else {
                    f.v(callback, 0, null, 6);
                }
            }
        }
    }

    @Override
    public final void onResult(Object response) {
        switch (type) {
            case 0: {
                handleSysInfo((QuerySysInfoResponse) response);
                break;
            }
            case 1: {
                handleReadStatus((ReadStatusResponse) response);
                break;
            }
            case 2: {
                handleReadStatus((ReadStatusResponse) response);
                break;
            }
            default: {
                handleSysInfo((QuerySysInfoResponse) response);
            }
        }
    }
}
