package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * 充电设备预约充电配置请求参数
 *
 * @property open String 是否开启
 * @property from Int 开始时间
 * @property to Int 结束时间
 * @property day String 循环日期
 * @property repeat String 生效方式
 */
@Serializable
data class ScheduleProfileRequest(
    val open: String,
    val from : Int,
    val to: Int,
    val day: String,
    val repeat: String
) : java.io.Serializable
