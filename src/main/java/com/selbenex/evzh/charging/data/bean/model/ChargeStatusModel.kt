/*
 * Holds one charging status reading for a device connector, with L2 and L3 voltage and current
 * beside the main pair, and fault fields that default to empty or zero.
 */
package com.selbenex.evzh.charging.data.bean.model

data class ChargeStatusModel(
        val deviceNumber: String,
        val connectorNo: Int,
        val chargeVoltage: Double,
        val chargeCurrent: Double,
        val chargeDuration: Int,
        val phaseLineType: Int,
        val chargeVoltageL2: Double,
        val chargeCurrentL2: Double,
        val chargeVoltageL3: Double,
        val chargeCurrentL3: Double,
        val faultCodes: String = "",
        val faultCode: Int = 0,
        val faultDesc: String = ""
)
