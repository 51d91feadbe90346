/*
 * Immutable request payload, encodable with kotlinx.serialization and also Java-serializable
 * through java.io.Serializable.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CtRequest(
    val snNumber: String,
    val type: Int,
    val location: Int,
    val ctNumber: Int
): java.io.Serializable
