package com.selbenex.evzh.charging.service.impl;

import com.velmetec.charger.library.listener.NotificationListener;
import com.velmetec.charger.library.notify.CTStatusNotify;
import com.velmetec.charger.library.notify.DeviceChargeStatusNotify;
import com.velmetec.charger.library.notify.DeviceStatusNotify;
import com.velmetec.charger.library.notify.ResultStatusNotify;
import com.google.android.gms.internal.mlkit_vision_barcode.u8_2;

import t5.ApplicationScope;

public final class NotificationListenerImpl implements NotificationListener {

    /**
     * The class holds no state besides this instance, so the same object can be registered
     * wherever a listener is needed.
     */
    public static final NotificationListenerImpl INSTANCE = new NotificationListenerImpl();

    @Override
    public final void statusNotify(DeviceStatusNotify deviceStatusNotify) {
        // Each callback only wraps its notify object, unchanged, in the matching NotificationImpl
        // task under ApplicationScope. No handling happens in this class, and all three use the
        // same launch arguments.
        u8_2.g(ApplicationScope.INSTANCE, null, null, new NotificationImpl$statusNotify$1(deviceStatusNotify, null), 3);
    }

    @Override
    public final void resultStatus(ResultStatusNotify resultStatusNotify) {
        u8_2.g(ApplicationScope.INSTANCE, null, null, new NotificationImpl$resultStatus$1(resultStatusNotify, null), 3);
    }

    @Override
    public final void chargeStatusNotify(DeviceChargeStatusNotify deviceChargeStatusNotify) {
        u8_2.g(ApplicationScope.INSTANCE, null, null, new NotificationImpl$chargeStatusNotify$1(deviceChargeStatusNotify, null), 3);
    }

    @Override
    public final void ctStatusNotify(CTStatusNotify cTStatusNotify) {
    }
}
