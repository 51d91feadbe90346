/*
 * Generic serializable envelope: method name plus optional typed payload; cmdKey defaults to
 * empty, result to true.
 */
package com.selbenex.evzh.charging.flutter.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NativeToFlutterEntity<T : Any>(
    var methodName: String?,
    var resultData: T? = null,
    var cmdKey: String? = "",
    var result: Boolean? = true,
)
