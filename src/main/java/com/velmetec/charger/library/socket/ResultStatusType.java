/*
 * Groups string constants naming charger operations, such as starting or stopping a transaction
 * and setting charge modes or the timezone. SocketHelper passes a result message's type text
 * through unchanged, so any comparison against these values must match exactly.
 */
package com.velmetec.charger.library.socket;

public class ResultStatusType {

    public static final String REMOTE_START_TRANSACTION = "RemoteStartTransaction";   // 开启充电

    public static final String REMOTE_STOP_TRANSACTION = "RemoteStopTransaction";    // 结束充电

    public static final String SET_TEMPORARY_CHARGE_MODE = "SetTemporaryChargeMode";  // 单次充电时间模式

    public static final String SET_CHARGING_MODE = "SetChargingMode";            // 设置充电模式

    public static final String SET_CHARGING_SCHEDULE_PROFILE = "SetChargingScheduleProfile";  // 设置分时间模式

    public static final String SET_ECONOMY_CHARGING_SCHEDULE_PROFILE = "SetEconomyChargingScheduleProfile"; // 经济模式

    public static final String SET_TIMEZONE = "SetTimezone";  // 设置时区
}
