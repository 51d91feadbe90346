package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 *
 * 描述 :日出日落对象
 **/
@Serializable
data class EvSunInfo(
    val sunrise: String? = null, // 日出时间，可能为null
    val sunset: String? = null   // 日落时间，可能为null
)
