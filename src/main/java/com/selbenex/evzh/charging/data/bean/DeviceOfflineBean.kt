package com.selbenex.evzh.charging.data.bean

/**
 * 设备离线信息
 *
 * @param deviceNumber  设备编号
 * @param bleMac  蓝牙mac
 */
data class DeviceOfflineBean(
    val deviceNumber: String,
    val bleMac: String
)
