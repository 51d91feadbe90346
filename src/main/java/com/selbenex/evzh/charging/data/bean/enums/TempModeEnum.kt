/*
 * Lists three charging modes, each pairing a numeric type with a modeName string; modeName2Enum
 * turns such strings back into constants.
 */
package com.selbenex.evzh.charging.data.bean.enums

import androidx.annotation.Keep

@Keep
enum class TempModeEnum(
        val type: Int,
        val modeName: String
) {
    /**
     * 即时充电
     */
    @Keep
    INSTA_CHARGE(1, "INSTA_CHARGE"),
    /**
     * 太阳能专用
     */
    @Keep
    SOLAR_ONLY(2, "SOLAR_ONLY"),
    /**
     * 充电桩分享
     */
    @Keep
    CHARGER_SHARE(3, "CHARGER_SHARE"),
}
