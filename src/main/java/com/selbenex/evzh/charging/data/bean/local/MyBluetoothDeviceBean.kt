/*
 * Holds a Bluetooth device's number and address; equals and hashCode both use exactly these two
 * fields, so equal instances collapse into one entry in sets and maps.
 */
package com.selbenex.evzh.charging.data.bean.local

class MyBluetoothDeviceBean(
        val deviceNumber: String,
        /**
         *  mac地址
         */
        val address: String
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyBluetoothDeviceBean

        if (deviceNumber != other.deviceNumber) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceNumber.hashCode()
        // The 31-multiplier combination keeps hashing consistent with equals.
        result = 31 * result + address.hashCode()
        return result
    }
}
