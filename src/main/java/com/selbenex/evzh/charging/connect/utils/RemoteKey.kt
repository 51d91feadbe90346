/*
 * Enumerates seven remote commands, each pairing a command name string with a numeric command code
 * and a Chinese description, for example START_CHARGE with RemoteStartTransaction and code 180.
 */
package com.selbenex.evzh.charging.connect.utils

enum class RemoteKey(val keyName: String, val cmd: Int, val desc: String) {
    //设置时区
    TIMEZONE("SetTimezone", 176, "设置时区"),

    //设置充电模式
    SET_CHARGE_MODE("SetChargingMode", 179, "设置充电模式"),

    //设置预约充电
    SET_SCHEDULE("SetChargingScheduleProfile", 167, "设置预约充电"),

    //设置一键经济
    SET_ECONOMY("SetEconomyChargingScheduleProfile", 166, "设置一键经济"),

    //设置临时模式
    SET_TEMP_CHARGE_MODE("SetTemporaryChargeMode", 173, "设置临时模式"),

    //启动充电
    START_CHARGE("RemoteStartTransaction", 180, "远程启动充电"),

    //停止充电
    STOP_CHARGE("RemoteStopTransaction", 182, "远程停止充电");

    companion object
}
