/*
 * Serializable pair of token string and numeric user id, kept under minification by @Keep.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LoginInfo(
    val token: String,
    val userId: Long
)
