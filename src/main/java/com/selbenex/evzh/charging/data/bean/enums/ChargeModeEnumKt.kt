/*
 * Converts integer codes into ChargeModeEnum values and picks the mode to offer at start. Codes
 * come in two sets, mode (0, 1, 2, 4) and local (1 to 4), and each set has its own converter.
 * Every path, including null input, falls back to CHARGE_AT_WILL when nothing matches.
 * getLastStartType takes the current device's number from CurrentDevice and looks up the signed-in
 * user's DeviceOtherConfigEntity in the ObjectBox store to read its last mode.
 */
@file:JvmName("ChargeModeEnumKt")

package com.selbenex.evzh.charging.data.bean.enums

import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.data.database.DeviceOtherConfigEntity
import com.selbenex.evzh.charging.data.database.DeviceOtherConfigEntity_
import io.objectbox.query.QueryBuilder.StringOrder
import session.AppSession
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity
import logging2.LogFacade

/**
 * Returns PLUG_AND_CHARGE only when the stored lastMode equals local code 1. No device, no entity,
 * a null lastMode or any other value such as 2 gives CHARGE_AT_WILL.
 */
fun getLastStartType(): ChargeModeEnum {
    val lastMode = CurrentDevice.device?.deviceNumber?.let {
        findOtherConfigEntity(it)
    }?.lastMode

    LogFacade.debug("getLastStartType >>> lastMode=$lastMode")
    LogFacade.debug("getLastStartType >>> lastMode=${CurrentDevice.device?.deviceNumber}")
    // Runs the database query a second time just to log its result.
    LogFacade.debug("getLastStartType >>> findOtherConfigEntity=${CurrentDevice.device?.deviceNumber?.let { findOtherConfigEntity(it) }}")

    return if (lastMode != null && lastMode == ChargeModeEnum.PLUG_AND_CHARGE.local) {
        ChargeModeEnum.PLUG_AND_CHARGE
    } else {
        ChargeModeEnum.CHARGE_AT_WILL
    }
}

/**
 * Reads the receiver as a local code: 1 gives PLUG_AND_CHARGE, 2 gives CHARGE_AT_WILL and 4 gives
 * ECO_CN, while anything unmatched, such as 0, gives CHARGE_AT_WILL.
 */
fun Int.local2ChargeMode(): ChargeModeEnum {
    val type = this
    return when (type) {
        ChargeModeEnum.PLUG_AND_CHARGE.local -> ChargeModeEnum.PLUG_AND_CHARGE
        ChargeModeEnum.CHARGE_AT_WILL.local -> ChargeModeEnum.CHARGE_AT_WILL
        // Local 3 becomes ECO_CN only on the old protocol (eco kept as SCHEDULE plus the device's eco
        // flag) and when the current device reports eco mode. A missing device counts as not eco.
        ChargeModeEnum.SCHEDULE.local -> {
            if (ChargerProtocol.isNew().not()) {
                val isEcoMode = CurrentDevice.device?.isEcoMode ?: false
                if (isEcoMode) {
                    ChargeModeEnum.ECO_CN
                } else {
                    ChargeModeEnum.SCHEDULE
                }
            } else {
                ChargeModeEnum.SCHEDULE
            }
        }
        ChargeModeEnum.ECO_CN.local -> ChargeModeEnum.ECO_CN
        else -> ChargeModeEnum.CHARGE_AT_WILL
    }
}

/**
 * Reads the receiver as a mode code; 3 matches no entry, so it falls to CHARGE_AT_WILL, as does
 * any negative value.
 */
fun Int.mode2ChargeMode(): ChargeModeEnum {
    val type = this
    return when (type) {
        ChargeModeEnum.PLUG_AND_CHARGE.mode -> ChargeModeEnum.PLUG_AND_CHARGE
        ChargeModeEnum.CHARGE_AT_WILL.mode -> ChargeModeEnum.CHARGE_AT_WILL
        ChargeModeEnum.SCHEDULE.mode -> ChargeModeEnum.SCHEDULE
        ChargeModeEnum.ECO_CN.mode -> ChargeModeEnum.ECO_CN
        else -> ChargeModeEnum.CHARGE_AT_WILL
    }
}

/**
 * Null-accepting wrapper; null gives CHARGE_AT_WILL without consulting the mode table.
 */
fun mode2ChargeMode(mode: Int?): ChargeModeEnum {
    return if (mode != null) {
        mode.mode2ChargeMode()
    } else {
        ChargeModeEnum.CHARGE_AT_WILL
    }
}

/**
 * Treats the entity's chargeMode as a local code, so the old-protocol eco rule applies; a null
 * entity gives CHARGE_AT_WILL.
 */
fun local2ChargeMode(entity: DeviceConfigEntity?): ChargeModeEnum {
    return if (entity != null) {
        entity.chargeMode.local2ChargeMode()
    } else {
        ChargeModeEnum.CHARGE_AT_WILL
    }
}

/** The signed-in user's other settings of the device. */
private fun findOtherConfigEntity(deviceNumber: String): DeviceOtherConfigEntity? =
    AppDatabase.store.boxFor(DeviceOtherConfigEntity::class.java).query()
        .equal(DeviceOtherConfigEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE)
        .equal(DeviceOtherConfigEntity_.userId, AppSession.getUserId()).build().findFirst()
