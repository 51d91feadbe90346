package com.selbenex.evzh.charging.data.bean.model

/**
 * description: 设备状态model
 */
data class DeviceStatusModel(val deviceNumber: String, val connectorNo: Int, val statusCode: Int = 0, val status: String = "")
