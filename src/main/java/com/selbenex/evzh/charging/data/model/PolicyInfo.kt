/*
 * Serializable policy entry; each of the four fields becomes null when absent from the input.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data  class PolicyInfo(
    val formatType: Int? = null,
    val name: String? = null,
    val type: Int? = null,
    val url: String? = null
)
