package com.velmetec.charger.library.common;

/**
 * @Description: 枚举：传输方式
 */
public enum ConnectMode {
    //蓝牙模式
    BLE,
    //WebSocket 模式
    WEBSOCKET;
}
