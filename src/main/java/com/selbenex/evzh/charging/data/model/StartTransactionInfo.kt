/*
 * Serializable carrier of one optional serial string; a missing field decodes to null.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class StartTransactionInfo(
    /** 开始充电的流水号 */
    val startChargeSerial: String? = null
)
