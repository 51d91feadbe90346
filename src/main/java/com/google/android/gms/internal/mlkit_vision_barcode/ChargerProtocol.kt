package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * Whether the current charger speaks the new protocol: commands through the backend, outcomes
 * pushed back (else the charger's frames go through the SDK). Nothing in this code base tells it
 * from the charger, so it holds the backend's way unless set.
 */
object ChargerProtocol {
    @JvmField
    var newProtocol = true

    @JvmStatic
    fun isNew(): Boolean = newProtocol
}
