/*
 * Currency record serialized with kotlinx.serialization; @Keep stops code shrinking from removing
 * or renaming the class.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Currency(
    val currencyRatio: Long,
    val currencyType: Long,
    val id: Long,
    val name: String,
    val symbol: String,
    val tag: String
)
