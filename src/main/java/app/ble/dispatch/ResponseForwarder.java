/*
 * Routes replies from the charger BLE library to one ResponseListener. The kind fixed at
 * construction chooses which response class a reply is cast to and whether it is passed on. For
 * kind 4 (status reads), a successful read is merged into the stored DeviceChargingDataEntity for
 * the current user and device. Every status read is then posted to FlowHelp, written into the
 * shared TempSmartModeClient.pileState and forwarded. Scheduled-charge kinds go through
 * onScheduledCharge, and the other kinds forward their reply, with cost-effective configure
 * replies filtered by type.
 */
package app.ble.dispatch;

import android.support.v4.media.StringConcat;

import com.velmetec.charger.library.listener.WriteListener;
import com.velmetec.charger.library.response.CDBleResponse;
import com.velmetec.charger.library.response.ConfigureCostEffectiveResponse;
import com.velmetec.charger.library.response.QueryChargeModeResponse;
import com.velmetec.charger.library.response.QuerySysInfoResponse;
import com.velmetec.charger.library.response.ReadStatusResponse;
import com.velmetec.charger.library.response.ScheduledChargeResponse;
import com.velmetec.charger.library.response.SetChargeModeResponse;
import com.velmetec.charger.library.response.SyncTimeResponse;
import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase;
import com.selbenex.evzh.charging.data.bean.PileState;
import com.selbenex.evzh.charging.data.bean.PileStateKt;
import com.selbenex.evzh.charging.data.bean.enums.PreparingCodeEnumKt;
import com.selbenex.evzh.charging.data.bean.enums.SuspendEvseCodeEnumKt;
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity;
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity_;
import com.selbenex.evzh.charging.utils.flow.FlowHelp;

import listeners.ResponseListener;

import session.AppSession;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import logging2.LogFacade;

public final class ResponseForwarder implements WriteListener {

    // Selects which response type this listener handles
    public final int kind;
    /**
     * May be null. Every branch checks it before calling, so with no listener kind 4 still saves,
     * posts and updates the pile state.
     */
    public final ResponseListener listener;

    public ResponseForwarder(ResponseListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    // Kind 2 forwards responses of type 1, every other kind those of type 0
    public final void onScheduledCharge(ScheduledChargeResponse response) {
        // onReceive calls this for kinds 2 and 6, so a kind 6 forwarder passes on only type 0
        // replies. For example, a type 1 reply reaching kind 6 is dropped without any call.
        switch (kind) {
            case 2:
                f.h(response, "response");
                if (response.getType() == 1 && listener != null) {
                    listener.onResult(response);
                }
                return;
            default:
                f.h(response, "response");
                if (response.getType() == 0 && listener != null) {
                    listener.onResult(response);
                }
                return;
        }
    }

    @Override
    public final void onReceive(CDBleResponse response) {
        // Each kind casts to one response class, so a reply of another class throws
        // ClassCastException before anything is forwarded. Kinds not listed, including negative
        // ones, fall into default and are treated as time-sync replies.
        switch (kind) {
            case 4:
                ReadStatusResponse statusResponse = (ReadStatusResponse) response;
                f.h(statusResponse, "response");
                LogFacade.debug(statusResponse.toString());
                // Only code 0 touches storage. Any other code goes straight to posting and
                // forwarding, so the listener also hears about failed reads.
                if (statusResponse.getCode() == 0) {
                    // The user id is half of the lookup key, so the same charger seen under two
                    // users is kept as two rows.
                    long userId = AppSession.instance.getUserId();

                    LogFacade.debug(StringConcat.concat("ReadStatusResponse.putEntity userId=", userId));
                    BoxStore boxStore = AppDatabase.store;
                    // Without an open store the method stops here by throwing, so nothing is
                    // saved, posted or forwarded.
                    if (boxStore == null) {
                        f.H("boxStore");
                        throw null;
                    }

                    Box<DeviceChargingDataEntity> entityBox = boxStore.boxFor(DeviceChargingDataEntity.class);
                    LogFacade.debug(StringConcat.concat("ReadStatusResponse deviceNumber=", statusResponse.getDeviceNumber()));
                    QueryBuilder<DeviceChargingDataEntity> queryBuilder = entityBox.query();
                    // The device number match is case-sensitive, so "ab12" and "AB12" are
                    // different rows.
                    queryBuilder.equal(DeviceChargingDataEntity_.deviceNumber, statusResponse.getDeviceNumber(), QueryBuilder.StringOrder.CASE_SENSITIVE);
                    queryBuilder.equal(DeviceChargingDataEntity_.userId, userId);
                    DeviceChargingDataEntity data;
                    // try-with-resources closes the query once findFirst returns. If several rows
                    // match, only the first is updated.
                    try (Query<DeviceChargingDataEntity> query = queryBuilder.build()) {
                        data = query.findFirst();
                    }
                    PileState state = PileStateKt.bleStateToPile(statusResponse.getStatusCode());
                    if (data == null) {
                        String deviceNumber = statusResponse.getDeviceNumber();
                        f.g(deviceNumber, "this.deviceNumber");
                        Long boxedUserId = userId;
                        // No row yet, so one is built with id 0. ObjectBox treats id 0 as new and
                        // assigns an id on put, and the other values stay as starting defaults
                        // until a state branch fills them.
                        data = new DeviceChargingDataEntity(0L, deviceNumber, boxedUserId, 0, -1, -1, 0, 0, 0, 0, 0, 0, -1, -1, 0,
                                null, null, "", null, "", "");
                    }

                    // State is reset on every status. Fields set only in other
                    // state branches keep their earlier values.
                    data.setState(state.getStateNet());
                    // Only the branch for the current state writes its fields. For example, a
                    // FAULTED status updates the fault codes and leaves the last charging totals
                    // in place.
                    switch (state) {
                        case CHARGING:
                            data.setType(statusResponse.getPhaseLineType());
                            double chargeElectricity = statusResponse.getChargeElectricity();
                            // Readings are scaled by 1000 and truncated to int. For example,
                            // 7.4567 becomes 7456.7 and is cut toward zero to 7456.
                            double kw = 1000.0F;
                            data.setTotalElectricity((int) (chargeElectricity * kw));
                            data.setCurrentL1((int) (statusResponse.getChargeCurrent() * kw));
                            data.setCurrentL2((int) (statusResponse.getChargeCurrentL2() * kw));
                            data.setCurrentL3((int) (statusResponse.getChargeCurrentL3() * kw));
                            data.setVoltageL1((int) (statusResponse.getChargeVoltage() * kw));
                            data.setVoltageL2((int) (statusResponse.getChargeVoltageL2() * kw));
                            data.setVoltageL3((int) (statusResponse.getChargeVoltageL3() * kw));
                            data.setDuration(statusResponse.getChargeDuration());
                            data.setTemperature(statusResponse.getTemperature());
                            data.setChargeOrderSeq(statusResponse.getChargeOrderSeq());
                            break;
                        case FAULTED:
                            data.setFaultCodes(statusResponse.getFaultCodes());
                            break;
                        case FINISHING:
                            // FINISHING records the final energy and duration with the same
                            // scaling. Currents and voltages keep their last CHARGING values.
                            data.setTotalElectricity((int) (statusResponse.getChargeElectricity() * 1000.0F));
                            data.setDuration(statusResponse.getChargeDuration());
                            break;
                        case SUSPENDED_EVSE:
                            // The raw BLE pause code is mapped to its local value through the enum
                            // lookup before it is stored.
                            data.setSuspendEVSECode(SuspendEvseCodeEnumKt.getBleSuspendEvseCodeEnum(statusResponse.getPauseReasonCode()).getLocal());
                            break;
                        case PREPARING:
                            LogFacade.debug(StringConcat.concat("ReadStatusResponse putEntity >> preparingCode=", statusResponse.getPlugged()));
                            data.setPreparingCode(PreparingCodeEnumKt.getBlePreparingCodeEnum(statusResponse.getPlugged()).getLocal());
                            break;
                        default:
                            break;
                    }

                    // With a non-zero id, put overwrites the found row; a new entity is inserted.
                    entityBox.put(data);
                }

                FlowHelp fh = FlowHelp.INSTANCE;
                // Posted for every status read, success or not, and always before the listener is
                // called.
                fh.post("ReadStatusResponse", statusResponse);
                PileState pile = TempSmartModeClient.pileState;
                PileState state = PileStateKt.bleStateToPile(statusResponse.getStatusCode());
                // The shared static is overwritten on each status read, even when the code is
                // non-zero.
                TempSmartModeClient.pileState = state;

                if (listener != null) {
                    listener.onResult(statusResponse);
                }
            break;
            case 6:
                ScheduledChargeResponse scheduledChargeResponse = (ScheduledChargeResponse) response;
                onScheduledCharge(scheduledChargeResponse);
                break;
            case 2:
                ScheduledChargeResponse timedChargeResponse = (ScheduledChargeResponse) response;
                onScheduledCharge(timedChargeResponse);
                break;
            case 0:
                QueryChargeModeResponse queryResponse = (QueryChargeModeResponse) response;
                f.h(queryResponse, "response");
                if(listener != null){
                    listener.onResult(queryResponse);
                }
                break;
            case 5:
                SetChargeModeResponse setResponse = (SetChargeModeResponse) response;
                f.h(setResponse, "response");
                if(listener != null){
                    listener.onResult(setResponse);
                }
                break;
            case 3:
                QuerySysInfoResponse sysInfoResponse = (QuerySysInfoResponse) response;
                f.h(sysInfoResponse, "response");
                if(listener != null){
                    listener.onResult(sysInfoResponse);
                }
                break;
            default:
                SyncTimeResponse syncTimeResponse = (SyncTimeResponse) response;
                f.h(syncTimeResponse, "response");
                if(listener != null){
                    listener.onResult(syncTimeResponse);
                }
                break;
            // This case is listed after default, but a switch matches by value, so kind 1 still
            // lands here. Configure replies of any type other than 1 are dropped.
            case 1:
                ConfigureCostEffectiveResponse configureCostEffectiveResponse = (ConfigureCostEffectiveResponse) response;
                f.h(configureCostEffectiveResponse, "response");
                if(configureCostEffectiveResponse.getType() == 1 && listener != null){
                    listener.onResult(configureCostEffectiveResponse);
                }
                break;
        }
    }

    @Override
    public final void onResponse(int code) {
        // Only kind 4 logs the write result code; the other kinds ignore it.
        switch (kind) {
            case 4:
                LogFacade.debug(StringConcat.concat("onResponse >> code=", code));
                break;
        }
    }
}
