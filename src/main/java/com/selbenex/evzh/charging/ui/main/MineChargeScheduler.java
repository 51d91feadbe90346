/*
 * Handles a schedule-charge request from MineFragment. It ignores fast repeat clicks and requests
 * with no bound device, then looks up the first stored schedule for the current device number.
 * When a schedule exists and type is 1, it acts on the current charge mode: it reloads the
 * SCHEDULE mode, switches scheduling on, or asks first in a confirmation dialog. In all other
 * cases it opens the Flutter scheduled-charge page. The page receives the current and last charge
 * modes, the schedule's time range and whether the pile is charging.
 */
package com.selbenex.evzh.charging.ui.main;

import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore;
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.data.bean.PileStateKt;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnumKt;
import com.selbenex.evzh.charging.data.database.DeviceEntity;
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity;
import com.selbenex.evzh.charging.dialog.common.CommonMultipleDialogFragment;
import com.selbenex.evzh.charging.ui.flutter.CommonFlutterActivity;

import java.util.HashMap;

import app.ble.dispatch.TempSmartModeClient;

import logging2.LogFacade;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import util.ObserverSets;

public final class MineChargeScheduler {

    public final MineFragment fragment;

    /**
     * Only type 1 can act on an existing schedule directly; any other type always opens the
     * Flutter page.
     */
    public final void scheduleCharge(final int type) {
        if (ObserverSets.isFastClick()) {
            return;
        }
        if (!fragment.checkBindDevice()) {
            return;
        }
        LogFacade.debug("onScheduleCharge >>> type=" + type);
        MineViewModel viewModel = fragment.getViewModel();
        DeviceEntity value = CurrentDevice.device;
        // A missing device or device number is turned into an empty string, so the schedule lookup
        // still runs.
        String deviceNumber = value != null ? value.getDeviceNumber() : null;
        if (deviceNumber == null) {
            deviceNumber = "";
        }
        // firstOrNull gives null for an empty result, which sends even type 1 to the page branch.
        final DeviceScheduleEntity deviceScheduleEntity = CollectionsKt.firstOrNull(DeviceScheduleStore.byNumber(deviceNumber));
        if (deviceScheduleEntity != null && type == 1) {
            // In SCHEDULE mode nothing is toggled; the viewModel only reloads by that mode's name.
            if (fragment.getViewModel().getModeLiveData().getValue() == ChargeModeEnum.SCHEDULE) {
                fragment.getViewModel().loadByTag(ChargeModeEnum.SCHEDULE.getModeName());
            } else if (fragment.getViewModel().getModeLiveData().getValue() == ChargeModeEnum.CHARGE_AT_WILL) {
                fragment.getViewModel().toggleSchedule(true);
            } else {
                // Every other mode, null included, shows the dialog first, and scheduling is
                // switched on only from its confirm callback.
                CommonMultipleDialogFragment.Companion.show(fragment, R.string.tv_open_schedule_desc, () -> {
                    fragment.getViewModel().toggleSchedule(true);
                    return Unit.INSTANCE;
                });
            }
        } else {
            int requestCode = CommonFlutterActivity.REQUEST_CODE;
            HashMap hashMap = new HashMap();
            ChargeModeEnum value2 = (ChargeModeEnum) fragment.getViewModel().getModeLiveData().getValue();
            // A null mode is sent to the page as CHARGE_AT_WILL.
            if (value2 == null) {
                value2 = ChargeModeEnum.CHARGE_AT_WILL;
            }
            hashMap.put("chargeType", value2.getMode());
            hashMap.put("lastChargeType", ChargeModeEnumKt.getLastStartType().getMode());
            // The key is always present in the map; the line below overwrites it when a schedule
            // exists.
            hashMap.put("scheduleTimeStr", "");
            if (deviceScheduleEntity != null) {
                Pair<String, String> c10 = DeviceScheduleStore.startAndFinish(deviceScheduleEntity);
                // The start and finish values are joined with '-': a pair (s, f) is sent as "s-f".
                hashMap.put("scheduleTimeStr", c10.getFirst() + "-" + c10.getSecond());
            }
            // Read from the shared pile state at the moment of the click, not kept up to date
            // afterwards.
            hashMap.put("isCharging", PileStateKt.isCharging(TempSmartModeClient.pileState));
            AppGlobals.openFlutterPage("/device/deviceScheduledCharge", hashMap);
        }
    }

    public MineChargeScheduler(MineFragment fragment) {
        this.fragment = fragment;
    }
}
