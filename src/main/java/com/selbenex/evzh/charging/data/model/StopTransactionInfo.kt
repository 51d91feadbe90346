/*
 * Same single nullable field as StartTransactionInfo; a missing key decodes to null.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class StopTransactionInfo(
    /** 开始充电的流水号 */
    val startChargeSerial: String? = null
)
