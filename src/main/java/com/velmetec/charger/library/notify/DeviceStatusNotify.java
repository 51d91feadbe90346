/*
 * Reports a connector's status on a device, with preparing and suspend codes as ints and a fault
 * code as a string. Every field is package-private, so classes in this package may set them
 * without the setters.
 */
package com.velmetec.charger.library.notify;

public class DeviceStatusNotify extends Notify {

    int status;
    String deviceNumber;
    int preparingCode;
    int suspendCode;
    int connectorNo;
    /**
     * The fault code is the only code held as a string, so it stays null rather than 0 when never
     * set.
     */
    String faultCode;

    public int getConnectorNo() {
        return connectorNo;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public int getPreparingCode() {
        return preparingCode;
    }

    public int getStatus() {
        return status;
    }

    public int getSuspendCode() {
        return suspendCode;
    }

    public void setConnectorNo(int connectorNo) {
        this.connectorNo = connectorNo;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setPreparingCode(int preparingCode) {
        this.preparingCode = preparingCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuspendCode(int suspendCode) {
        this.suspendCode = suspendCode;
    }
}
