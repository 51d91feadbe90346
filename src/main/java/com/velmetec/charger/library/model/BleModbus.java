/*
 * Mutable holder for Modbus settings: mode and type, a meter slave address, RTU fields and TCP
 * address fields. Besides plain getters and setters, it packs mode and type into one config int
 * with getModbusConfig and splits such an int back with processModbusMode and processModbusType.
 * The split methods only return values and leave the fields untouched, so a caller must pass their
 * results to the setters to update the object.
 */
package com.velmetec.charger.library.model;

public class BleModbus {

    private int modbusMode;
    private int modbusType;
    private int meterSlaveAddress;
    private int rtuIV;
    private int rtuCommunicationVerifyBit;
    private int rtuCommunicationStopBit;
    private String tcpIpAddress;
    private int tcpPort;
    private String tcpMaskAddress;
    private String tcpGateway;

    @Override
    public String toString() {
        return "BleModbus{" +
                "modbusMode=" + modbusMode +
                ", modbusType=" + modbusType +
                ", meterSlaveAddress=" + meterSlaveAddress +
                ", rtuIV=" + rtuIV +
                ", rtuCommunicationVerifyBit=" + rtuCommunicationVerifyBit +
                ", rtuCommunicationStopBit=" + rtuCommunicationStopBit +
                ", tcpIpAddress='" + tcpIpAddress + '\'' +
                ", tcpPort=" + tcpPort +
                ", tcpMaskAddress='" + tcpMaskAddress + '\'' +
                ", tcpGateway='" + tcpGateway + '\'' +
                '}';
    }

    public int getMeterSlaveAddress() {
        return meterSlaveAddress;
    }

    /**
     * Packs mode into the high nibble and type into the low nibble; for example, mode 2 and type 1
     * give (2 << 4) | 1 = 0x21 = 33.
     */
    public int getModbusConfig() {
        int modbusMode = this.modbusMode;
        // Out-of-range values are replaced by 0 only in the packed result, and the stored fields
        // keep what was set; for example, mode 5 with type 1 packs to 0x01.
        if (modbusMode < 0 || modbusMode > 2) {
            modbusMode = 0;
        }
        int modbusType = this.modbusType;
        if (modbusType < 0 || modbusType > 1) {
            modbusType = 0;
        }
        int arg = 0;
        arg = arg | (modbusMode << 4);
        arg = arg | modbusType;
        return arg;
    }

    /**
     * Reverses the mode packing: 33 >> 4 = 2, masked to four bits; it can return up to 15,
     * although getModbusConfig only packs 0 to 2.
     */
    public int processModbusMode(int modbusConfig) {
        return (modbusConfig >> 4) & 0x0F;
    }

    /**
     * Keeps the low four bits, so 33 & 0x0F = 1; it can return values above the range of 0 to 1
     * that getModbusConfig packs.
     */
    public int processModbusType(int modbusConfig) {
        return (modbusConfig & 0x0F);
    }

    public int getModbusMode() {
        return modbusMode;
    }

    public int getModbusType() {
        return modbusType;
    }

    public int getRtuCommunicationStopBit() {
        return rtuCommunicationStopBit;
    }

    public int getRtuCommunicationVerifyBit() {
        return rtuCommunicationVerifyBit;
    }

    public int getRtuIV() {
        return rtuIV;
    }

    public String getTcpGateway() {
        return tcpGateway;
    }

    public String getTcpIpAddress() {
        return tcpIpAddress;
    }

    public String getTcpMaskAddress() {
        return tcpMaskAddress;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public void setMeterSlaveAddress(int meterSlaveAddress) {
        this.meterSlaveAddress = meterSlaveAddress;
    }

    public void setModbusMode(int modbusMode) {
        this.modbusMode = modbusMode;
    }

    public void setModbusType(int modbusType) {
        this.modbusType = modbusType;
    }

    public void setRtuCommunicationStopBit(int rtuCommunicationStopBit) {
        this.rtuCommunicationStopBit = rtuCommunicationStopBit;
    }

    public void setRtuCommunicationVerifyBit(int rtuCommunicationVerifyBit) {
        this.rtuCommunicationVerifyBit = rtuCommunicationVerifyBit;
    }

    public void setRtuIV(int rtuIV) {
        this.rtuIV = rtuIV;
    }

    public void setTcpGateway(String tcpGateway) {
        this.tcpGateway = tcpGateway;
    }

    public void setTcpIpAddress(String tcpIpAddress) {
        this.tcpIpAddress = tcpIpAddress;
    }

    public void setTcpMaskAddress(String tcpMaskAddress) {
        this.tcpMaskAddress = tcpMaskAddress;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

}
