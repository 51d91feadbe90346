/*
 * Holds one hideCode string for kotlinx serialization, and @Keep keeps the class from being
 * stripped by code shrinking.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HideCodeInfo(
    val hideCode: String,
)
