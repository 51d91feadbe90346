/*
 * Holds one per-channel reading inside CTStatusNotify's list: a transformer serial number, a
 * channel status and a current, all plain ints that read as 0 until set.
 */
package com.velmetec.charger.library.notify;

public class CTValue {

    /**
     * 互感器序号
     */
    private int serialNumber;

    /**
     * 通道状态
     */
    private int status;

    /**
     * 电流值
     */
    private int current;

    public int getCurrent() {
        return current;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
