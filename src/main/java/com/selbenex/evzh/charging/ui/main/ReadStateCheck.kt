package com.selbenex.evzh.charging.ui.main

import charging.callback.ChargeManager
import com.google.android.gms.internal.mlkit_vision_barcode.i1_2

// 有当前设备且处于激活状态时读取一次状态
internal suspend fun checkChargeEventSource() {

    if (i1_2.c != null && i1_2.a) {

        // Does nothing when ChargeManager.service is null.
        ChargeManager.service?.readRealDeviceStatus(null)
    }
}
