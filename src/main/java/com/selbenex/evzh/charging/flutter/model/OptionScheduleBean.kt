/*
 * Serializable schedule option with a nullable open flag and required start and stop time strings.
 */
package com.selbenex.evzh.charging.flutter.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OptionScheduleBean(val open: Boolean?, val startTime: String, val stopTime: String)
