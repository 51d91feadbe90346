/*
 * Gives the configuration commands a name, a byte code and a description. Each code written in hex
 * here equals the decimal constant of the same name in CMD, for example 0xC1 is 193.
 */
package com.velmetec.charger.library;

/**
 *  CMD分为配置类和操作类的CMD，关于配置部分的CMD设置集中放在这里，关于用户操作的CMD设置放在CMD中
 */
public enum  ConfigurationCMDEnum {
    CHARGE_POINT_BASIC_INFORMATION(0xC1,"充电桩基础信息配置"),
    CHARGE_POINT_EMPLOY_INFORMATION(0xC2,"充电桩使用配置"),
    POWER_NETWORK_LAYER_CONFIGURATION(0xC3,"电网层配置"),
    ELECTRICAL_PROTECTION_SETTINGS(0xc4,"电气保护配置"),
    SOCKET_CONFIGURATION( 0xC5,"网络接口配置"),
    NETWORK_OF_LAN_CONFIGURATION(0xC6,"LAN配置"),
    NETWORK_OF_WIFI_CONFIGURATION(0xC7,"WIFI配置"),
    BLUETOOTH_DEVICE_INFORMATION(0xC8,"BLE配置"),
    NFC_DEVICE_SETTINGS(0xC9,"NFC配置"),
    GSM_CONFIGURATION(0xCF,"GSM配置"),
    /**
     * 0xBF is 191, which sits just below the 0xC1 to 0xC9 block.
     */
    GRID_NETWORK_CONFIGURATION(0xBF,"NET TYPE配置");

    /**
     * These fields are package-private and not final, so code in this package can read them and
     * reassign them.
     */
    int cmd;
    String cmdDesc;

    ConfigurationCMDEnum(int code,String description){
        this.cmd = code;
        this.cmdDesc = description;
    }




}
