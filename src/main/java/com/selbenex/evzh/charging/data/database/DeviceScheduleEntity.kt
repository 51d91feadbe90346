package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * 设备定时
 */
@Entity
data class DeviceScheduleEntity(
    @Id(assignable = true) var id: Long = 0,
    val userId: Long? = null,
    val deviceNumber: String = "",
    /**
     * 开启/禁用
     */
    val enable: Boolean = false,

    /**
     * 跨越时间标记
     */
    val acrossOver: Boolean = false,

    /**
     * 一周日期 BIT 每一位都代表一天
     */
    val weekdays: Byte = 0,

    /**
     * 开始时间
     */
    val startTime: Int = 0,

    /**
     * 结束时间
     */
    val finishTime: Int = 0,

    /**
     * 放电限制功率
     */
    val limit: Byte = 32
) : Serializable
