/*
 * Each strategy names its ConnectStrategyMode and answers every operation through a callback
 * rather than a return value; the callback type varies by operation, from OperationCallback for
 * state reads to ChargeCallback, ModeResponseCallback and ResultCallback.
 */
package callback;

import androidx.lifecycle.LifecycleCoroutineScope;

import charging.callback.ChargeCallback;
import charging.callback.TempModeCallback;

import com.selbenex.evzh.charging.connect.ChargeModeCallback;
import com.selbenex.evzh.charging.connect.ConnectStrategyMode;
import com.selbenex.evzh.charging.connect.ModeResponseCallback;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

/**
 * One way of reaching the charger (a connect strategy): near it over the SDK (PROXIMITY) or through
 * the backend (REMOTE). ChargeManager.service holds the one in use.
 */
public interface ChargeEventSource {
    ConnectStrategyMode mode();

    void startCharging(LifecycleCoroutineScope scope, ChargeCallback callback);

    void stopCharging(LifecycleCoroutineScope scope, ChargeCallback callback);

    void readPileState(OperationCallback callback);

    void readRealDeviceStatus(OperationCallback callback);

    void queryStatus(OperationCallback callback);

    void queryChargeMode(ChargeCallback callback);

    void setChargeMode(ChargeModeEnum chargeMode, ChargeModeCallback callback);

    void queryTempSmartMode(TempModeEnum tempMode, ModeResponseCallback callback);

    /**
     * The only method taking a plain CoroutineScope; start and stop charging take a
     * LifecycleCoroutineScope.
     */
    void setTempSmartMode(CoroutineScope scope, TempModeEnum tempMode, TempModeCallback callback);

    void queryScheduleList(ChargeCallback callback);

    /**
     * Schedule and eco lists travel as ArrayList<Object>, so the element type is left to each
     * strategy.
     */
    void setScheduleList(ArrayList<Object> list, ModeResponseCallback callback);

    void queryEcoList(ChargeCallback callback);

    void setEcoList(ArrayList<Object> list, ModeResponseCallback callback);

    /**
     * ResultCallback is an OperationCallback, so these two finish through onSuccess or onError
     * like the state reads.
     */
    void querySysInfo(ResultCallback callback);

    void syncTime(ResultCallback callback);
}
