package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 获取 Wifi 的 数据信息
 */

@Keep
@Serializable
data class WifiInfo(
    val wifiName: String? = null,
    val macCode: String? = null,
    val isActive: Int? = null
) : java.io.Serializable
