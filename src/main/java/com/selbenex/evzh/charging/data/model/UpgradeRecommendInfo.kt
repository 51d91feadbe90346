package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * 推荐升级信息
 */
@Serializable
data class UpgradeRecommendInfo(
    /** 描述 */
    val content: String? = null,
    /** ID */
    val id: Int? = null,
    /** 升级包名称 */
    val name: String? = null,
    /** 升级包版本 */
    val softVersion: String? = null,
    /** 升级包地址 */
    val url: String? = null,
    /** 升级包大小 */
    val size: Int? = null,
    /** 升级包校验码 */
    val checksum: String? = null,
    /** 本地创建时间 */
    val createdAtLocal: Long? = null,
    /** 创建时区 */
    val timeZone: Int? = null
)
