/*
 * Handles the outcome of a charge mode change. On success it passes chargeMode to
 * ChargeManager.service through syncEconomyType, records pendingMode for the current device, then
 * hands the result to the wrapped OperationCallback. Errors go to the same callback unchanged, and
 * no local state is touched.
 */
package com.selbenex.evzh.charging.connect;

import callback.ChargeEventSource;
import callback.OperationCallback;
import callback.ResultCallback;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceChargeModeStore;
import com.selbenex.evzh.charging.connect.common.AbstractStrategy;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.database.DeviceEntity;

import charging.callback.ChargeManager;
import app.strategy.ChargeSuccessResult;

public final class ChargeModeCallback extends ResultCallback {
    public final ChargeModeEnum chargeMode;
    public final OperationCallback callback;
    public final ChargeModeEnum pendingMode;

    public ChargeModeCallback(ChargeModeEnum chargeMode, OperationCallback operationCallback, ChargeModeEnum chargeModeEnum) {
        this.chargeMode = chargeMode;
        this.callback = operationCallback;
        this.pendingMode = chargeModeEnum;
    }

    @Override
    public final void onSuccess(Object o) {
        ChargeSuccessResult result = (ChargeSuccessResult) o;
        ChargeEventSource chargeEventSource = ChargeManager.service;
        // The service is cast to AbstractStrategy, so a service of any other type fails here with
        // ClassCastException.
        if (chargeEventSource != null) {
            ((AbstractStrategy) chargeEventSource).syncEconomyType(this.chargeMode);
        }
        DeviceEntity deviceEntity = CurrentDevice.device;
        String deviceNumber = deviceEntity != null ? deviceEntity.getDeviceNumber() : null;
        // With no current device, or one without a number, nothing is stored, but the caller is
        // still notified.
        if (deviceNumber != null) {
            DeviceChargeModeStore.store(this.pendingMode, deviceNumber, true);
        }
        // The caller is told only after the strategy sync and store calls have run.
        this.callback.onSuccess(result);
    }

    @Override
    public final void onError(int errCode, String errMsg, String errParam) {
        f.h(errMsg, "errMsg");
        this.callback.onError(errCode, errMsg, errParam);
    }
}
