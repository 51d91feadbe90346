/*
 * Routes the reply to a charger mode request by the int type fixed at construction. Types 0 and 1
 * store the ArrayList payload as the current device's economy list. Type 2 passes it to
 * DeviceScheduleStore when ChargerProtocol.isNew() is true. Any other type reads a
 * QueryTempSmartModeResponse and records the TempModeEnum payload with its enable flag. Each
 * success path and every error path ends by calling the wrapped OperationCallback.
 */
package com.selbenex.evzh.charging.connect;

import callback.OperationCallback;
import callback.ResultCallback;

import com.velmetec.charger.library.response.QueryTempSmartModeResponse;
import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceEconomyStore;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceTempModeStore;
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum;
import com.selbenex.evzh.charging.data.database.DeviceEntity;

import java.io.Serializable;
import java.util.ArrayList;

import app.strategy.ChargeSuccessResult;

public final class ModeResponseCallback extends ResultCallback {
    // Selects the request this callback answers: 0 to 2 are eco list updates, any other value a temperature smart mode query.
    public final int type;
    public final OperationCallback callback;
    /**
     * Holds an ArrayList for types 0 to 2 and a TempModeEnum for other types. A payload of the
     * wrong class fails with ClassCastException at the cast in whichever success branch uses it.
     */
    public final Serializable payload;

    /**
     * In this general constructor the type comes from the caller, so any value other than 0, 1 or
     * 2 selects the temperature smart mode path.
     */
    public ModeResponseCallback(OperationCallback operationCallback, Serializable serializable, int type) {
        this.type = type;
        this.callback = operationCallback;
        this.payload = serializable;
    }

    /**
     * Reached for types 0 to 2 only; type 2 has no case here and falls to the default branch.
     */
    public final void handleSuccess(ChargeSuccessResult result) {
        switch (type) {
            case 0: {
                DeviceEntity deviceEntity = CurrentDevice.device;
                String deviceNumber = deviceEntity != null ? deviceEntity.getDeviceNumber() : null;
                if (deviceNumber != null) {
                    // The list is stored only when the current device has a number; either way the
                    // result is forwarded below.
                    DeviceEconomyStore.store(deviceNumber, (ArrayList) this.payload);
                }
                this.callback.onSuccess(result);
                return;
            }
            case 1: {
                DeviceEntity deviceEntity = CurrentDevice.device;
                String deviceNumber = deviceEntity != null ? deviceEntity.getDeviceNumber() : null;
                if (deviceNumber != null) {
                    DeviceEconomyStore.store(deviceNumber, (ArrayList) this.payload);
                }
                this.callback.onSuccess(result);
                return;
            }
            default:
                // The payload is passed on only when ChargerProtocol.isNew() returns true. The caller is notified
                // in both outcomes.
                if (ChargerProtocol.isNew()) {
                    DeviceScheduleStore.store((ArrayList) this.payload);
                }
                this.callback.onSuccess(result);
                return;
        }
    }

    @Override
    public final void onError(int errCode, String errMsg, String errParam) {
        // Each branch does the same thing, so errors of every type reach the caller with code,
        // message and parameter unchanged, and nothing is stored.
        switch (type) {
            case 0:
                f.h(errMsg, "errMsg");
                this.callback.onError(errCode, errMsg, errParam);
                return;
            case 1:
                f.h(errMsg, "errMsg");
                this.callback.onError(errCode, errMsg, errParam);
                return;
            case 2:
                f.h(errMsg, "errMsg");
                this.callback.onError(errCode, errMsg, errParam);
                return;
            default:
                f.h(errMsg, "errMsg");
                this.callback.onError(errCode, errMsg, errParam);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (type) {
            case 0:
                handleSuccess((ChargeSuccessResult) result);
                return;
            case 1:
                handleSuccess((ChargeSuccessResult) result);
                return;
            case 2:
                handleSuccess((ChargeSuccessResult) result);
                return;
            default: {
                QueryTempSmartModeResponse queryTempSmartModeResponse = (QueryTempSmartModeResponse) result;
                // A null response skips storing but is still passed to the caller as null.
                if (queryTempSmartModeResponse != null) {
                    TempModeEnum tempModeEnum = (TempModeEnum) this.payload;
                    DeviceEntity deviceEntity = CurrentDevice.device;
                    String deviceNumber = deviceEntity != null ? deviceEntity.getDeviceNumber() : null;
                    if (deviceNumber != null) {
                        // An isEnable() value of 1 maps to true and any other value, such as 0,
                        // maps to false; the last argument is always false on this path.
                        DeviceTempModeStore.store(deviceNumber, tempModeEnum, queryTempSmartModeResponse.isEnable() == 1, false);
                    }
                }
                this.callback.onSuccess(queryTempSmartModeResponse);
                return;
            }
        }
    }

    /**
     * Fixes type 2, so a success goes through handleSuccess to the schedule store branch.
     */
    public ModeResponseCallback(ArrayList arrayList, OperationCallback operationCallback) {
        this.type = 2;
        this.payload = arrayList;
        this.callback = operationCallback;
    }
}
