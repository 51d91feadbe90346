/*
 * Carries a schedule's start, finish and repeat strings plus an integer open value, serializable
 * by both kotlinx.serialization and Java serialization.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleRequest(
    val startedAt: String,
    val finishedAt: String,
    val repeat: String,
    val open: Int,
) : java.io.Serializable
