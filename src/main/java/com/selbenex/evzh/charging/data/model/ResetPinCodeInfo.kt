/*
 * Serializable model carrying one optional PIN code, which defaults to null when absent.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResetPinCodeInfo(
    val pinCode: String? = null,
)
