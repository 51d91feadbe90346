/*
 * Lists every message the web bridge understands, each pairing a BridgeModule with its action
 * string: eleven common, ten smart charging, one device and two order messages. All 24 action
 * strings are distinct, so the action alone identifies a constant.
 */
package com.selbenex.evzh.charging.utils.web

enum class BridgeMessage(val module: BridgeModule, val action: String) {
    UN_LOGIN(BridgeModule.COMMON, "unlogin"),
    SHOW_TOAST(BridgeModule.COMMON, "show_toast"),
    DIALOG_ALERT(BridgeModule.COMMON, "dialog_alert"),
    DIALOG_ALERT_MULTIPLE(BridgeModule.COMMON, "dialog_alert_multiple"),
    CLOSE(BridgeModule.COMMON, "close"),
    NETWORK_ERROR(BridgeModule.COMMON, "network_error"),
    UPDATE_TITLE(BridgeModule.COMMON, "update_title"),
    INIT_CONFIG(BridgeModule.COMMON, "init_config"),
    LOCAL_REFRESH(BridgeModule.COMMON, "local_refresh"),
    PAGE_HEIGHT(BridgeModule.COMMON, "page_height"),
    ROUTER(BridgeModule.COMMON, "router"),
    CHANGE_MODE(BridgeModule.SMART_CHARGING, "change_mode"),
    CHANGE_HOME_BALANCE(BridgeModule.SMART_CHARGING, "change_home_balance"),
    GO_CT(BridgeModule.SMART_CHARGING, "go_ct"),
    GO_HOME_BALANCE(BridgeModule.SMART_CHARGING, "go_home_balance"),
    GET_SOLAR_DETAIL(BridgeModule.SMART_CHARGING, "get_solar_detail"),
    GET_SOLAR_MONITOR(BridgeModule.SMART_CHARGING, "get_solar_monitor"),
    GET_DEVICE_STATUS(BridgeModule.SMART_CHARGING, "get_device_status"),
    /**
     * The action is activate, not get_activate, so lookups by string must use that exact value.
     */
    GET_ACTIVATE(BridgeModule.SMART_CHARGING, "activate"),
    SET_INVERTER_CAPACITY(BridgeModule.SMART_CHARGING, "set_inverter_capacity"),
    SMART_CHARGE_TYPE(BridgeModule.SMART_CHARGING, "smart_charge_type"),
    CHARGING_SWITCH(BridgeModule.DEVICE, "charging_switch"),
    ORDER_DELETE(BridgeModule.ORDER, "order_delete"),
    POST_ORDER_ID(BridgeModule.ORDER, "post_order_id")
}
