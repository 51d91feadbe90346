/*
 * Holds a charging device's base record, which can be decoded with kotlinx.serialization and
 * stored with Java serialization.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * Only id, number, aliasNumber, adjustedCurrent and chargeMode lack defaults, so decoding fails if
 * any is absent, while the other missing keys become null.
 */
@Serializable
data class DeviceBaseInfo(
    val id: Long,
    val number: String,
    val aliasNumber: String,
    val wifiInfo: WifiInfo? = null,
    val bleInfo: BleInfo? = null,
    val pinCode: String? = null,
    val adjustedCurrent: Int,
    val bindCount: Int? = null,
    val chargeMode: Int,
    val hardwareModel: String? = null,
    val hardwareVersion: String? = null,
    val powerType: Int? = null,
    val ratedCurrent: Int? = null,
    val ratedPower: Int? = null,
    val softwareCode: String? = null,
    val softwareVersion: String? = null,
    val url: String? = null,
    val wireless: Int? = null
) : java.io.Serializable
