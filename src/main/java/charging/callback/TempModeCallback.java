/*
 * Wraps an OperationCallback for a temperature-mode change. On success it records tempMode, with
 * enabled always true, against the current device's number and then forwards the result; errors
 * are forwarded unchanged. Nothing is recorded when there is no current device or its number is
 * null, but the callback still fires.
 */
package charging.callback;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceTempModeStore;
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum;
import com.selbenex.evzh.charging.data.database.DeviceEntity;

import callback.OperationCallback;
import callback.ResultCallback;

import app.strategy.ChargeSuccessResult;

public final class TempModeCallback extends ResultCallback {

    public final TempModeEnum tempMode;
    public final boolean enabled;
    /**
     * Called on both paths without a null check, so it must be non-null.
     */
    public final OperationCallback callback;

    public TempModeCallback(TempModeEnum tempMode, OperationCallback callback) {
        this.tempMode = tempMode;
        this.enabled = true;
        this.callback = callback;
    }

    @Override
    public final void onError(int errCode, String errMsg, String extra) {
        f.h(errMsg, "errMsg");
        callback.onError(errCode, errMsg, extra);
    }

    @Override
    public final void onSuccess(Object value) {
        ChargeSuccessResult result = (ChargeSuccessResult) value;
        DeviceEntity device = CurrentDevice.device;
        String deviceNumber = device != null ? device.getDeviceNumber() : null;
        if (deviceNumber != null) {
            DeviceTempModeStore.store(deviceNumber, tempMode, enabled, true);
        }
        callback.onSuccess(result);
    }
}
