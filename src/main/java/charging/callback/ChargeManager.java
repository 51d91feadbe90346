/*
 * Static entry point for charge operations. Each method reads the shared service field once into a
 * local, wraps the caller's OperationCallback in a type-specific adapter and hands the request to
 * that ChargeEventSource. While service is null nothing is sent and, apart from queryChargeMode on
 * the old protocol, the callback never fires, so callers get no answer rather than an error. The
 * strategies map is filled once at class load with a BleChargerConnection under PROXIMITY and a
 * RemoteStrategy under REMOTE.
 */
package charging.callback;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol;
import com.selbenex.evzh.charging.connect.ChargeModeCallback;
import com.selbenex.evzh.charging.connect.ConnectStrategyMode;
import com.selbenex.evzh.charging.connect.ModeResponseCallback;
import com.selbenex.evzh.charging.connect.RemoteStrategy;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;

import callback.ChargeEventSource;
import callback.OperationCallback;

import logging2.LogFacade;

import app.charge.schedule.ScheduleContinuation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 充电相关功能
 */
public abstract class ChargeManager {
    /**
     * Null by default; each operation below does nothing while it is null.
     */
    public static ChargeEventSource service;
    public static ConnectStrategyMode connectMode = ConnectStrategyMode.PROXIMITY;

    public static final HashMap<ConnectStrategyMode, ChargeEventSource> strategies = new HashMap<>();

    static {
        // Static initializers run in textual order, so connectMode already holds PROXIMITY here.
        // Moving this block above that field would key the proximity strategy under null.
        ConnectStrategyMode key = connectMode;
        BleChargerConnection proximity = new BleChargerConnection();
        strategies.put(key, proximity);
        strategies.put(ConnectStrategyMode.REMOTE, new RemoteStrategy());
    }

    /**
     * When ChargerProtocol.isNew() is false the service is not contacted. f.v is called on the callback instead.
     */
    public static void queryChargeMode(OperationCallback callback) {
        if (ChargerProtocol.isNew()) {
            ChargeEventSource servicer = service;
            if (servicer != null) {
                servicer.queryChargeMode(new ChargeCallback(callback, 0));
            }
        } else {
            if (callback != null) {
                f.v(callback, 0, null, 7);
            }
        }
    }

    public static void setChargeMode(ChargeModeEnum chargeMode, final OperationCallback callback) {
        f.h(chargeMode, "chargeMode");
        LogFacade.debug("setChargeMode >> chargeMode=" + chargeMode);

        // ECO_CN becomes SCHEDULE when ChargerProtocol.isNew() is false, which is the reverse of the mapping in
        // ChargeCallback type 0. ChargeModeCallback receives both the requested mode and the mode
        // actually sent.
        ChargeModeEnum fixMode = !ChargerProtocol.isNew() && chargeMode == ChargeModeEnum.ECO_CN ? ChargeModeEnum.SCHEDULE : chargeMode;
        LogFacade.debug("setChargeMode >> fixMode=" + fixMode);

        ChargeEventSource servicer = service;
        if (servicer != null) {
            servicer.setChargeMode(fixMode, new ChargeModeCallback(chargeMode, callback, fixMode));
        }
    }

    public static void setEcoList(ArrayList list, ScheduleContinuation callback) {
        // setScheduleList and ModeResponseCallback receive the same list reference together with
        // the continuation.
        f.h(list, "list");
        ChargeEventSource servicer = service;
        if (servicer != null) {
            servicer.setScheduleList(list, new ModeResponseCallback(list, callback));
        }
    }

    public static void startCharging(LifecycleCoroutineScope scope, OperationCallback callback) {
        f.h(scope, "scope");
        LogFacade.info("startCharging++++");
        ChargeEventSource servicer = service;
        if (servicer != null) {
            // Types 3 and 4 both end in ChargeCallback.deliverResult, so the callback must be
            // non-null and the service must deliver a ChargeSuccessResult.
            servicer.startCharging(scope, new ChargeCallback(callback, 3));
        }
    }


    /**
     * 停止充电
     */
    public static void stopCharging(LifecycleCoroutineScope scope, OperationCallback callback) {
        f.h(scope, "scope");
        LogFacade.info("stopCharging++++");
        ChargeEventSource servicer = service;
        if (servicer != null) {
            servicer.stopCharging(scope, new ChargeCallback(callback, 4));
        }
    }

}
