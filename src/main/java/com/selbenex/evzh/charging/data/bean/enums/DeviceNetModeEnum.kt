/*
 * Device network modes with per-channel codes; CELLULAR uses 3, 3 and 4.
 */
package com.selbenex.evzh.charging.data.bean.enums

enum class DeviceNetModeEnum(
        val ble: Int,
        val net: Int,
        val local: Int
) {
        WIFI(2, 2, 1),

        CELLULAR(3, 3, 4);
}
