/*
 * Serializable location whose longitude and latitude strings default to null, so input may omit
 * them.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationPostInfo(
    val location: String,
    val longitude: String? = null,
    val latitude: String? = null
)
