/*
 * Requests one real device status read, only when a current device exists and is marked connected.
 */
package com.selbenex.evzh.charging.ui.main

import charging.callback.ChargeManager
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice

// 有当前设备且处于激活状态时读取一次状态
internal suspend fun checkChargeEventSource() {

    if (CurrentDevice.device != null && CurrentDevice.connected) {

        ChargeManager.service?.readRealDeviceStatus(null)
    }
}
