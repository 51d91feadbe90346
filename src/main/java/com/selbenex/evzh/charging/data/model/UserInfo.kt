package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 获取用户信息的 数据
 */
@Keep
@Serializable
data class UserInfo(
    val id: Long = 0,
    val name: String? = null,
    val phone: String? = null,
    val userSrcType: String? = null,
    val status: Int? = null,
    val faceUrl: String? = null,
    @SerialName("timeZoneId") val timeZoneID: Long? = null,
    val type: Long? = null
)
