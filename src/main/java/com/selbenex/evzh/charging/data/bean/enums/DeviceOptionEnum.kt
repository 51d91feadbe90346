/*
 * Start and stop availability codes; OTHER uses -1 for every remaining case.
 */
package com.selbenex.evzh.charging.data.bean.enums

enum class DeviceOptionEnum(val type: Int) {
    // 可以启动充电
    CAN_START(0),

    // 可以结束充电
    CAN_STOP(1),

    // 其他未知情况
    OTHER(-1)
}
