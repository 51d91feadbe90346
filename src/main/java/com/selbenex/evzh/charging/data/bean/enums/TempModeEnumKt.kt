/*
 * Parses a string into a TempModeEnum by exact, case-sensitive match against each constant's
 * modeName; any other string, including an empty one, gives null.
 */
package com.selbenex.evzh.charging.data.bean.enums

fun String.modeName2Enum(): TempModeEnum? {
    return when (this) {
        TempModeEnum.INSTA_CHARGE.modeName -> {
            TempModeEnum.INSTA_CHARGE
        }
        TempModeEnum.CHARGER_SHARE.modeName -> {
            TempModeEnum.CHARGER_SHARE
        }
        TempModeEnum.SOLAR_ONLY.modeName -> {
            TempModeEnum.SOLAR_ONLY
        }
        else -> {
            null
        }
    }
}
