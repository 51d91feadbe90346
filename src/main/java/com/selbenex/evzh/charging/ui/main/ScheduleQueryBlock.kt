/*
 * Decides whether the charger's schedule list should be read. If so, it asks the service with a
 * ChargeCallback on code 6. Otherwise it resumes task at once so the waiting caller moves on. When
 * reading is allowed but no service exists, nothing is sent and task is not resumed here, so the
 * caller's timeout bounds the wait.
 */
package com.selbenex.evzh.charging.ui.main

import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import logging2.LogFacade
import charging.callback.ChargeManager
import app.ui.ChargeCallback
import charging.callback.ChargeCallback as ServiceCallback

class ScheduleQueryBlock(private val viewModel: MineViewModel) : (CancellableContinuation<Unit>) -> Unit {
    override fun invoke(task: CancellableContinuation<Unit>) {
        // Schedules are read when ChargerProtocol.isNew() is true, or when eco mode is off and the current mode
        // is SCHEDULE.
        val canReadSchedule = ChargerProtocol.isNew() || 
            (CurrentDevice.device?.isEcoMode == false && viewModel.modeLiveData.value == ChargeModeEnum.SCHEDULE)
        // A null current device makes the eco check false, so an older charger then skips the
        // read; it also skips when modeLiveData holds any mode other than SCHEDULE.
        if (canReadSchedule) {
            LogFacade.debug("loadAllDelayJob queryScheduleList >> 可以获取预约时段")
            val callback = ChargeCallback(task, 6)
            val service = ChargeManager.service
            service?.queryScheduleList(ServiceCallback(callback, 2))
        } else {
            LogFacade.debug("loadAllDelayJob queryScheduleList >> 非预约模式，可以获取预约时段")
            task.resume(Unit)
        }
    }
}
