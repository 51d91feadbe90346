/*
 * Saves the scheduled time ranges as ScheduleProfileRequest entries with the profile flag true,
 * matching QueryScheduleList, then sets a ChargeSuccessResult on the callback; a thrown save error
 * skips that step.
 */
package com.selbenex.evzh.charging.connect

import com.velmetec.charger.library.model.ScheduledChargeTimeRange
import com.google.android.gms.internal.mlkit_vision_barcode.WeekdayFormatter
import com.selbenex.evzh.charging.data.model.ScheduleProfileRequest
import app.strategy.ChargeSuccessResult
import callback.ResultCallback
import java.util.ArrayList

internal suspend fun RemoteStrategy.setScheduleList(
    deviceId: String,
    timeRange: java.util.ArrayList<ScheduledChargeTimeRange>,
    callback: ResultCallback
) {
    userRepository.setScheduleProfile(
        deviceId,
        true,
        timeRange.map { item ->
            val openState = if (item.isEnable) "Operative" else "Inoperative"
            // Ranges marked across-over are sent as "Next", others as "Today"; enable maps to
            // "Operative" or "Inoperative".
            val planState = if (item.isAcrossOver) "Next" else "Today"
            val repeat = WeekdayFormatter.bits(item.weekdays)
            ScheduleProfileRequest(
                open = openState,
                from = item.from,
                to = item.to,
                day = planState,
                repeat = repeat
            )
        })
    // 发送回调
    callback.result = ChargeSuccessResult()
}
