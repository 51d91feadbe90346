/*
 * Adapts one service result to an OperationCallback, with behavior chosen by the int type fixed at
 * construction. Type 0 takes a ChargeModeEnum, records it for the current device and forwards it.
 * Types 1 and 2 take a List and go through handleList. Type 3 and above expect a
 * ChargeSuccessResult and pass it straight on. Wherever something is stored, the store happens
 * before the callback fires, and every error branch forwards code, message and extra unchanged.
 */
package charging.callback;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceChargeModeStore;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceEconomyStore;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.database.DeviceEntity;

import callback.OperationCallback;
import callback.ResultCallback;

import logging2.LogFacade;

import app.strategy.ChargeSuccessResult;

import java.util.List;

public final class ChargeCallback extends ResultCallback {

    /**
     * May be null only for types 0 and 1. The other types invoke it without a check in onError,
     * handleList and deliverResult.
     */
    public final OperationCallback callback;

    public ChargeCallback(OperationCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Selects the branch in every method. ChargeManager builds type 0 for queryChargeMode, 3 for
     * startCharging and 4 for stopCharging, and 4 lands in each default branch.
     */
    public final int type;

    /**
     * Only type 1 stores the list against the current device number, and only when both are
     * non-null. Only type 1 tolerates a null callback. Other types hand a non-null list to DeviceScheduleStore.store.
     */
    public final void handleList(List list) {
        switch (type) {
            case 1: {
                DeviceEntity device = CurrentDevice.device;
                String deviceNumber = device != null ? device.getDeviceNumber() : null;
                if (deviceNumber != null && list != null) {
                    DeviceEconomyStore.store(deviceNumber, list);
                }
                OperationCallback target = this.callback;
                if (target != null) {
                    target.onSuccess(list);
                }
                break;
            }
            default:
                if (list != null) {
                    DeviceScheduleStore.store(list);
                }
                this.callback.onSuccess(list);
                break;
        }
    }

    @Override
    public final void onError(int errCode, String errMsg, String extra) {
        int type = this.type;
        OperationCallback callback = this.callback;
        switch (type) {
            case 0: {
                f.h(errMsg, "errMsg");
                if (callback != null) {
                    callback.onError(errCode, errMsg, extra);
                }
                break;
            }
            case 1: {
                f.h(errMsg, "errMsg");
                OperationCallback target = this.callback;
                if (target != null) {
                    target.onError(errCode, errMsg, extra);
                }
                break;
            }
            case 2: {
                f.h(errMsg, "errMsg");
                callback.onError(errCode, errMsg, extra);
                break;
            }
            case 3: {
                f.h(errMsg, "errMsg");
                callback.onError(errCode, errMsg, extra);
                break;
            }
            default: {
                f.h(errMsg, "errMsg");
                callback.onError(errCode, errMsg, extra);
            }
        }
    }

    @Override
    public final void onSuccess(Object value) {
        int type = this.type;
        switch (type) {
            case 0: {
                // A value that is not a ChargeModeEnum throws ClassCastException before logging; a
                // null passes the cast and only skips the store.
                ChargeModeEnum mode = (ChargeModeEnum) value;
                LogFacade.debug("queryChargeMode >>> result=" + mode);
                if (mode != null) {
                    // fixedMode only changes what DeviceChargeModeStore.store records. The callback still receives the
                    // unmodified mode.
                    ChargeModeEnum fixedMode;
                    if (ChargerProtocol.isNew()) {
                        fixedMode = mode;
                    } else {
                        // Without ChargerProtocol support, SCHEDULE on an eco device is stored as ECO_CN
                        fixedMode = mode;
                        if (mode == ChargeModeEnum.SCHEDULE) {
                            DeviceEntity device = CurrentDevice.device;
                            if (f.c(device != null ? device.isEcoMode() : null, Boolean.TRUE)) {
                                fixedMode = ChargeModeEnum.ECO_CN;
                            }
                        }
                    }
                    // Nothing is recorded when there is no current device or it has no number. The
                    // callback, when there is one, is still invoked, even when mode is null.
                    DeviceEntity device = CurrentDevice.device;
                    String deviceNumber = device != null ? device.getDeviceNumber() : null;
                    if (deviceNumber != null) {
                        DeviceChargeModeStore.store(fixedMode, deviceNumber, true);
                    }
                }
                if (this.callback != null) {
                    this.callback.onSuccess(mode);
                }
                break;
            }
            case 1: {
                // Types 1 and 2 differ only inside handleList: type 1 stores per device, while
                // type 2 takes the default branch into DeviceScheduleStore.
                List list = (List) value;
                handleList(list);
                break;
            }
            case 2: {
                List list = (List) value;
                handleList(list);
                break;
            }
            case 3: {
                // deliverResult casts to ChargeSuccessResult, so any other non-null value throws
                // ClassCastException.
                deliverResult(value);
                break;
            }
            default: {
                deliverResult(value);
                break;
            }
        }
    }

    private final void deliverResult(Object value) {
        ChargeSuccessResult result = (ChargeSuccessResult) value;
        OperationCallback callback = this.callback;
        switch (type) {
            case 3: {
                // Both branches are identical; types 3 and 4 differ only in which ChargeManager
                // call created this instance.
                callback.onSuccess(result);
                break;
            }
            default: {
                callback.onSuccess(result);
            }
        }
    }
}
