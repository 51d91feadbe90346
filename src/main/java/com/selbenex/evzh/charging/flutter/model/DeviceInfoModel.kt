/*
 * Holds device details in a mutable record whose every property is nullable, with coordinates kept
 * as strings; kotlinx serialization generates its serializer, and @Keep shields it from shrinking.
 */
package com.selbenex.evzh.charging.flutter.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DeviceInfoModel(
    var aliasNumber: String?,
    var address: String?,
    var number: String?,
    var ratedPower: Int?,
    var hardwareModel: String?,
    var longitude: String?,
    var latitude: String?,
    var url: String?,
    var powerType: Int?,
    var chargeMode: Int?,
    var economyType: Int?
)
