/*
 * Runs one of three charger requests as a suspendable task and turns the outcome into UI or
 * Flutter channel messages; which one is fixed by the constructor through kind. Kind 0 sets the
 * charge mode, kind 1 sends scheduled time ranges and kind 2 reads the pile state. runBlock starts
 * the request and hands continuationBlock to a callback or resumes it itself. onResult then
 * reports the resumed value and onTimeout clears or shows a timeout message. payload and target
 * hold different types per kind, so every cast in the three methods depends on kind.
 */
package app.charge.schedule;

import app.ui.ChargeCallback;

import charging.callback.ChargeManager;

import com.bumptech.glide.f;

import com.velmetec.charger.library.model.ScheduledChargeTimeRange;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore;
import com.selbenex.evzh.charging.data.bean.PileState;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnumKt;
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity;
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity_;
import com.selbenex.evzh.charging.data.database.DeviceEntity;
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity;
import com.selbenex.evzh.charging.flutter.channel.MessageChannel;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;
import com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel;
import com.selbenex.evzh.charging.ui.main.MineViewModel;

import app.net.AppConstants;

import kotlinx.coroutines.CancellableContinuation;

import callback.ChargeEventSource;

import io.objectbox.query.QueryBuilder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

import logging2.LogFacade;

import repository.ChargeConfigRepository;

import app.strategy.ChargeSuccessResult;

import session.AppSession;

import state.UiState;

import local.DeviceConfigBox;

import tasks.SuspendLambdaBase;

public final class ScheduleChargeContinuation extends SuspendLambdaBase {
    /**
     * Set only by the constructors: 0 by the ChargeModeEnum one, 1 by the ArrayList one, 2 by the
     * MineViewModel one; each method's last branch handles 2.
     */
    public final int kind;
    /**
     * Kind 0: the ChargeModeEnum to set; kind 1: the ArrayList of ScheduledChargeTimeRange; kind
     * 2: the MineViewModel to update.
     */
    public final Object payload;
    /**
     * Kind 0 and 1: the CommonFlutterViewModel whose message is cleared; kind 2: the String paired
     * with the pile state in the UI update.
     */
    public final Object target;

    /**
     * Builds the kind 0 task with AppConstants.TIMEOUT, unlike kind 2, which passes 0L.
     */
    public ScheduleChargeContinuation(ChargeModeEnum cme, CommonFlutterViewModel model) {
        super(false, AppConstants.TIMEOUT, 5);
        this.kind = 0;
        this.payload = cme;
        this.target = model;
    }

    @Override // tasks.SuspendLambdaBase
    public final void runBlock(CancellableContinuation continuationBlock) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                f.h(continuationBlock, "block");
                ChargeModeEnum chargeMode = (ChargeModeEnum) this.payload;
                // Only SCHEDULE with ChargerProtocol.isNew() false goes through setEcoList. Every other mode, and
                // SCHEDULE with ChargerProtocol.isNew() true, calls setChargeMode directly.
                if (chargeMode == ChargeModeEnum.SCHEDULE && !ChargerProtocol.isNew()) {
                    // Not called here: it is handed on to the setEcoList callback below, so the
                    // block is reached only through that callback.
                    ScheduleContinuation modeContinuation = new ScheduleContinuation(0, chargeMode, continuationBlock);

                    DeviceEntity deviceInfo = CurrentDevice.device;
                    // A missing device or device number makes the schedule lookup below use an
                    // empty string as its key.
                    String deviceNumber = deviceInfo != null ? deviceInfo.getDeviceNumber() : null;

                    // In schedule mode, the device's stored schedule is sent to the charger first
                    DeviceScheduleEntity dse = (DeviceScheduleEntity) CollectionsKt.firstOrNull(DeviceScheduleStore.byNumber(deviceNumber != null ? deviceNumber : ""));
                    // With no stored schedule there is nothing to send first, so the mode is set
                    // directly, the same as the else branch.
                    if (dse != null) {
                        ArrayList scheduleList = new ArrayList<>();
                        // Only the first stored entry is converted, so the list sent to the
                        // charger holds exactly one range.
                        scheduleList.add(DeviceScheduleStore.toRange(dse));
                        // setEcoList gets a copy, while the callback keeps scheduleList itself.
                        ChargeManager.setEcoList(new ArrayList<>(scheduleList), new ScheduleContinuation(1, scheduleList, modeContinuation));
                    } else {
                        ChargeManager.setChargeMode(chargeMode, new BlockCallback(continuationBlock, 3));
                    }
                } else {
                    ChargeManager.setChargeMode(chargeMode, new BlockCallback(continuationBlock, 3));
                }
                return;
            case 1:
                f.h(continuationBlock, "block");
                ChargeConfigRepository repo = ((CommonFlutterViewModel) this.target).getRepository();
                DeviceEntity deviceEntity = CurrentDevice.device;
                String deviceNumber = deviceEntity != null ? deviceEntity.getDeviceNumber() : null;
                if (deviceNumber == null) {
                    deviceNumber = "";
                }
                // The config row is matched by both the session's user id and the device number,
                // compared case-sensitively.
                long userId = AppSession.current.getUserId();
                DeviceConfigBox box = repo.configBox;
                QueryBuilder<DeviceConfigEntity> queryBuilder = box.entityBox.query();
                queryBuilder.equal(DeviceConfigEntity_.userId, userId);
                queryBuilder.equal(DeviceConfigEntity_.deviceNumber, deviceNumber, QueryBuilder.StringOrder.CASE_SENSITIVE);
                DeviceConfigEntity entity = queryBuilder.build().findFirst();

                // modeR is null when no config row exists. null never equals SCHEDULE, so that
                // case takes the first branch below when ChargerProtocol.isNew() is false.
                Object modeR = entity != null ? ChargeModeEnumKt.local2ChargeMode(entity.getChargeMode()) : null;
                LogFacade.debug("setScheduleTime >> currentChargeMode=" + modeR);

                // Here the list goes to DeviceScheduleStore.store and success is reported at once, without calling
                // ChargeManager.
                if (!ChargerProtocol.isNew() && modeR != ChargeModeEnum.SCHEDULE) {
                    LogFacade.debug("setScheduleTime >> 非预约模式下，修改预约时段...");
                    DeviceScheduleStore.store((ArrayList) this.payload);
                    // Resuming with ChargeSuccessResult makes onResult report success along with
                    // the start and stop times of the first range in payload.
                    continuationBlock.resumeWith(new ChargeSuccessResult());
                } else {
                    LogFacade.debug("setScheduleTime >> 设置预约时间段...");
                    ArrayList arrayList = (ArrayList) this.payload;
                    // With the newer protocol, or when the stored mode is SCHEDULE, the ranges go
                    // to the charger and its callback resumes the block.
                    ChargeManager.setEcoList(arrayList, new ScheduleContinuation(2, arrayList, continuationBlock));
                }
                return;
            default:
                f.h(continuationBlock, "block");
                ChargeCallback callback = new ChargeCallback(continuationBlock, 2);
                ChargeEventSource chargeEventSource = ChargeManager.service;
                // With no service, nothing is requested and the block is not resumed here.
                if (chargeEventSource != null) {
                    chargeEventSource.readPileState(callback);
                }
                return;
        }
    }

    @Override // tasks.SuspendLambdaBase
    public final void onResult(Object result) {
        Object payload = this.payload;
        Object target = this.target;
        int kind = this.kind;
        // Nested checks route kind 2 first, then kind 1, and kind 0 falls to the outer else.
        if (kind != 0) {
            if (kind != 1) {
                f.h(result, "result");
                // A result that is neither PileState nor String causes no UI change.
                if (result instanceof PileState) {
                    ((MineViewModel) payload).updateUi(new UiState<>(new Pair<>((PileState) result, (String) target)), null, null, null, null, null);
                } else if (result instanceof String) {
                    ((MineViewModel) payload).showMessage((String) result);
                }
            } else {
                f.h(result, "result");
                EvCommonUiViewModel.clearMessage((CommonFlutterViewModel) target);
                // Any result other than ChargeSuccessResult counts as failure, and pairC then
                // stays null.
                boolean success = result instanceof ChargeSuccessResult;
                Pair pairC = null;
                if (success) {
                    // On success payload must hold at least one range, because Kotlin's first
                    // throws on an empty list.
                    ScheduledChargeTimeRange scheduledChargeTimeRange = (ScheduledChargeTimeRange) CollectionsKt.first((ArrayList) payload);
                    pairC = DeviceScheduleStore.startAndFinish(DeviceScheduleStore.toEntity(scheduledChargeTimeRange));
                }
                HashMap map = new HashMap<>();
                String startTime = pairC != null ? (String) pairC.getFirst() : null;
                // A failure sends false with {"startTime": "", "stopTime": ""}, since a null pair
                // maps both times to empty strings.
                map.put("startTime", startTime != null ? startTime : "");
                String stopTime = pairC != null ? (String) pairC.getSecond() : null;
                map.put("stopTime", stopTime != null ? stopTime : "");
                MessageChannel.transmitBoolean("Blue_setScheduleTime", success, map);
            }
        } else {
            f.h(result, "result");
            EvCommonUiViewModel.clearMessage((CommonFlutterViewModel) target);
            // Reports only success or failure, with an empty map of extra values.
            MessageChannel.transmitBoolean("Blue_setChargeType", result instanceof ChargeSuccessResult, new HashMap<>());
        }
    }

    @Override // tasks.SuspendLambdaBase
    public final void onTimeout() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind){
            case 0:
                // Every kind calls the base timeout handling first, before its own reaction.
                super.onTimeout();
                EvCommonUiViewModel.clearMessage((CommonFlutterViewModel) target);
                return;
            case 1:
                super.onTimeout();
                ((CommonFlutterViewModel) target).showTimeoutMessage();
                return;
            default:
                super.onTimeout();
                ((MineViewModel) payload).showTimeoutMessage();
        }

    }

    /**
     * Builds the kind 1 task; list must hold ScheduledChargeTimeRange items for the casts in
     * onResult.
     */
    public ScheduleChargeContinuation(CommonFlutterViewModel model, ArrayList list) {
        super(false, AppConstants.TIMEOUT, 5);
        this.kind = 1;
        this.target = model;
        this.payload = list;
    }

    /**
     * Builds the kind 2 task with a 0L time value and 6, unlike the 5 the other two constructors
     * pass.
     */
    public ScheduleChargeContinuation(MineViewModel model, String s) {
        super(false, 0L, 6);
        this.kind = 2;
        this.payload = model;
        this.target = s;
    }
}
