/*
 * Plug states with BLE, network and local codes; three entries share BLE code 1.
 */
package com.selbenex.evzh.charging.data.bean.enums

/**
 * 连接充电器枪
 */
enum class PreparingCodeEnum(val ble: Int, val net: Int, val local: Int) {
    UNPLUGGED(0, 2, 0),
    PLUGGED(1, 1, 1),
    SCHEDULE_PLUGGED(1, 3, 2),
    LOCK_PLUGGED(1, 4, 3)
}
