/*
 * Stores one temporary-mode record per ObjectBox object, keyed by device number and user, with its
 * mode type, state and two timestamps under fixed column names.
 */
package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * Because the id is assignable, ObjectBox keeps a caller-set id instead of generating one.
 */
@Entity
data class DeviceTempModeEntity(
    @Id(assignable = true)
    var id: Long = 0,

    @NameInDb("device_number") val deviceNumber: String = "",
    @NameInDb("user_id") val userId: Long = 0,
    @NameInDb("elapsed_real_time") var elapsedRealtime: Long = 0,
    @NameInDb("start_time") var startTime: Long = 0,
    @NameInDb("temp_mode_type") val type: Int = 0,
    @NameInDb("state") var state: Int = 0,
)
