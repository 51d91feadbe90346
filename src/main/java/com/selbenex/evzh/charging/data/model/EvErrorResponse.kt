/*
 * An open, mutable error body for kotlinx serialization; any missing field defaults to status 200
 * or an empty string.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
open class EvErrorResponse(
    var status: Int = 200,
    var message: String = "",
    var timestamp: String = ""
)
