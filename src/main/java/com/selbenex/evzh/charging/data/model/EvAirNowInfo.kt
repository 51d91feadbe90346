/*
 * Holds an optional aqi string, which decodes to null when the field is missing.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EvAirNowInfo(
    val aqi: String? = null
)
