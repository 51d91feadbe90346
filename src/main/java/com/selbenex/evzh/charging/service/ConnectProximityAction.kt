package com.selbenex.evzh.charging.service

import com.velmetec.charger.library.common.ConnectMode
import com.google.android.gms.internal.mlkit_vision_barcode.i1_2
import logging2.LogFacade

internal class ConnectProximityAction (
    private val service: VelmetecSDKService,
    private val deviceNumber: String,
    private val mac: String
) {

    /**
     * One-shot gate: callers set i1_2.b before launching this. It is cleared here, so a second
     * launch returns without connecting.
     */
    operator fun invoke() {
        LogFacade.debug("connectProximityDevice canSearch:${i1_2.b}")
        if (i1_2.b.not()) return
        i1_2.b = false
        service.connectDevice(
            deviceNumber = deviceNumber,
            mac = mac,
            connectMode = ConnectMode.BLE
        )
    }
}
