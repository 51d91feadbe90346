/*
 * Serializable wrapper holding a single location string as its only field.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationInfo(
    val location: String
)
