/*
 * Serializable record of a bound device number, with optional charge mode and bind count.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BindDeviceInfo(val number: String, val chargeMode: Int? = null, val deviceBindCount: Int? = null) : java.io.Serializable
