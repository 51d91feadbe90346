/*
 * Holds smart meter and local load management settings as a mutable bean. It covers Modbus
 * connection details for RTU or TCP, the meter address, capacity and control limits, and master
 * mode with a slave count. It also carries an optional extra flag with raw bytes. Setters store
 * values as given and getters return them, except getModbusProtocolType, which derives its answer
 * from the modbus string. toString prints every field for logging, using Arrays.toString for the
 * byte array.
 */
package com.velmetec.charger.library.model;

import java.util.Arrays;

public class SmartMeter {
    private int enableSmartMeter;//是否启用智能电表
    private String modbus;//协议类型(RTU或TCP)
    /**
     * Written only by setModbusProtocolType and read only by toString; getModbusProtocolType
     * computes its value from modbus instead, so the printed value and the getter can differ.
     */
    private int modbusProtocolType;//协议类型(已经转换的值：RTU==0  TCP ==1)
    private int meterAddress;//电表地址
    //---RTU---
    private int modbusRTU;//识别码
    //---TCP---
    private String modbusTcpIpAddress;//IP地址
    private String modbusTcpSubnetMaskAddress;//子网掩码地址
    private String modbusTcpGetewayAddress;//网关地址
    /**
     * Stored as any int; the 1~65535 range in the comment is not checked.
     */
    private int modbusTcpPort;//端口号(1~65535)
    private int enableLocalLoadManagement;//是否启用本地负载管理(0:未开启；1:已开启)
    private int elecpricPowerCapacity;//电力容量
    private int controlLimit;//控制上限
    private int controlLower;//控制下限
    private int enableMasterMode;//是否开启主模式(0:未开启；1:已开启)
    private int slaveCount;//从机数量
    /**
     * Starts at -1 rather than 0, while extraBytes starts as null, and neither is checked against
     * the other.
     */
    private int extraFlag = -1;
    private byte[] extraBytes;

    public int getControlLimit() {
        return controlLimit;
    }

    public int getControlLower() {
        return controlLower;
    }

    public int getElecpricPowerCapacity() {
        return elecpricPowerCapacity;
    }

    public int getEnableLocalLoadManagement() {
        return enableLocalLoadManagement;
    }

    public int getEnableMasterMode() {
        return enableMasterMode;
    }

    public int getEnableSmartMeter() {
        return enableSmartMeter;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this object and
     * in toString.
     */
    public byte[] getExtraBytes() {
        return extraBytes;
    }

    public int getExtraFlag() {
        return extraFlag;
    }

    public int getMeterAddress() {
        return meterAddress;
    }

    public String getModbus() {
        return modbus;
    }

    public int getModbusProtocolType() {
        // Matching is exact and case-sensitive, and calling equals on the literal keeps a null
        // modbus from throwing. "RTU" gives 0, "TCP" gives 1, and null, "rtu" or any other text
        // also falls through to 0.
        if ("RTU".equals(modbus)) {
            return 0;
        } else if ("TCP".equals(modbus)) {
            return 1;
        }
        return 0;
    }

    public int getModbusRTU() {
        return modbusRTU;
    }

    public String getModbusTcpGetewayAddress() {
        return modbusTcpGetewayAddress;
    }

    public String getModbusTcpIpAddress() {
        return modbusTcpIpAddress;
    }

    public int getModbusTcpPort() {
        return modbusTcpPort;
    }

    public String getModbusTcpSubnetMaskAddress() {
        return modbusTcpSubnetMaskAddress;
    }

    public int getSlaveCount() {
        return slaveCount;
    }

    public void setControlLimit(int controlLimit) {
        this.controlLimit = controlLimit;
    }

    public void setControlLower(int controlLower) {
        this.controlLower = controlLower;
    }

    public void setElecpricPowerCapacity(int elecpricPowerCapacity) {
        this.elecpricPowerCapacity = elecpricPowerCapacity;
    }

    public void setEnableLocalLoadManagement(int enableLocalLoadManagement) {
        this.enableLocalLoadManagement = enableLocalLoadManagement;
    }

    public void setEnableMasterMode(int enableMasterMode) {
        this.enableMasterMode = enableMasterMode;
    }

    public void setEnableSmartMeter(int enableSmartMeter) {
        this.enableSmartMeter = enableSmartMeter;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later edits by the caller change
     * this object.
     */
    public void setExtraBytes(byte[] extraBytes) {
        this.extraBytes = extraBytes;
    }

    public void setExtraFlag(int extraFlag) {
        this.extraFlag = extraFlag;
    }

    public void setMeterAddress(int meterAddress) {
        this.meterAddress = meterAddress;
    }

    public void setModbus(String modbus) {
        this.modbus = modbus;
    }

    /**
     * Does not affect getModbusProtocolType, which reads modbus; to change that result, call
     * setModbus.
     */
    public void setModbusProtocolType(int modbusProtocolType) {
        this.modbusProtocolType = modbusProtocolType;
    }

    public void setModbusRTU(int modbusRTU) {
        this.modbusRTU = modbusRTU;
    }

    public void setModbusTcpGetewayAddress(String modbusTcpGetewayAddress) {
        this.modbusTcpGetewayAddress = modbusTcpGetewayAddress;
    }

    public void setModbusTcpIpAddress(String modbusTcpIpAddress) {
        this.modbusTcpIpAddress = modbusTcpIpAddress;
    }

    public void setModbusTcpPort(int modbusTcpPort) {
        this.modbusTcpPort = modbusTcpPort;
    }

    public void setModbusTcpSubnetMaskAddress(String modbusTcpSubnetMaskAddress) {
        this.modbusTcpSubnetMaskAddress = modbusTcpSubnetMaskAddress;
    }

    public void setSlaveCount(int slaveCount) {
        this.slaveCount = slaveCount;
    }

    @Override
    public String toString() {
        // A null extraBytes prints as null through Arrays.toString. modbus and the address strings
        // are quoted, so unset ones print as 'null'.
        return "SmartMeter{" +
                "enableSmartMeter=" + enableSmartMeter +
                ", modbus='" + modbus + '\'' +
                ", modbusProtocolType=" + modbusProtocolType +
                ", meterAddress=" + meterAddress +
                ", modbusRTU=" + modbusRTU +
                ", modbusTcpIpAddress='" + modbusTcpIpAddress + '\'' +
                ", modbusTcpSubnetMaskAddress='" + modbusTcpSubnetMaskAddress + '\'' +
                ", modbusTcpGetewayAddress='" + modbusTcpGetewayAddress + '\'' +
                ", modbusTcpPort=" + modbusTcpPort +
                ", enableLocalLoadManagement=" + enableLocalLoadManagement +
                ", elecpricPowerCapacity=" + elecpricPowerCapacity +
                ", controlLimit=" + controlLimit +
                ", controlLower=" + controlLower +
                ", enableMasterMode=" + enableMasterMode +
                ", slaveCount=" + slaveCount +
                ", extraFlag=" + extraFlag +
                ", extraBytes=" + Arrays.toString(extraBytes) +
                '}';
    }
}
