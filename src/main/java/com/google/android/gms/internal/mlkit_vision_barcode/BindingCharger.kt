/*
 * One shared, mutable slot for a device bean; null until something assigns it.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean

/** The charger being bound. */
object BindingCharger {
    @JvmField var device: MyBluetoothDeviceBean? = null
}
