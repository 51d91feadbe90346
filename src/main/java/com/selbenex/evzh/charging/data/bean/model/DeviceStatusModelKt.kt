/*
 * Builds a DeviceStatusModel from a status notification or a read-status response. For a
 * notification, the raw status is mapped through getNetPileState to a code and through
 * getNetPileStateString to a label. For a response, the code and status are copied unchanged, the
 * device number comes from the CDBleClient singleton, and the connector is 1.
 */
package com.selbenex.evzh.charging.data.bean.model

import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.notify.DeviceStatusNotify
import com.velmetec.charger.library.response.ReadStatusResponse
import com.selbenex.evzh.charging.data.bean.getNetPileState
import com.selbenex.evzh.charging.data.bean.getNetPileStateString

fun DeviceStatusNotify.toDeviceStatusModel(): DeviceStatusModel {
    val statusCode = getNetPileState(this.status).statusCode
    val netPileStateString = this.status.getNetPileStateString()
    return DeviceStatusModel(deviceNumber, connectorNo, statusCode, netPileStateString)
}

fun ReadStatusResponse.toDeviceStatusModel(): DeviceStatusModel {
    val deviceNumber = CDBleClient.getInstance().getmDeviceNumber()
    return DeviceStatusModel(deviceNumber, 1, this.statusCode, this.status)
}
