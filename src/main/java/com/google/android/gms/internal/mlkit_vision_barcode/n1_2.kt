package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * A start-up setting the charger SDK step sets (to 3).
 */
object n1_2 {
    @JvmField
    var a = 0
}
