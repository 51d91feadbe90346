/*
 * Holds an order serial number that decodes as 0 when the field is missing, but stays null when
 * the input gives an explicit null.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SerialNumberInfo(
    val orderSerialNumber: Int? = 0
)
