/*
 * Maps integer suspend codes onto SuspendEvseCodeEnum constants: one function matches against each
 * constant's ble field, and the other matches against its net field. Both return CODE_UNKNOWN for
 * null or for a value that no listed constant carries. The when branches are tested from top to
 * bottom, so if two constants ever share a value, the lower-numbered one is returned. JvmName
 * fixes the name of the Java class that holds these top-level functions.
 */
@file:JvmName("SuspendEvseCodeEnumKt")

package com.selbenex.evzh.charging.data.bean.enums

/**
 * Only CODE_1 through CODE_13 can be matched here; a constant added to the enum is never returned
 * until it gets its own branch.
 */
fun getBleSuspendEvseCodeEnum(ble: Int?): SuspendEvseCodeEnum {
    return when {
        // Null is answered before any comparison, so it never reaches the field checks.
        ble == null -> {
            SuspendEvseCodeEnum.CODE_UNKNOWN
        }
        ble == SuspendEvseCodeEnum.CODE_1.ble -> {
            SuspendEvseCodeEnum.CODE_1
        }
        ble == SuspendEvseCodeEnum.CODE_2.ble -> {
            SuspendEvseCodeEnum.CODE_2
        }
        ble == SuspendEvseCodeEnum.CODE_3.ble -> {
            SuspendEvseCodeEnum.CODE_3
        }
        ble == SuspendEvseCodeEnum.CODE_4.ble -> {
            SuspendEvseCodeEnum.CODE_4
        }
        ble == SuspendEvseCodeEnum.CODE_5.ble -> {
            SuspendEvseCodeEnum.CODE_5
        }
        ble == SuspendEvseCodeEnum.CODE_6.ble -> {
            SuspendEvseCodeEnum.CODE_6
        }
        ble == SuspendEvseCodeEnum.CODE_7.ble -> {
            SuspendEvseCodeEnum.CODE_7
        }
        ble == SuspendEvseCodeEnum.CODE_8.ble -> {
            SuspendEvseCodeEnum.CODE_8
        }
        ble == SuspendEvseCodeEnum.CODE_9.ble -> {
            SuspendEvseCodeEnum.CODE_9
        }
        ble == SuspendEvseCodeEnum.CODE_10.ble -> {
            SuspendEvseCodeEnum.CODE_10
        }
        ble == SuspendEvseCodeEnum.CODE_11.ble -> {
            SuspendEvseCodeEnum.CODE_11
        }
        ble == SuspendEvseCodeEnum.CODE_12.ble -> {
            SuspendEvseCodeEnum.CODE_12
        }
        ble == SuspendEvseCodeEnum.CODE_13.ble -> {
            SuspendEvseCodeEnum.CODE_13
        }
        else -> {
            // Any value that none of the thirteen constants carries falls back here instead of
            // throwing.
            SuspendEvseCodeEnum.CODE_UNKNOWN
        }
    }
}

/**
 * Same lookup as getBleSuspendEvseCodeEnum but keyed on net, so the same integer may resolve
 * differently in the two functions when a constant's ble and net differ.
 */
fun getNetLocalSuspendEvseCodeEnum(net: Int?): SuspendEvseCodeEnum {
    return when {
        net == null -> {
            SuspendEvseCodeEnum.CODE_UNKNOWN
        }
        net == SuspendEvseCodeEnum.CODE_1.net -> {
            SuspendEvseCodeEnum.CODE_1
        }
        net == SuspendEvseCodeEnum.CODE_2.net -> {
            SuspendEvseCodeEnum.CODE_2
        }
        net == SuspendEvseCodeEnum.CODE_3.net -> {
            SuspendEvseCodeEnum.CODE_3
        }
        net == SuspendEvseCodeEnum.CODE_4.net -> {
            SuspendEvseCodeEnum.CODE_4
        }
        net == SuspendEvseCodeEnum.CODE_5.net -> {
            SuspendEvseCodeEnum.CODE_5
        }
        net == SuspendEvseCodeEnum.CODE_6.net -> {
            SuspendEvseCodeEnum.CODE_6
        }
        net == SuspendEvseCodeEnum.CODE_7.net -> {
            SuspendEvseCodeEnum.CODE_7
        }
        net == SuspendEvseCodeEnum.CODE_8.net -> {
            SuspendEvseCodeEnum.CODE_8
        }
        net == SuspendEvseCodeEnum.CODE_9.net -> {
            SuspendEvseCodeEnum.CODE_9
        }
        net == SuspendEvseCodeEnum.CODE_10.net -> {
            SuspendEvseCodeEnum.CODE_10
        }
        net == SuspendEvseCodeEnum.CODE_11.net -> {
            SuspendEvseCodeEnum.CODE_11
        }
        net == SuspendEvseCodeEnum.CODE_12.net -> {
            SuspendEvseCodeEnum.CODE_12
        }
        net == SuspendEvseCodeEnum.CODE_13.net -> {
            SuspendEvseCodeEnum.CODE_13
        }
        else -> {
            SuspendEvseCodeEnum.CODE_UNKNOWN
        }
    }
}
