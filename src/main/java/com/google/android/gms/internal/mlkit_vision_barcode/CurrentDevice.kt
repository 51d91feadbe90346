package com.google.android.gms.internal.mlkit_vision_barcode

import com.selbenex.evzh.charging.data.database.DeviceEntity

/** The current device and its connection flags. */
object CurrentDevice {
    /** The current device. */
    @JvmField var device: DeviceEntity? = null
    /** The device is connected and ready. */
    @JvmField var connected = false
    /** Searching and connecting automatically is allowed (one-shot gate). */
    @JvmField var canSearch = true
    /** The device is online (the home page's connect state, from the network status). */
    @JvmField var online = false
}
