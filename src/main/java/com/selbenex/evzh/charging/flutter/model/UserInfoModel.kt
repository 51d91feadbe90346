/*
 * Serializable user record in which only id is non-null, so every other field can be carried as
 * null.
 */
package com.selbenex.evzh.charging.flutter.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserInfoModel(
    var id: Long,
    var name: String?,
    var phone: String?,
    var faceUrl: String?,
    var userSrcType: String?,
    var status: Int?,
    var token: String?,
)
