/*
 * Maps BLE, network and local integers to PreparingCodeEnum, logging each input; null or unmatched
 * values give PLUGGED.
 */
@file:JvmName("PreparingCodeEnumKt")

package com.selbenex.evzh.charging.data.bean.enums

import logging2.LogFacade

/**
 * Because when takes the first match and three entries share BLE code 1, input 1 always gives
 * PLUGGED; 0 gives UNPLUGGED.
 */
fun getBlePreparingCodeEnum(ble: Int?): PreparingCodeEnum {
    LogFacade.debug("getBlePreparingCodeEnum >> ble=$ble")
    return when (ble) {
        PreparingCodeEnum.UNPLUGGED.ble -> PreparingCodeEnum.UNPLUGGED
        PreparingCodeEnum.PLUGGED.ble -> PreparingCodeEnum.PLUGGED
        PreparingCodeEnum.SCHEDULE_PLUGGED.ble -> PreparingCodeEnum.SCHEDULE_PLUGGED
        PreparingCodeEnum.LOCK_PLUGGED.ble -> PreparingCodeEnum.LOCK_PLUGGED
        else -> PreparingCodeEnum.PLUGGED
    }
}

/**
 * Local codes run 0 to 3, one per entry; 4 or null gives PLUGGED.
 */
fun getLocalPreparingCodeEnum(local: Int?): PreparingCodeEnum {
    LogFacade.debug("getLocalPreparingCodeEnum >> local=$local")
    return when (local) {
        PreparingCodeEnum.UNPLUGGED.local -> PreparingCodeEnum.UNPLUGGED
        PreparingCodeEnum.PLUGGED.local -> PreparingCodeEnum.PLUGGED
        PreparingCodeEnum.SCHEDULE_PLUGGED.local -> PreparingCodeEnum.SCHEDULE_PLUGGED
        PreparingCodeEnum.LOCK_PLUGGED.local -> PreparingCodeEnum.LOCK_PLUGGED
        else -> PreparingCodeEnum.PLUGGED
    }
}

/**
 * Network codes run 1 to 4, with UNPLUGGED at 2; an input of 0 matches nothing and gives PLUGGED.
 */
fun getNetPreparingCodeEnum(net: Int?): PreparingCodeEnum {
    LogFacade.debug("getNetPreparingCodeEnum >> net=$net")
    return when (net) {
        PreparingCodeEnum.UNPLUGGED.net -> PreparingCodeEnum.UNPLUGGED
        PreparingCodeEnum.PLUGGED.net -> PreparingCodeEnum.PLUGGED
        PreparingCodeEnum.SCHEDULE_PLUGGED.net -> PreparingCodeEnum.SCHEDULE_PLUGGED
        PreparingCodeEnum.LOCK_PLUGGED.net -> PreparingCodeEnum.LOCK_PLUGGED
        else -> PreparingCodeEnum.PLUGGED
    }
}
