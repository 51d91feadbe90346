/*
 * Holds a user's profile, token and selected device number as an ObjectBox entity that
 * kotlinx.serialization can also encode and decode.
 */
package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import kotlinx.serialization.Serializable

/**
 * Every field has a default value, so Kotlin generates a no-argument constructor, which ObjectBox
 * can use to create entities.
 */
@Serializable
@Entity
data class UserEntity(
    @Id(assignable = true)
    var id: Long = 0,
    var userId: Long = 0,
    var name: String? = null,
    var phone: String? = null,
    var userSrcType: String? = null,
    var status: Int? = null,
    var faceUrl: String? = null,
    var token: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var selectDeviceNumber: String? = ""
)
