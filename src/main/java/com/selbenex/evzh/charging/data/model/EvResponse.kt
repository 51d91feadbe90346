package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * @des 封装接口返回中data以外的其他字段的返回对象
 *
 */
@Serializable
@Keep
class EvResponse<T>(
    var status: Int = 200,
    var message: String = "",
    var timestamp: String = "",
    var data: T?
)
