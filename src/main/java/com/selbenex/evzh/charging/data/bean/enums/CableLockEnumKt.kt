/*
 * Maps an integer code to CableLockEnum: 1 and 2 match directly, and any other value gives
 * UNKNOWN_LOCK.
 */
@file:JvmName("CableLockEnumKt")

package com.selbenex.evzh.charging.data.bean.enums

fun Int.toCableLockEnum(): CableLockEnum {
    return when (this) {
        CableLockEnum.ALWAYS_LOCK.type -> CableLockEnum.ALWAYS_LOCK
        CableLockEnum.AUTO_LOCK.type -> CableLockEnum.AUTO_LOCK
        else -> CableLockEnum.UNKNOWN_LOCK
    }
}
