/*
 * Carries a charging device's summary fields; every property has a default, so
 * kotlinx.serialization can decode input that omits keys, and Java Serializable also applies.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class DeviceSimpleInfo(
    val id: Long = 0,
    val aliasNumber: String? = null,
    val address: String? = null,
    val number: String = "",
    val hardwareModel: String? = null,
    val ratedPower: Int? = null,
    val chargeMode: Int? = null,
    val url: String? = null,
    val powerType: Int? = null,
    val latitude: String? = null,
    val longitude: String? = null,
): java.io.Serializable
