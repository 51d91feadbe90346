/*
 * Holds the string keys that FlowHelp register and post calls use to name event channels; a
 * listener only gets events posted under the identical string, so constants sharing a value
 * address one channel.
 */
package com.selbenex.evzh.charging.utils.flow

/**
 * <p> FlowBus事件key</p>
 */
object FlowKey {

    /**
     *隐私政策同意后开启应用
     */
    const val AGREE_GDPR = "agreeGdpr"

    /**
     * 首页设备连接状态变化
     */
    const val CONNECT_DEVICE_STATUS_CHANGE = "connectDeviceStateChange"

    /**
     * 网络状态
     */
    const val NETWORK_STATUS = "network_status"

    /**
     * 蓝牙开关状态 蓝牙监听发送
     */
    const val SYSTEM_BLUETOOTH_STATE = "system_bluetooth_state"

    /**
     * Gps开关状态 Gps监听发送
     */
    const val SYSTEM_GPS_STATE = "system_gps_state"

    /**
     * 获取充电数据信息
     */
    const val GET_CHARGING_DATA = "get_charging_data_info"

    /**
     * 蓝牙连接状态
     */
    const val SOCKET_STATUS = "socket_status"

    /**
     * 配对流程dialog关闭
     */
    const val DIALOG_CLOSE = "dialog_close"

    /**
     * H5 或者其它 删除订单
     */
    const val H5_ODER_DELETE: String = "order_delete "

    /**
     * 当前第几台设备发送
     */
    const val CURRENT_DEVICE_NUMBER = "currentDeviceNumber"

    /**
     * 设备最新连接状态
     */
    const val CONNECT_DEVICE_STATE = "connectDeviceState"

    /**
     * 设备最新状态
     */
    const val CONNECT_DEVICE_RESPONSE = "connectDeviceResponse"

   // flutter 未绑定设备
    const val FLUTTER_NO_BIND_DEVICE = "flutterNoBindDevice"
    /**
     * Device net, config and info keys use snake_case values; only the exact string counts, not
     * the constant name.
     */
    const val DEVICE_NET_STATUS = "device_net_status"
    const val DEVICE_OTHER_CONFIG = "device_other_config"
    const val DEVICE_CONFIG = "device_config"
    const val DEVICE_INFO = "device_info"

    /**
     * These values are capitalised; matching is by exact string, so case must agree on both sides.
     */
    const val NOTIFY_DEVICE_STATUS = "DeviceStatusNotify"
    const val NOTIFY_DEVICE_CHARGE_STATUS = "DeviceChargeStatusNotify"
    const val READ_STATUS_RESPONSE = "ReadStatusResponse"


    const val FLUTTER_SET_SCHEDULE_TIME = "flutterSetScheduleTime"
    const val FLUTTER_QUERY_SCHEDULE_TIME = "flutterQueryScheduleTime"
    const val FLUTTER_SET_CHARGE_MODE = "flutterSetChargeMode"
    /**
     * Holds the same string as FLUTTER_SET_SCHEDULE_TIME, so both constants name one channel and a
     * listener on either receives posts made with either.
     */
    const val FLUTTER_OPTION_SCHEDULE = "flutterSetScheduleTime"
    const val FLUTTER_OPTION_EASY_SCHEDULE = "flutterOptionEasySchedule"
    const val FLUTTER_QUERY_CHARGE_MODE = "flutterQueryChargeMode"

    /**
     * Changing any value here detaches code that registers or posts with the literal string
     * instead of the constant.
     */
    const val LOGIN_INFO = "loginInfo"
    const val PAGE_LIFE = "pageLife"
    const val SEARCH_FOUND_NEW_DEVICE = "search_found_new_device"
}
