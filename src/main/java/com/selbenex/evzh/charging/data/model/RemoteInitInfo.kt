/*
 * Serializable remote init settings: a field missing from the input takes its declared default,
 * while an explicit null stays null.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteInitInfo(
    val ratedCurrent: Int? = 16,
    val adjustedCurrent: Int? = 16,
    val chargeMode: Int? = 1,
    val powerType: Int? = 1,
    val ports: List<RemoteInitPort>? = null
)
