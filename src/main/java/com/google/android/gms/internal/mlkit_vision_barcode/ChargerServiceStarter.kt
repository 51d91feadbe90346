package com.google.android.gms.internal.mlkit_vision_barcode

import com.google.android.gms.internal.mlkit_vision_common.pa_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts the Bluetooth flow once its permissions are granted. */
object ChargerServiceStarter {
    /** The charger service connects the bound device by the current mode, nearby over Bluetooth too. */
    @JvmStatic
    fun start(scope: CoroutineScope): Job = scope.launch { pa_2.p(pa_2.j()) }
}
