/*
 * Receives the charger SDK's device notifications. It passes device status, result status and
 * charge status to their matching top-level functions, each in its own task launched on AppScope.
 * The class holds no state besides one shared INSTANCE, and CT status notifications stop here.
 */
package com.selbenex.evzh.charging.service.impl;

import com.velmetec.charger.library.listener.NotificationListener;
import com.velmetec.charger.library.notify.CTStatusNotify;
import com.velmetec.charger.library.notify.DeviceChargeStatusNotify;
import com.velmetec.charger.library.notify.DeviceStatusNotify;
import com.velmetec.charger.library.notify.ResultStatusNotify;
import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;

import kotlin.Unit;
import scope.AppScope;

public final class NotificationListenerImpl implements NotificationListener {

    /**
     * The class has no instance fields, so this one object can serve every caller that needs the
     * listener.
     */
    public static final NotificationListenerImpl INSTANCE = new NotificationListenerImpl();

    @Override
    public final void statusNotify(DeviceStatusNotify deviceStatusNotify) {
        // Each callback only wraps its notify object, unchanged, in a task that hands it to the
        // matching function under AppScope. No handling happens in this class, and all three use the
        // same launch arguments.
        CoroutineLauncher.launch(AppScope.INSTANCE, null, null, (scope, continuation) -> {
            StatusNotifyKt.statusNotify(deviceStatusNotify);
            return Unit.INSTANCE;
        }, 3);
    }

    @Override
    public final void resultStatus(ResultStatusNotify resultStatusNotify) {
        // Same hand-off as statusNotify, here to ResultStatusKt.resultStatus.
        CoroutineLauncher.launch(AppScope.INSTANCE, null, null, (scope, continuation) -> {
            ResultStatusKt.resultStatus(resultStatusNotify);
            return Unit.INSTANCE;
        }, 3);
    }

    @Override
    public final void chargeStatusNotify(DeviceChargeStatusNotify deviceChargeStatusNotify) {
        // Same hand-off again, here to ChargeStatusNotifyKt.chargeStatusNotify.
        CoroutineLauncher.launch(AppScope.INSTANCE, null, null, (scope, continuation) -> {
            ChargeStatusNotifyKt.chargeStatusNotify(deviceChargeStatusNotify);
            return Unit.INSTANCE;
        }, 3);
    }

    /**
     * The body is empty, so a CT status notification launches no task and reaches no handler.
     */
    @Override
    public final void ctStatusNotify(CTStatusNotify cTStatusNotify) {
    }
}
