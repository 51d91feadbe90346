package com.google.android.gms.internal.mlkit_vision_barcode

import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts the Bluetooth flow once its permissions are granted. */
object ChargerServiceStarter {
    /** The charger service connects the bound device by the current mode, nearby over Bluetooth too. */
    @JvmStatic
    fun start(scope: CoroutineScope): Job = scope.launch { AppGlobals.connectCharger(AppGlobals.app()) }
}
