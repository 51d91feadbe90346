/*
 * Handles one scan hit from a device search. It drops results with no device, no name, or no "E"
 * in the name, then acts by the service's searchType. In AUTO or ONLY_BLE it connects only to the
 * current device. In SEARCH it forwards the hit to listeners and never connects.
 */
package com.selbenex.evzh.charging.service

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.text.TextUtils
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.search.SearchResult
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import kotlinx.coroutines.launch
import logging2.LogFacade
import scope.AppScope

internal class OnFoundedAction(
    private val result: SearchResult,
    private val service: VelmetecSDKService
) {

    operator fun invoke() {
        val device: BluetoothDevice = result.device ?: return
        if (TextUtils.isEmpty(result.name) && TextUtils.isEmpty(result.address)) return
        if (result.name.isNullOrEmpty() || result.name.contains("E").not())
            return

        when (service.searchType) {
            SearchType.ONLY_BLE,
            SearchType.AUTO -> {
                LogFacade.debug("processingSearchAndConnect: Device name=>${device.name}")
                // This compares the Bluetooth device's own name, not result.name, with the current
                // device number. The MAC passed on is also taken from the device.
                if (CurrentDevice.device?.deviceNumber == device.name) {
                    CDBleClient.getInstance().stopSearch()
                    // Arms the one-shot gate that ConnectProximityAction clears, so a second hit
                    // for the same device does not connect twice.
                    CurrentDevice.canSearch = true
                    AppScope.launch {
                        ConnectProximityAction(
                            service = service,
                            deviceNumber = device.name,
                            mac = device.address
                        ).invoke()
                    }

                }

            }

            SearchType.SEARCH -> {

                val bundle = Bundle().apply {
                    putString("deviceNumber", result.name)
                    putString("deviceAddress", result.address)
                }
                // Type 2 goes into the bundle under "type"; the name and address reach listeners
                // unchanged.
                service.postSearchFoundDevice(2, bundle)
            }
        }


    }
}
