/*
 * Holds one device's configuration as integer settings, serializable through both
 * kotlinx.serialization and Java serialization; only the two capacity fields are nullable.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * inverterCapacity is the only property with a default value, so every other field must be
 * supplied when constructing.
 */
@Serializable
data class DeviceConfigInfo(
    val carType: Int,
    val earthingSystem: Int,
    val energySystemSwitch: Int,
    val familyPhase: Int,
    val gridCapacity: Int?,
    val homeBalanceSwitch: Int,
    val inverterCapacity: Int? = null,
    val isBindFamily: Int,
    val isBindPV: Int,
    val isBoost: Int,
    val pvPhase: Int,
    val pvSwitch: Int,
    val solarOnlySwitch: Int
): java.io.Serializable
