package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * 充电设备预约充电配置信息
 *
 * @property id Long 预约充电配置ID
 * @property deviceId Int 设备ID
 * @property repeat String 循环配置
 * @property startedAt Int 开始时间
 * @property finishedAt Int 结束时间
 * @property open Int 是否有效配置
 */
@Serializable
data class ScheduleProfileInfo(
    val id: Long,
    val deviceId: Int,
    val repeat: String,
    val startedAt: Int,
    val finishedAt: Int,
    val open: Int
) : java.io.Serializable
