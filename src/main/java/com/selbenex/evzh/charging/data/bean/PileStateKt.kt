/*
 * Turns raw status numbers from Bluetooth, network and status-code sources into PileState values,
 * and groups those states into yes-or-no checks about charging, plugging and connection. Each
 * converter tests its branches in order and falls back to DEFAULT for any unmatched number, so a
 * code shared by two states resolves to the one listed first. The checks are separate sets, not
 * negations of each other, and isPlugged2 is the only one that also reads a stored preparing code.
 */
@file:JvmName("PileStateKt")

package com.selbenex.evzh.charging.data.bean

import com.selbenex.evzh.charging.data.bean.enums.PreparingCodeEnum
import com.selbenex.evzh.charging.data.bean.enums.getLocalPreparingCodeEnum
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity

// 蓝牙名称需为8位
fun checkBluetoothName(name: String): Boolean {
    // Any name whose length is not exactly eight is rejected before the prefix is looked at.
    if (name.length != 8) return false
    // The second argument turns off ignoreCase, so "E1234567" passes but "e1234567" fails.
    return name.startsWith("E", false)
}

fun Int.bleStateToPile(): PileState {
    return when (this) {
        PileState.DEFAULT.stateBle -> PileState.DEFAULT
        // A Bluetooth value of -3 stops here as ON_NETWORK, because OFF_NETWORK carries the same
        // -3 and is tested later.
        PileState.ON_NETWORK.stateBle -> PileState.ON_NETWORK
        PileState.AVAILABLE.stateBle -> PileState.AVAILABLE
        PileState.PREPARING.stateBle -> PileState.PREPARING
        PileState.SUSPENDED_EV.stateBle -> PileState.SUSPENDED_EV
        PileState.SUSPENDED_EVSE.stateBle -> PileState.SUSPENDED_EVSE
        PileState.CHARGING.stateBle -> PileState.CHARGING
        PileState.FINISHING.stateBle -> PileState.FINISHING
        PileState.UNAVAILABLE.stateBle -> PileState.UNAVAILABLE
        PileState.OFF_NETWORK.stateBle -> PileState.OFF_NETWORK
        PileState.FAULTED.stateBle -> PileState.FAULTED
        PileState.RESERVED.stateBle -> PileState.RESERVED
        else -> PileState.DEFAULT
    }
}

/**
 * 是否可以停止充电，null 表示无法判断
 */
fun PileState.canStopCharging(): Boolean? = when (this) {
    // Preparing, finishing and reserved guns report that stopping is not possible.
    PileState.PREPARING,
    PileState.FINISHING,
    PileState.RESERVED -> false

    // Both suspended states and active charging allow a stop; every other state yields null.
    PileState.SUSPENDED_EV,
    PileState.SUSPENDED_EVSE,
    PileState.CHARGING -> true

    else -> null
}

/**
 * Uses literal network codes, with no branch for 1 or 9, so those values come back as DEFAULT;
 * netStateToPile maps 1 to ON_NETWORK instead.
 */
fun getNetPileState(status: Int): PileState {
    return when (status) {
        2 -> PileState.AVAILABLE
        3 -> PileState.PREPARING
        4 -> PileState.SUSPENDED_EV
        5 -> PileState.SUSPENDED_EVSE
        6 -> PileState.CHARGING
        7 -> PileState.FINISHING
        8 -> PileState.UNAVAILABLE
        10 -> PileState.FAULTED
        11 -> PileState.RESERVED
        else -> PileState.DEFAULT
    }
}

/**
 * 枪状态
 * 1:未联网;
 * 2:空闲中;
 * 3:占用中;
 * 4: 充电等待中(车端未准备好)
 * 5: 充电等待中(桩端没准备好)
 * 6: 充电中;
 * 7: 充电结束;
 * 8: 不可用;
 * 9: 离网;
 * 10: 故障中;
 * 11: 定时中;
 */
fun Int.getNetPileStateString(): String {
    // Any code outside 1 to 11, including 0 and negative values, gives "未知".
    return when (this) {
        1 -> {
            "未联网"
        }

        2 -> {
            "空闲中"
        }

        3 -> {
            "占用中"
        }

        4 -> {
            "充电等待中(车端未准备好)"
        }

        5 -> {
            "充电等待中(桩端没准备好)"
        }

        6 -> {
            "充电中"
        }

        7 -> {
            "充电结束"
        }

        8 -> {
            "不可用"
        }

        9 -> {
            "离网"
        }

        10 -> {
            "故障中"
        }

        11 -> {
            "定时中"
        }

        else -> {
            "未知"
        }
    }
}

/**
 * A null receiver equals none of the Int codes, so it falls through to DEFAULT.
 */
fun Int?.netStateToPile(): PileState {
    val netState = this
    return when {
        // DEFAULT is tested first, so network code 9 returns DEFAULT even though OFF_NETWORK also
        // carries 9.
        netState == PileState.DEFAULT.stateNet -> PileState.DEFAULT
        netState == PileState.ON_NETWORK.stateNet -> PileState.ON_NETWORK
        netState == PileState.AVAILABLE.stateNet -> PileState.AVAILABLE
        netState == PileState.PREPARING.stateNet -> PileState.PREPARING
        netState == PileState.SUSPENDED_EV.stateNet -> PileState.SUSPENDED_EV
        netState == PileState.SUSPENDED_EVSE.stateNet -> PileState.SUSPENDED_EVSE
        netState == PileState.CHARGING.stateNet -> PileState.CHARGING
        netState == PileState.FINISHING.stateNet -> PileState.FINISHING
        netState == PileState.UNAVAILABLE.stateNet -> PileState.UNAVAILABLE
        netState == PileState.OFF_NETWORK.stateNet -> PileState.OFF_NETWORK
        netState == PileState.FAULTED.stateNet -> PileState.FAULTED
        netState == PileState.RESERVED.stateNet -> PileState.RESERVED
        else -> PileState.DEFAULT
    }
}

/**
 * ON_NETWORK and OFF_NETWORK are not matched here, so -3 returns DEFAULT; for example, 3 gives
 * RESERVED and 14 gives UNAVAILABLE.
 */
fun getPileState(statusCode: Int): PileState {
    return when (statusCode) {
        PileState.DEFAULT.statusCode -> PileState.DEFAULT
        PileState.AVAILABLE.statusCode -> PileState.AVAILABLE
        PileState.PREPARING.statusCode -> PileState.PREPARING
        PileState.SUSPENDED_EV.statusCode -> PileState.SUSPENDED_EV
        PileState.RESERVED.statusCode -> PileState.RESERVED
        PileState.SUSPENDED_EVSE.statusCode -> PileState.SUSPENDED_EVSE
        PileState.CHARGING.statusCode -> PileState.CHARGING
        PileState.FINISHING.statusCode -> PileState.FINISHING
        PileState.FAULTED.statusCode -> PileState.FAULTED
        PileState.UNAVAILABLE.statusCode -> PileState.UNAVAILABLE
        else -> PileState.DEFAULT
    }
}

/**
 * Only active charging counts; the suspended states are false here but true in isDuringCharging.
 */
fun PileState.isCharging() = this == PileState.CHARGING

/**
 * Counts a session as running even while either the vehicle or the pile has suspended it.
 */
fun PileState.isDuringCharging() =
    when (this) {
        PileState.SUSPENDED_EV,
        PileState.SUSPENDED_EVSE,
        PileState.CHARGING -> {
            true
        }

        else -> false
    }

/**
 * DEFAULT and RESERVED are false here and also false in isNotIdle, so the two checks are not
 * opposites.
 */
fun PileState.isIdle(): Boolean = when (this) {
    PileState.ON_NETWORK -> true
    PileState.AVAILABLE -> true
    PileState.UNAVAILABLE -> true
    PileState.FAULTED -> true
    PileState.OFF_NETWORK -> true
    else -> false
}

/**
 * Returns true for exactly the three states that isOnline rejects, so it always equals the
 * negation of isOnline.
 */
fun PileState.isNoConnect(): Boolean = this == PileState.DEFAULT
        || this == PileState.ON_NETWORK
        || this == PileState.OFF_NETWORK

/**
 * The suspended states count as not charging here, although isDuringCharging treats them as part
 * of a session.
 */
fun PileState.isNotCharging(): Boolean = when (this) {
    PileState.SUSPENDED_EV,
    PileState.SUSPENDED_EVSE,
    PileState.PREPARING,
    PileState.FINISHING,
    PileState.AVAILABLE,
    PileState.RESERVED -> {
        true
    }

    else -> false
}

fun PileState.isNotIdle(): Boolean = when (this) {
    PileState.PREPARING,
    PileState.SUSPENDED_EV,
    PileState.SUSPENDED_EVSE,
    PileState.CHARGING,
    PileState.FINISHING -> {
        true
    }

    else -> false
}

/**
 * 设备是否在线
 */
fun PileState.isOnline(): Boolean = when (this) {
    // Only the DEFAULT, off-network and on-network states count as offline.
    PileState.DEFAULT -> false
    PileState.OFF_NETWORK -> false
    PileState.ON_NETWORK -> false
    else -> true
}

/*
 * 枪是否插着
 */
fun PileState.isPlugged(): Boolean = when (this) {
    // Covers every state in which a gun is attached to the vehicle, PREPARING included with no
    // further check.
    PileState.SUSPENDED_EV,
    PileState.SUSPENDED_EVSE,
    PileState.PREPARING,
    PileState.FINISHING,
    PileState.CHARGING,
    PileState.RESERVED -> {
        true
    }

    else -> false
}

/**
 * 枪是否插着 (枪状态是准备中时需要针对具体子状态再处理下)
 */
fun PileState.isPlugged2(deviceChargingDataEntity: DeviceChargingDataEntity?): Boolean =
    when (this) {
        // PREPARING alone depends on the stored preparing code, including when the entity is null,
        // and it counts as plugged unless that code maps to UNPLUGGED.
        PileState.PREPARING -> { //这个状态下要具体判断
            val preparingCodeEnum =
                getLocalPreparingCodeEnum(deviceChargingDataEntity?.preparingCode)
            preparingCodeEnum != PreparingCodeEnum.UNPLUGGED
        }

        // Apart from PREPARING, these are the same states that isPlugged accepts.
        PileState.SUSPENDED_EV,
        PileState.SUSPENDED_EVSE,
        PileState.CHARGING,
        PileState.FINISHING,
        PileState.RESERVED -> {
            true
        }

        else -> false
    }

/**
 * 是否需要重置临时模式
 */
fun PileState.needRestTempMode(): Boolean =
    when (this) {
        // Only a finished session or an available gun calls for resetting the temporary mode.
        PileState.FINISHING,
        PileState.AVAILABLE -> {
            true
        }
        else -> false
    }
