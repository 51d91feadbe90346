/*
 * Carries one charging-progress report for a connector on a device: total power, per-phase
 * currents and voltages, money spent, state of charge, temperature, duration and start time. It
 * extends Notify and holds data only, with one getter and setter per field and no checks on ranges
 * or units.
 */
package com.velmetec.charger.library.notify;

public class DeviceChargeStatusNotify extends Notify {

    /**
     * Fields declared without private, such as this one and totalMoney through startTime, can also
     * be read and written directly by other classes in this package, bypassing the setters.
     */
    double totalPower; // 总功率
    private double currentA; // 电流A
    private double currentB; // 电流B
    private double currentC; // 电流C
    private double voltageA; // 电压A
    private double voltageB; // 电压B
    private double voltageC; // 电压C
    /**
     * Money, charge percentage, temperature and duration are whole numbers, unlike the power,
     * current and voltage readings held as doubles.
     */
    int totalMoney; // 花费
    int soc; // 充电百分比
    int temperature; // 温度
    int duration; // 充电时长
    int connectorNo; // 枪号
    String startTime;  // 开始时间
    private String deviceNumber;

    public int getConnectorNo() {
        return connectorNo;
    }

    public double getCurrentA() {
        return currentA;
    }

    public double getCurrentB() {
        return currentB;
    }

    public double getCurrentC() {
        return currentC;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public int getDuration() {
        return duration;
    }

    public int getSoc() {
        return soc;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public double getTotalPower() {
        return totalPower;
    }

    public double getVoltageA() {
        return voltageA;
    }

    public double getVoltageB() {
        return voltageB;
    }

    public double getVoltageC() {
        return voltageC;
    }

    /**
     * Setters store values as given, so nothing clamps soc to a percentage range or rejects a
     * negative duration.
     */
    public void setConnectorNo(int connectorNo) {
        this.connectorNo = connectorNo;
    }

    public void setCurrentA(double currentA) {
        this.currentA = currentA;
    }

    public void setCurrentB(double currentB) {
        this.currentB = currentB;
    }

    public void setCurrentC(double currentC) {
        this.currentC = currentC;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalPower(double totalPower) {
        this.totalPower = totalPower;
    }

    public void setVoltageA(double voltageA) {
        this.voltageA = voltageA;
    }

    public void setVoltageB(double voltageB) {
        this.voltageB = voltageB;
    }

    public void setVoltageC(double voltageC) {
        this.voltageC = voltageC;
    }
}
