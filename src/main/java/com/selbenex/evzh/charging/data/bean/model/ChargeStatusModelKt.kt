/*
 * Turns two charger library types into the app's ChargeStatusModel: a pushed charge-status
 * notification and a read-status response. Notification readings on phases A/B/C map to L1/L2/L3,
 * and the phase line type is worked out from them. For a response, the device number is taken from
 * the CDBleClient singleton, the connector is fixed at 1, and the phase type and fault fields are
 * copied as given.
 */
package com.selbenex.evzh.charging.data.bean.model

import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.notify.DeviceChargeStatusNotify
import com.velmetec.charger.library.response.ReadStatusResponse

/**
 * The fault fields are not passed here, so ChargeStatusModel's default values apply to them.
 */
fun DeviceChargeStatusNotify.toChargeStatusModel(): ChargeStatusModel {
    // L2/L3 电压电流全为 0 时为 0，否则为 1
    val phaseLineType = if (voltageB + voltageC + currentB + currentC == 0.0) {
        0
    } else {
        1
    }
    return com.selbenex.evzh.charging.data.bean.model.ChargeStatusModel(
        deviceNumber = this.deviceNumber,
        connectorNo = this.connectorNo,
        chargeVoltage = this.voltageA,
        chargeCurrent = this.currentA,
        chargeDuration = this.duration,
        phaseLineType = phaseLineType,
        chargeVoltageL2 = this.voltageB,
        chargeCurrentL2 = this.currentB,
        chargeVoltageL3 = this.voltageC,
        chargeCurrentL3 = this.currentC,
    )
}

fun ReadStatusResponse.toChargeStatusModel(): ChargeStatusModel {
    // The device number comes from the client singleton, not from the response, so it is whichever
    // device the client currently holds.
    val deviceNumber = CDBleClient.getInstance().getmDeviceNumber()
    return com.selbenex.evzh.charging.data.bean.model.ChargeStatusModel(
        deviceNumber = deviceNumber,
        connectorNo = 1,
        chargeVoltage = this.chargeVoltage,
        chargeCurrent = this.chargeCurrent,
        chargeDuration = this.chargeDuration,
        phaseLineType = this.phaseLineType,
        chargeVoltageL2 = this.chargeVoltageL2,
        chargeCurrentL2 = this.chargeCurrentL2,
        chargeVoltageL3 = this.chargeVoltageL3,
        chargeCurrentL3 = this.chargeCurrentL3,
        faultCodes = this.faultCodes ?: "",
        faultCode = this.faultCode,
        faultDesc = this.faultDesc,
    )
}
