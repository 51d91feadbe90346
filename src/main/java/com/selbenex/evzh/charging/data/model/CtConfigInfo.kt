/*
 * Describes one CT entry by number, location, serial string and type, for kotlinx or Java
 * serialization.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CtConfigInfo(
    val ctNumber: Int,
    val location: Int,
    val snNumber: String,
    val type: Int
): java.io.Serializable
