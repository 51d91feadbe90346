/*
 * Reads the device's profiles fetched with the flag true, turns each into a
 * ScheduledChargeTimeRange, and passes the list to onSuccess once, empty when the repository
 * returns null.
 */
package com.selbenex.evzh.charging.connect

import com.velmetec.charger.library.model.ScheduledChargeTimeRange
import callback.ResultCallback
import java.util.ArrayList

/**
 * 查询定时充电方案集合
 */
internal suspend fun RemoteStrategy.queryScheduleList(
    deviceId: String,
    callback: ResultCallback
) {
    val list = userRepository.getScheduleProfile(deviceId, true)
    val ecoList = ArrayList<ScheduledChargeTimeRange>()
    list.orEmpty().forEach { data ->
        val enable = data.open == 1
        val acrossOver = data.startedAt >= data.finishedAt

        // repeat 前补 0 成 8 位二进制字符串, 格式不合法时按全 0 处理
        val repeat = data.repeat
        val padded = "0" + repeat
        // Any other length, or a repeat with characters other than 0 and 1, gives all zeros: "11"
        // pads to "011" and yields 0, while "1111111" yields 127.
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
            ScheduledChargeTimeRange(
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
