/*
 * Pairs an integer quantity with a start time string; decoding fails if either field is missing,
 * since neither has a default.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SmartPlanInfo(
    val quantity: Int,
    val startTime: String
)
