/*
 * Enqueues a device sync for the given device number through WorkScheduler, using the scheduler
 * that AppGlobals supplies.
 */
package com.selbenex.evzh.charging.ui.main

import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.work.WorkScheduler

data object DeviceSyncCallback : (String) -> Unit {
    override fun invoke(deviceNumber: String) {
        WorkScheduler.enqueueDeviceSync(AppGlobals.workScheduler(), deviceNumber)
    }
}
