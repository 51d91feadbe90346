package com.selbenex.evzh.charging.service

import com.velmetec.charger.library.common.ConnectMode
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import logging2.LogFacade

internal class ConnectProximityAction (
    private val service: VelmetecSDKService,
    private val deviceNumber: String,
    private val mac: String
) {

    /**
     * One-shot gate: callers set CurrentDevice.canSearch before launching this. It is cleared here, so a second
     * launch returns without connecting.
     */
    operator fun invoke() {
        LogFacade.debug("connectProximityDevice canSearch:${CurrentDevice.canSearch}")
        if (CurrentDevice.canSearch.not()) return
        CurrentDevice.canSearch = false
        service.connectDevice(
            deviceNumber = deviceNumber,
            mac = mac,
            connectMode = ConnectMode.BLE
        )
    }
}
