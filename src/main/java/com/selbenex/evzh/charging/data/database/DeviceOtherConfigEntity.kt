package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 其他
 */
@Entity
data class DeviceOtherConfigEntity(
    @Id(assignable = true) var id: Long = 0L,
    val userId: Long? = 0L,
    val deviceNumber: String? = null,
    var softVersion: String = "1.0.0",
    val inverterCapacityDouble: Double = 0.0,
    val autoLockState: Int? = 0,
    val alwaysLockState: Int? = 0,
    val deviceNet: Int? = 0,
    val device4GStrength: Int? = null,
    val accessMode: Int = 1,
    var lastMode: Int = 2
)
