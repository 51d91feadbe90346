package com.selbenex.evzh.charging.data.bean.enums

/**
 * apiType 1 is shared by every cellular entry, so it cannot tell them apart.
 */
enum class DeviceNetStateEnum(val localType: Int, val bleType: Byte, val apiType: Int) {
    // 0:未知
    NO_NET(0, 0, 0),

    // 1:wifi
    NET_WIFI(1, 1, 2),

    // 2:以太网
    NET_LAN(2, 2, 3),

    // 3:2/3g网络
    NET_2G_AND_3G(3, 3, 1),

    // 4:4g网络
    NET_4G(4, 4, 1),

    // 5:5g网络
    NET_5G(5, 5, 1),

    // 6:6g网络
    NET_6G(6, 6, 1),

    // 7:7g网络
    NET_7G(7, 7, 1)
}
