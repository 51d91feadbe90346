/*
 * Implements the proximity connection strategy by turning each AbstractStrategy request into one
 * call on the CDBleClient singleton, or on TempSmartModeClient for the two temp smart mode calls.
 * Each request method wraps the caller's callback in a handler (ResponseHandler, SysInfoHandler,
 * ResponseCallbackAdapter, TempSmartModeHandler, TempModeResponseListener or
 * ChargeControlListener) built with an int that selects how the reply is read. Most methods then
 * wrap that handler in a ResponseForwarder with a second int tied to the request sent. Replies
 * arrive later through these wrappers, so no request method returns a result itself, and the class
 * keeps no fields of its own.
 */
package charging.callback;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.ble.dispatch.ResponseForwarder;
import app.ble.dispatch.TempModeResponseListener;
import app.ble.dispatch.TempSmartModeClient;
import callback.OperationCallback;
import callback.ResultCallback;
import com.velmetec.charger.library.CDBleClient;
import com.bumptech.glide.f;
import com.selbenex.evzh.charging.connect.ChargeModeCallback;
import com.selbenex.evzh.charging.connect.ConnectStrategyMode;
import com.selbenex.evzh.charging.connect.ModeResponseCallback;
import com.selbenex.evzh.charging.connect.common.AbstractStrategy;
import com.selbenex.evzh.charging.data.bean.PileState;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum;
import kotlinx.coroutines.CoroutineScope;
import logging2.LogFacade;

import java.util.ArrayList;

public final class BleChargerConnection extends AbstractStrategy {
    @Override
    public final void setEcoList(ArrayList list, ModeResponseCallback modeResponseCallback) {
        PileState pileState = TempSmartModeClient.pileState;
        // ResponseHandler receives this strategy as well as the callback; type 4 appears only
        // here, while queryChargeMode, queryEcoList and queryScheduleList use 0 to 2 and
        // setChargeMode uses 3.
        ResponseHandler responseHandler = new ResponseHandler(modeResponseCallback, this, 4);
        // The reply goes to a TempModeResponseListener that is also given the sent list, instead
        // of the ResponseForwarder used by the other query and set requests.
        LogFacade.debug("setEcoCharge >>> ");
        // Sends flag 1 with the caller's list. queryEcoList sends flag 0 with a new empty list
        // rather than null.
        CDBleClient.getInstance().configureCostEffective((byte) 1, list, new TempModeResponseListener(responseHandler, list));
    }

    @Override
    public final void queryEcoList(ChargeCallback chargeCallback) {
        PileState pileState = TempSmartModeClient.pileState;
        ResponseHandler responseHandler = new ResponseHandler(chargeCallback, this, 1);
        LogFacade.debug("queryEcoCharge >>> ");
        // Forwarder code 1 is used only here; each request kind has its own forwarder code from 0
        // to 7, and only the readStatus reply (code 4) is shared by two methods.
        CDBleClient.getInstance().configureCostEffective((byte) 0, new ArrayList<>(), new ResponseForwarder(responseHandler, 1));
    }

    @Override
    public final ConnectStrategyMode mode() {
        // Constant result; nothing in the class can change which mode it reports.
        return ConnectStrategyMode.PROXIMITY;
    }

    @Override
    public final void queryStatus(OperationCallback operationCallback) {
        PileState pileState = TempSmartModeClient.pileState;
        // The same SysInfoHandler class also reads the querySysInfo reply, there built with 0.
        SysInfoHandler sysInfoHandler = new SysInfoHandler(operationCallback, 1);
        // queryStatus and readPileState send the same readStatus request. Only the second
        // SysInfoHandler argument differs, 1 here and 2 there.
        CDBleClient.getInstance().readStatus(new ResponseForwarder(sysInfoHandler, 4));
    }

    @Override
    public final void setTempSmartMode(CoroutineScope connectionHandle, TempModeEnum tempModeEnum, TempModeCallback tempModeCallback) {
        // The reply lands in ResponseCallbackAdapter type 1, which reports success only when the
        // reply's code is 0.
        TempSmartModeClient.setTempSmartMode2(tempModeEnum, new ResponseCallbackAdapter(tempModeCallback, 1));
    }

    @Override
    public final void querySysInfo(ResultCallback sysInfoCallback) {
        PileState pileState = TempSmartModeClient.pileState;
        SysInfoHandler sysInfoHandler = new SysInfoHandler(sysInfoCallback, 0);
        CDBleClient.getInstance().querySysInfo(new ResponseForwarder(sysInfoHandler, 3));
    }

    @Override
    public final void queryScheduleList(ChargeCallback chargeCallback) {
        PileState pileState = TempSmartModeClient.pileState;
        ResponseHandler responseHandler = new ResponseHandler(chargeCallback, this, 2);
        LogFacade.debug("queryScheduledCharge >>> ");
        // Sends flag 0 with a null list. setScheduleList sends flag 1 with the caller's list.
        CDBleClient.getInstance().scheduledCharge((byte) 0, null, new ResponseForwarder(responseHandler, 2));
    }

    @Override
    public final void startCharging(LifecycleCoroutineScope lifecycleCoroutineScope, ChargeCallback chargeCallback) {
        f.h(lifecycleCoroutineScope, "scope");
        // Listener type 0 expects a StartChargeResponse. stopCharging uses 1 for the stop reply.
        CDBleClient.getInstance().startCharge(new ChargeControlListener(chargeCallback, 0));
    }

    @Override
    public final void readPileState(OperationCallback operationCallback) {
        PileState pileState = TempSmartModeClient.pileState;
        SysInfoHandler sysInfoHandler = new SysInfoHandler(operationCallback, 2);
        CDBleClient.getInstance().readStatus(new ResponseForwarder(sysInfoHandler, 4));
    }

    @Override
    public final void setScheduleList(ArrayList arrayList, ModeResponseCallback modeResponseCallback) {
        f.h(arrayList, "list");
        PileState pileState = TempSmartModeClient.pileState;
        // The reply reaches ResponseCallbackAdapter type 0 through handleScheduledCharge, which
        // needs both code 0 and result 0 before it reports success.
        ResponseCallbackAdapter responseCallbackAdapter = new ResponseCallbackAdapter(modeResponseCallback, 0);
        LogFacade.debug("setScheduledCharge >>> ");
        CDBleClient.getInstance().scheduledCharge((byte) 1, arrayList, new ResponseForwarder(responseCallbackAdapter, 6));
    }

    @Override
    public final void setChargeMode(ChargeModeEnum chargeModeEnum, ChargeModeCallback chargeModeCallback) {
        f.h(chargeModeEnum, "chargeMode");
        PileState pileState = TempSmartModeClient.pileState;
        ResponseHandler responseHandler = new ResponseHandler(chargeModeCallback, this, 3);
        // The enum is sent as its getMode() value, and the reply returns through forwarder code 5
        // to ResponseHandler type 3.
        CDBleClient.getInstance().setChargeMode(chargeModeEnum.getMode(), new ResponseForwarder(responseHandler, 5));
    }

    @Override
    public final void queryChargeMode(ChargeCallback chargeCallback) {
        PileState pileState = TempSmartModeClient.pileState;
        ResponseHandler responseHandler = new ResponseHandler(chargeCallback, this, 0);
        CDBleClient.getInstance().queryChargeMode(new ResponseForwarder(responseHandler, 0));
    }

    @Override
    public final void stopCharging(LifecycleCoroutineScope lifecycleCoroutineScope, ChargeCallback chargeCallback) {
        f.h(lifecycleCoroutineScope, "scope");
        // ChargeControlListener type 1 casts the reply to StopChargeResponse; any nonzero code
        // goes to the callback as a failure carrying that code.
        CDBleClient.getInstance().stopCharge(new ChargeControlListener(chargeCallback, 1));
    }

    @Override
    public final void syncTime(ResultCallback sysInfoCallback) {
        PileState pileState = TempSmartModeClient.pileState;
        // ResponseCallbackAdapter type 2 reports success for any reply to the time sync without
        // checking its code.
        ResponseCallbackAdapter responseCallbackAdapter = new ResponseCallbackAdapter(sysInfoCallback, 2);
        CDBleClient.getInstance().syncTime(new ResponseForwarder(responseCallbackAdapter, 7));
    }

    @Override
    public final void queryTempSmartMode(TempModeEnum tempModeEnum, ModeResponseCallback modeResponseCallback) {
        // The reply goes to a TempSmartModeHandler that is also given the requested tempModeEnum,
        // built with 0.
        TempSmartModeClient.queryTempSmartMode2(tempModeEnum, new TempSmartModeHandler(modeResponseCallback, tempModeEnum, 0));
    }
}
