/*
 * Holds one current-transformer status report for a device: its number and timestamp as strings,
 * three phase voltages, five on/off control flags, a charge mode and a list of per-channel CTValue
 * readings. It inherits the string field of Notify and has only plain getters and setters. Nothing
 * here checks value ranges, or checks the voltages against each other or against the list.
 */
package com.velmetec.charger.library.notify;

import java.util.List;

public class CTStatusNotify extends Notify {

    /**
     * 设备编号
     */
    private String deviceNumber;

    /**
     * 时间戳
     */
    private String timestamp;

    /**
     * 电压L1
     */
    private int voltageL1;

    /**
     * 电压L2
     */
    private int voltageL2;

    /**
     * 电压L3
     */
    private int voltageL3;

    /**
     * 是否光伏控制
     */
    private boolean isSolar;

    /**
     * 是否共享控制
     */
    private boolean isShare;

    /**
     * 是否漏电保护
     */
    private boolean isSafe;

    /**
     * 是否三相平衡
     */
    private boolean isBalance;

    /**
     * 是否加强模式
     */
    private boolean isBoost;

    /**
     * 互感器数值
     */
    private List<CTValue> CTList;

    /**
     * 充电模式
     */
    private int chargeMode;

    /**
     * Returns the very list passed to setCTList, not a copy, so changes made through either
     * reference are seen by both; it is null until set.
     */
    public List<CTValue> getCTList() {
        return CTList;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Voltages are whole numbers, and an unset value reads as 0.
     */
    public int getVoltageL1() {
        return voltageL1;
    }

    public int getVoltageL2() {
        return voltageL2;
    }

    public int getVoltageL3() {
        return voltageL3;
    }

    /**
     * The boolean accessors drop the is prefix of the field names, so under JavaBeans naming the
     * properties are balance, boost, safe, share and solar.
     */
    public boolean isBalance() {
        return isBalance;
    }

    public boolean isBoost() {
        return isBoost;
    }

    public boolean isSafe() {
        return isSafe;
    }

    public boolean isShare() {
        return isShare;
    }

    public boolean isSolar() {
        return isSolar;
    }

    public void setBalance(boolean balance) {
        isBalance = balance;
    }

    public void setBoost(boolean boost) {
        isBoost = boost;
    }

    public void setCTList(List<CTValue> CTList) {
        this.CTList = CTList;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setSafe(boolean safe) {
        isSafe = safe;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public void setSolar(boolean solar) {
        isSolar = solar;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVoltageL1(int voltageL1) {
        this.voltageL1 = voltageL1;
    }

    public void setVoltageL2(int voltageL2) {
        this.voltageL2 = voltageL2;
    }

    public void setVoltageL3(int voltageL3) {
        this.voltageL3 = voltageL3;
    }
}
