/*
 * Groups CtConfigInfo entries under one number string, for kotlinx or Java serialization.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CtConfigList(
        val number: String,
        val ctList: List<CtConfigInfo>
): java.io.Serializable
