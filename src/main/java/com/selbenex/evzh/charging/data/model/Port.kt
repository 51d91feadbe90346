/*
 * Holds one charging port's data, readable by kotlinx.serialization and Java serialization alike.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Defaults on every property let decoding succeed when keys are absent.
 */
@Keep
@Serializable
data class Port(
    val id: Long = 0,
    val deviceNumber: String? = null,
    val number: Int? = null,
    val type: Int? = null,
    val deviceId: Long? = null,
    val stationId: Long? = null,
    val status: Int? = null,
    val adjustedCurrent: Int? = null,
) : java.io.Serializable
