/*
 * Serializable data class holding one required string, kept through code shrinking.
 */
package com.selbenex.evzh.charging.flutter.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EmptyBean(val test: String)
