/*
 * Charging modes, each with a name plus two separate integer codes, mode and local; for example,
 * PLUG_AND_CHARGE is mode 0 but local 1.
 */
package com.selbenex.evzh.charging.data.bean.enums

enum class ChargeModeEnum(val modeName: String, val mode: Int, val local: Int) {
    /**
     * 插电即充
     */
    PLUG_AND_CHARGE("PLUG_AND_CHARGE", 0, 1),

    /**
     * 随心充
     */
    CHARGE_AT_WILL("CHARGE_AT_WILL", 1, 2),

    /**
     * 预约充电
     */
    SCHEDULE("SCHEDULE", 2, 3),

    /**
     * 节能模式
     */
    ECO_CN("ECO_CN", 4, 4)

}
