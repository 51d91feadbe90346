/*
 * Serializable port number and status; decoding fails if either field is missing.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteInitPort(
    val number: Int,
    val status: Int
)
