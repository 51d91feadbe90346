/*
 * Serializable upgrade status model holding only an optional device number.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpgradeStatusInfo(
    val deviceNumber: String? = null,
)
