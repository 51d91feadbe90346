package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
/**
 * 充电桩设备信息
 *
 * - [id] - 设备ID
 * - [number] - 设备编号
 * - [aliasNumber] - 设备别名编号
 * - [hardwareModel] - 硬件型号
 * - [ratedPower] - 额定功率
 * - [chargeMode] - 收费方式
 * - [url] - 链接
 * - [powerType] - 电源类型
 * - [longitude] - 经度
 * - [latitude] - 纬度
 */
data class DeviceInfo(
    /** 设备ID */
    val id: Long? = null,
    /** 设备别名编号 */
    val aliasNumber: String? = null,
    /** 地址 */
    val address: String? = null,
    /** 设备编号 */
    val number: String = "",
    /** 硬件型号 */
    val hardwareModel: String? = null,
    /** 额定功率 */
    val ratedPower: Int? = null,
    /** 收费方式 */
    val chargeMode: Int? = null,
    /** 链接 */
    val url: String? = null,
    /** 电源类型 */
    val powerType: Int? = null,
    /** 经度 */
    val longitude: String? = null,
    /** 纬度 */
    val latitude: String? = null,
    /** 费率类型 */
    val economyType: Int? = null,
    /** 临时充电方式 */
    val temporaryChargeMode: Int? = null,
    /** 软件代号 */
    val softwareCode: String? = null,
    /** 软件版本 */
    val softwareVersion: String? = null,
    /** 设备联网方式 */
    val wireless: Int? = null,
    /** 是否支持充电分享 (1: yes) */
    val supportChargeShare: Int? = null,
) : java.io.Serializable
