/*
 * Wraps one ChargeModeEnum in a data class so instances compare by that value.
 */
package com.selbenex.evzh.charging.data.bean.local

import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum

data class ChargeModeBean(
        val chargeModeEnum: ChargeModeEnum
)
