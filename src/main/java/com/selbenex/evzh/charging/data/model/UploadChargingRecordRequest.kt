/*
 * Holds one charging record's fields for upload, serializable both by kotlinx.serialization and as
 * java.io.Serializable.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a record can be built or decoded with any fields missing.
 */
@Serializable
data class UploadChargingRecordRequest(
    val duration: Int? = null,
    val elecQuantity: Int? = null,
    val finishedTime: Long? = null,
    val idTag: String? = null,
    val portNo: Int? = null,
    val reason: String? = null,
    val startedTime: Long? = null,
    val startType: String? = null,
    val transactionNo: String? = null,
    val orderSerialNumber: Int? = null,
) : java.io.Serializable
