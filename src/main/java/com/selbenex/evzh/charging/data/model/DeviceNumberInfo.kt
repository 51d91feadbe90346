/*
 * Wraps one number string for kotlinx.serialization and Java serialization.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceNumberInfo(val number: String): java.io.Serializable
