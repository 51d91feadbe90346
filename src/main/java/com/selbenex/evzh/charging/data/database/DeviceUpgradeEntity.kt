/*
 * Stores one device upgrade record in ObjectBox: the device number, the offered package's version,
 * URL, size and checksum, plus fetch and download times and a status.
 */
package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Because the id is assignable, ObjectBox keeps the id the caller sets instead of generating one.
 */
@Entity
data class DeviceUpgradeEntity(
    @Id(assignable = true)
    var id: Long = 0,
    var deviceNumber: String = "",
    var upgradeId: Int? =null,
    var name: String? =null,
    var softVersion: String? =null,
    var url: String? =null,
    var size: Int? =null,
    var content: String? =null,
    var checksum: String?=null,
    var createdAtLocal: Long? =null,
    var timeZone: Int?=null,
    var getUpgradeTime: Long = 0L,
    var downloadSuccessTime: Long = 0L,
    var upgradeStatus: Int = 1
)
