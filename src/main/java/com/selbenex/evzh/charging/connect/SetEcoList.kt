/*
 * Converts each CostEffectiveTimeRange into a ScheduleProfileRequest and saves them with the
 * profile flag false, the same flag QueryEcoList reads with; after the save returns, a
 * ChargeSuccessResult is set on the callback.
 */
package com.selbenex.evzh.charging.connect

import com.velmetec.charger.library.model.CostEffectiveTimeRange
import com.google.android.gms.internal.mlkit_vision_barcode.WeekdayFormatter
import com.selbenex.evzh.charging.data.model.ScheduleProfileRequest
import app.strategy.ChargeSuccessResult
import callback.ResultCallback
import java.util.ArrayList

/**
 * 设置经济充电方案集合
 */
internal suspend fun RemoteStrategy.setEcoList(
    deviceId: String,
    timeRange: java.util.ArrayList<CostEffectiveTimeRange>,
    callback: ResultCallback
) {
    userRepository.setScheduleProfile(
        deviceId,
        false,
        timeRange.map { item ->
            val openState = if (item.isEnable) "Operative" else "Inoperative"
            // Crossing-over ranges are tagged "Next" and the rest "Today"; enabled ranges are
            // "Operative", others "Inoperative".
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
