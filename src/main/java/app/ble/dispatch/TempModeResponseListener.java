/*
 * Receives temperature smart-mode replies and cost-effective configure replies from the charger
 * BLE library and passes them to a ResponseListener. The first constructor keeps the TempModeEnum
 * that was asked about. Query or set replies are forwarded only when their type equals that mode's
 * type, so a listener hears only about its own mode. The second constructor keeps a MAC address
 * list, which a fully successful configure reply saves under the current device's number before
 * the reply is forwarded.
 */
package app.ble.dispatch;

import android.support.v4.media.StringConcat;

import charging.callback.ResponseHandler;

import com.velmetec.charger.library.listener.WriteListener;
import com.velmetec.charger.library.response.CDBleResponse;
import com.velmetec.charger.library.response.ConfigureCostEffectiveResponse;
import com.velmetec.charger.library.response.QueryTempSmartModeResponse;
import com.velmetec.charger.library.response.SetTempSmartModeResponse;
import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceEconomyStore;
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum;
import com.selbenex.evzh.charging.data.database.DeviceEntity;

import listeners.ResponseListener;

import logging2.LogFacade;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Kind 0 handles query responses, kind 1 set responses, and any other kind cost-effective
 * configure responses. The payload is a TempModeEnum for kinds 0 and 1, and the eco ranges being
 * set for the second constructor.
 */
public final class TempModeResponseListener implements WriteListener {
    /**
     * Holds a TempModeEnum from the first constructor or an ArrayList from the second. Each branch
     * casts it to the type its kind expects.
     */
    public final Serializable payload;
    public final ResponseListener listener;

    public final int kind;

    /**
     * Here the payload is a TempModeEnum. A kind other than 0 or 1 reaches the default branch,
     * which casts it to ArrayList and throws ClassCastException.
     */
    public TempModeResponseListener(TempModeEnum tempMode, ResponseListener listener, int ind) {
        this.kind = ind;
        this.payload = tempMode;
        this.listener = listener;
    }

    /**
     * Kind is fixed at 2, so onReceive always takes the default configure branch for this
     * listener.
     */
    public TempModeResponseListener(ResponseHandler handler, ArrayList<String> macAddressList) {
        this.kind = 2;
        this.listener = handler;
        this.payload = macAddressList;
    }

    @Override
    public final void onReceive(CDBleResponse response) {
        switch (kind) {
            case 0:
                QueryTempSmartModeResponse queryTempSmartModeResponse = (QueryTempSmartModeResponse) response;
                f.h(queryTempSmartModeResponse, "response");
                LogFacade.debug(StringConcat.concat("queryTempSmartMode >>> type=", queryTempSmartModeResponse.getType()));
                Serializable serializable = payload;
                // Replies for another mode are ignored. For example, with a payload of type 2 and
                // a reply of type 1, the listener is not called.
                if (((TempModeEnum) serializable).getType() == queryTempSmartModeResponse.getType()) {
                    if (listener != null) {
                        listener.onResult(queryTempSmartModeResponse);
                    }
                }
                break;
            case 1:
                SetTempSmartModeResponse response2 = (SetTempSmartModeResponse) response;
                f.h(response2, "response");
                LogFacade.debug(StringConcat.concat("setTempSmartMode >>> type=", response2.getType()));
                serializable = payload;
                if (((TempModeEnum) serializable).getType() == response2.getType()) {
                    if (listener != null) {
                        listener.onResult(response2);
                    }
                }
                break;
            default:
                ConfigureCostEffectiveResponse response3 = (ConfigureCostEffectiveResponse) response;
                f.h(response3, "response");
                String deviceId = null;
                // The current device is read when the reply arrives, not when the request was
                // sent.
                DeviceEntity device = CurrentDevice.device;
                if (device != null) {
                    deviceId = device.getDeviceNumber();
                }
                if (deviceId != null) {
                    ArrayList macAddressList = (ArrayList) payload;
                    // DeviceEconomyStore.store runs only when code, result and type are all 0. The listener gets the
                    // response regardless, also when no device is set.
                    if (response3.getCode() == 0 && response3.getResult() == 0 && response3.getType() == 0) {
                        DeviceEconomyStore.store(deviceId, macAddressList);
                    }
                }
                ResponseListener callback = listener;
                if (callback != null) {
                    callback.onResult(response3);
                }
                break;
        }
    }

    /**
     * Write result codes are not acted on here.
     */
    @Override
    public final void onResponse(int code) {
    }
}
