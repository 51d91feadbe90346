/*
 * Carries a day, start and end times, a repeat string and a type, and can be serialized by both
 * kotlinx and Java.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EconomyInfo(
    val day: Int,
    val endTime: Int,
    val repeat: String,
    val startTime: Int,
    val type: Int
) : java.io.Serializable
