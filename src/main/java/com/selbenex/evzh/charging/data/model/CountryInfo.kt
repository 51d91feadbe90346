/*
 * Holds a country with its area code, plus an optional area and time zone.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * Because area and timeZone default to null, kotlinx decoding accepts input that leaves them out.
 */
@Serializable
data class CountryInfo(
        val area: String? = null,
        val areaCode: String,
        val country: String,
        val timeZone: Int? = null
): java.io.Serializable
