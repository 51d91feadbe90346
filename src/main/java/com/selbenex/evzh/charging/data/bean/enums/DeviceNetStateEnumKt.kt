/*
 * Turns network-state integers from the API, BLE and local storage into DeviceNetStateEnum,
 * matching each source against its own code column, and tells whether a state is cellular.
 * Unmatched codes give NO_NET.
 */
@file:JvmName("DeviceNetStateEnumKt")

package com.selbenex.evzh.charging.data.bean.enums

/**
 * All cellular entries share apiType 1, so the API value 1 comes back as NET_4G. 2 gives NET_WIFI,
 * 3 gives NET_LAN, and 0 or any other value gives NO_NET.
 */
fun Int.apiNetState2Enum(): DeviceNetStateEnum {
    val netState = this
    return when(netState){
        DeviceNetStateEnum.NET_WIFI.apiType -> DeviceNetStateEnum.NET_WIFI
        DeviceNetStateEnum.NET_LAN.apiType -> DeviceNetStateEnum.NET_LAN
        DeviceNetStateEnum.NET_4G.apiType -> DeviceNetStateEnum.NET_4G
        else -> DeviceNetStateEnum.NO_NET
    }
}

fun Int.bleNetState2Enum(): DeviceNetStateEnum {
    val netState = this
    // toByte keeps only the low eight bits, so 257 compares as 1 and gives NET_WIFI.
    return when (netState.toByte()) {
        DeviceNetStateEnum.NET_WIFI.bleType -> DeviceNetStateEnum.NET_WIFI
        DeviceNetStateEnum.NET_LAN.bleType -> DeviceNetStateEnum.NET_LAN
        DeviceNetStateEnum.NET_2G_AND_3G.bleType -> DeviceNetStateEnum.NET_2G_AND_3G
        DeviceNetStateEnum.NET_4G.bleType -> DeviceNetStateEnum.NET_4G
        DeviceNetStateEnum.NET_5G.bleType -> DeviceNetStateEnum.NET_5G
        DeviceNetStateEnum.NET_6G.bleType -> DeviceNetStateEnum.NET_6G
        DeviceNetStateEnum.NET_7G.bleType -> DeviceNetStateEnum.NET_7G
        else -> DeviceNetStateEnum.NO_NET
    }
}

/**
 * Local codes 1 to 7 match one entry each; 0 and out-of-range values such as 8 give NO_NET.
 */
fun Int.localNetState2Enum(): DeviceNetStateEnum {
    val netState = this
    return when (netState) {
        DeviceNetStateEnum.NET_WIFI.localType -> DeviceNetStateEnum.NET_WIFI
        DeviceNetStateEnum.NET_LAN.localType -> DeviceNetStateEnum.NET_LAN
        DeviceNetStateEnum.NET_2G_AND_3G.localType -> DeviceNetStateEnum.NET_2G_AND_3G
        DeviceNetStateEnum.NET_4G.localType -> DeviceNetStateEnum.NET_4G
        DeviceNetStateEnum.NET_5G.localType -> DeviceNetStateEnum.NET_5G
        DeviceNetStateEnum.NET_6G.localType -> DeviceNetStateEnum.NET_6G
        DeviceNetStateEnum.NET_7G.localType -> DeviceNetStateEnum.NET_7G
        else -> DeviceNetStateEnum.NO_NET
    }
}

/**
 * 是否为蜂窝网络（2G/3G 至 7G）
 */
val DeviceNetStateEnum.isCellularNet: Boolean
    get() = this == DeviceNetStateEnum.NET_2G_AND_3G ||
            this == DeviceNetStateEnum.NET_4G ||
            this == DeviceNetStateEnum.NET_5G ||
            this == DeviceNetStateEnum.NET_6G ||
            this == DeviceNetStateEnum.NET_7G
