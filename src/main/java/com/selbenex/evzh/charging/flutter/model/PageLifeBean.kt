/*
 * Serializable holder pairing a page state string with a route name.
 */
package com.selbenex.evzh.charging.flutter.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PageLifeBean(
    var pageState: String,
    var routeName: String,
)
