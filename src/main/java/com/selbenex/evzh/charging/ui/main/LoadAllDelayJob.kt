/*
 * Refreshes the charger's stored modes one second after launch. It returns early while no schedule
 * is loaded, and enqueues a device sync for chargers where ChargerProtocol.isNew() is false. It
 * then awaits the charger share, charge mode, eco list and schedule queries in that order.
 */
package com.selbenex.evzh.charging.ui.main

import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import logging2.LogFacade

internal suspend fun loadAllDelayJob(viewModel: MineViewModel) {
    LogFacade.debug("loadAllDelayJob ++++++1")
    delay(1000L)
    LogFacade.debug("loadAllDelayJob ++++++ 开始获取临时模式")
    if ((viewModel.scheduleLiveData.value == null)) return
    if (!ChargerProtocol.isNew()) {
        CurrentDevice.device?.deviceNumber?.let {
            DeviceSyncCallback(it)
        }
    }
    // Each wait has its own bound, so a block that never resumes cannot stall the rest. A timeout
    // gives null and the next query still runs, and no result is kept.
    withTimeoutOrNull(10000L) { com.selbenex.evzh.charging.ui.main.chargerShareWait() }
    withTimeoutOrNull(10000L) { com.selbenex.evzh.charging.ui.main.chargeStopWait() }
    withTimeoutOrNull(35000L) { com.selbenex.evzh.charging.ui.main.chargeQueryWait() }
    withTimeoutOrNull(35000L) { com.selbenex.evzh.charging.ui.main.scheduleQueryWait(viewModel) }
}
