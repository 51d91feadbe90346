/*
 * Decodes a little-endian byte reply about a meter's Modbus link into fields that the getters
 * read. process reads result, modbus status and communication type, then one of two groups chosen
 * by that type, in the same layout as the rtu/tcp part of QueryElectricMeterConfigurationResponse.
 * Fields outside the chosen group keep their prior values.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class QueryElectricMeterModbusConfigurationResponse extends CDBleResponse {

    private int result;
    private int modbusStatus;
    private int communicateType;
    private int rtuAddress;
    private int rtuBaudRate;
    private int rtuDataBit;
    private int rtuCheckBit;
    private int rtuStopBit;
    /**
     * Raw little-endian int read from four bytes; it is not converted to a dotted form.
     */
    private int tcpAddress;
    private int tcpMaskAddress;
    private int tcpGatewayAddress;
    private int tcpPort;


    @Override
    public void process(String message) {

        // Under three bytes nothing is parsed and code keeps its earlier value.
        if (message.length() < 6) {
            return;
        }
        // Set only after the length check passes.
        this.code = 0;

        // Little-endian order applies to the baud rate, the tcp addresses and the port below.
        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(message));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.clear();

        this.result = ByteUtils.byte2Int(buffer.get());
        this.modbusStatus = ByteUtils.byte2Int(buffer.get());
        this.communicateType = ByteUtils.byte2Int(buffer.get());

        // Type 1 needs 8 more bytes after the three header bytes and type 2 needs 14, so a
        // six-character message covers only the header. A shorter body throws
        // BufferUnderflowException at the first read past the end. Any other type stops after the
        // header.
        if (communicateType == 1) {
            this.rtuAddress = ByteUtils.byte2Int(buffer.get());
            this.rtuBaudRate = buffer.getInt();
            this.rtuDataBit = ByteUtils.byte2Int(buffer.get());
            this.rtuCheckBit = ByteUtils.byte2Int(buffer.get());
            this.rtuStopBit = ByteUtils.byte2Int(buffer.get());
        } else if (communicateType == 2) {
            this.tcpAddress = buffer.getInt();
            this.tcpMaskAddress = buffer.getInt();
            this.tcpGatewayAddress = buffer.getInt();
            // Masking makes the port unsigned: bytes 90 1F give 8080, and FF FF give 65535 rather
            // than -1.
            this.tcpPort = buffer.getShort() & 0xFFFF;
        }

    }

    public int getResult() {
        return result;
    }

    public int getModbusStatus() {
        return modbusStatus;
    }

    public int getCommunicateType() {
        return communicateType;
    }

    public int getRtuAddress() {
        return rtuAddress;
    }

    public int getRtuBaudRate() {
        return rtuBaudRate;
    }

    public int getRtuDataBit() {
        return rtuDataBit;
    }

    public int getRtuCheckBit() {
        return rtuCheckBit;
    }

    public int getRtuStopBit() {
        return rtuStopBit;
    }

    public int getTcpAddress() {
        return tcpAddress;
    }

    public int getTcpMaskAddress() {
        return tcpMaskAddress;
    }

    public int getTcpGatewayAddress() {
        return tcpGatewayAddress;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    @Override
    public String toString() {
        return "QueryElectricMeterModbusConfigurationResponse{" +
                "result=" + result +
                ", modbusStatus=" + modbusStatus +
                ", communicateType=" + communicateType +
                ", rtuAddress=" + rtuAddress +
                ", rtuBaudRate=" + rtuBaudRate +
                ", rtuDataBit=" + rtuDataBit +
                ", rtuCheckBit=" + rtuCheckBit +
                ", rtuStopBit=" + rtuStopBit +
                ", tcpAddress=" + tcpAddress +
                ", tcpMaskAddress=" + tcpMaskAddress +
                ", tcpGatewayAddress=" + tcpGatewayAddress +
                ", tcpPort=" + tcpPort +
                '}';
    }
}
