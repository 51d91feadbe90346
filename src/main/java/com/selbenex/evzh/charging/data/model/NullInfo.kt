/*
 * Serializable holder whose device number decodes to null when the field is missing.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NullInfo(val deviceNumber: String? = null)
