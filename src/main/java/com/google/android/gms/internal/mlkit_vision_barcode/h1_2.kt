package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean

/** The charger being bound. */
object h1_2 {
    @JvmField var a: MyBluetoothDeviceBean? = null
}
