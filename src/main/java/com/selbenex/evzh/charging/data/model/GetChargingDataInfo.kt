/*
 * Models one charging snapshot for kotlinx.serialization: per-phase currents and voltages,
 * duration, electricity and status, with optional SOC, temperature and fault, suspend and
 * preparing codes.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * Only status lacks a default, so decoding input without it fails; every other absent field
 * becomes 0 or null.
 */
@Serializable
data class GetChargingDataInfo(

    /**
     * 当前电流(A)
     */
    val currentA: Int = 0,

    /**
     * 当前电流(B)
     */
    val currentB: Int = 0,

    /**
     * 当前电流(C)
     */
    val currentC: Int = 0,

    /**
     * 已充时长
     */
    val duration: Int = 0,

    /**
     * 已充电量
     */
    val electricity: Int = 0,

    /**
     * 电池SOC
     */
    val soc: Int? = null,

    /**
     * 状态
     */
    val status: Int,

    /**
     * 电压(A)
     */
    val voltageA: Int = 0,

    /**
     * 电压(B)
     */
    val voltageB: Int = 0,

    /**
     * 电压(C)
     */
    val voltageC: Int = 0,

    /**
     * 温度
     */
    val temperature: Int? = null,

    /**
     * 故障代码
     */
    val faultCode: String? = null,

    /**
     * 未充原因
     */
    val suspendCode: Int? = null,

    /**
     * 待充原因
     */
    val preparingCode: Int? = null,
)
