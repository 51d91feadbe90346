/*
 * Holds an optional bleMac value, serializable through both kotlinx and Java serialization.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BleInfo(val bleMac: String? = null) : java.io.Serializable
