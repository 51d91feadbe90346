/*
 * Suspension reasons 1 to 13, each using the same number for BLE, network and local.
 */
package com.selbenex.evzh.charging.data.bean.enums

/**
 * 暂停电动汽车供电设备
 */
enum class SuspendEvseCodeEnum(val ble: Int, val net: Int, val local: Int) {
    CODE_1(1, 1, 1),
    CODE_2(2, 2, 2),
    CODE_3(3, 3, 3),
    CODE_4(4, 4, 4),
    CODE_5(5, 5, 5),
    CODE_6(6, 6, 6),
    CODE_7(7, 7, 7),
    CODE_8(8, 8, 8),
    CODE_9(9, 9, 9),
    CODE_10(10, 10, 10),
    CODE_11(11, 11, 11),
    CODE_12(12, 12, 12),
    CODE_13(13, 13, 13),
    /**
     * The unknown code uses 255 over BLE but 0 for network and local.
     */
    CODE_UNKNOWN(255, 0, 0)
}
