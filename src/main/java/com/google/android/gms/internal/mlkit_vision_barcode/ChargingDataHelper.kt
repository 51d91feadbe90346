package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity

/**
 * The stored charging data of a connector: a new row, and what the pushed readings say about it.
 * chargeDataType tells what the readings are: 1 live ones (a charge status), 2 those of a session
 * that is finishing, 0 none.
 */
object ChargingDataHelper {
    fun createChargingData(connectorNo: Int, deviceNumber: String, userId: Long) =
        DeviceChargingDataEntity(deviceNumber = deviceNumber, userId = userId, portNumber = connectorNo)

    /** Voltage on the second or third phase means a three-phase supply. */
    fun isThreePhase(voltageA: Double, voltageB: Double, voltageC: Double) = voltageB > 0 || voltageC > 0

    fun setFinishing(data: DeviceChargingDataEntity, finishing: Boolean) {
        data.chargeDataType = if (finishing) 2 else 0
    }
}
