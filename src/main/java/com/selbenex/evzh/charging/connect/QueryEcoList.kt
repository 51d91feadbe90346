/*
 * Reads the device's profiles fetched with the flag false, turns each into a
 * CostEffectiveTimeRange, and delivers the whole list through one onSuccess call, empty when the
 * repository returns null.
 */
package com.selbenex.evzh.charging.connect

import com.velmetec.charger.library.model.CostEffectiveTimeRange
import callback.ResultCallback
import java.util.ArrayList

internal suspend fun RemoteStrategy.queryEcoList(
    deviceId: String,
    callback: ResultCallback
) {
    val list = userRepository.getScheduleProfile(deviceId, false)
    val ecoList = ArrayList<CostEffectiveTimeRange>()
    list.orEmpty().forEach { data ->
        val enable = data.open == 1
        // Start at or after finish counts as crossing over: 22 to 6 gives true, and so does 8 to
        // 8.
        val acrossOver = data.startedAt >= data.finishedAt

        // repeat 前补 0 成 8 位二进制字符串, 格式不合法时按全 0 处理
        val repeat = data.repeat
        val padded = "0" + repeat
        // A seven-digit binary repeat gets a leading 0, which keeps the value within Byte range:
        // "1010101" gives "01010101", which is 85.
        val weekBits = if (padded.length == 8) {
            if (Regex("[01]+").matches(repeat)) padded else "00000000"
        } else {
            "00000000"
        }
        val weekInBytes = weekBits.toByte(2)
        val startHour =
            data.startedAt
        val endHour = data.finishedAt
        ecoList.add(
            CostEffectiveTimeRange(
                enable,
                acrossOver,
                weekInBytes,
                startHour,
                endHour,
                32.toByte()
            )
        )
    }
    callback.onSuccess(ecoList)
}
