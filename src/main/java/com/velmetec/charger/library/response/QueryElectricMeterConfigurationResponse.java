/*
 * Decodes a little-endian byte reply that describes an electric meter's setup into fields that the
 * getters read. process converts the message with ByteUtils.stringToBytes and reads it in one
 * fixed order: result, configuration type, two length-prefixed UTF-8 strings, and a communication
 * type that chooses between the rtu and tcp groups. Only for configuration type 2 does it then
 * pass a length-prefixed parameter block to getParametersByteArray. Fields outside the chosen
 * branches keep their previous values.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.ElectricMeterConfigurationParameter;
import com.velmetec.charger.library.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class QueryElectricMeterConfigurationResponse extends CDBleResponse {

    private int result;

    /**
     * When this is 2, process also parses the trailing parameter block; otherwise
     * electricMeterConfigurationParameters keeps whatever it held.
     */
    private int configurationType;

    private String manufacturer;
    private String meterPN;
    private int communicateType;
    private int rtuAddress;
    private int rtuBaudRate;
    private int rtuDataBit;
    private int rtuCheckBit;
    private int rtuStopBit;
    /**
     * Stored as the raw little-endian int read from four bytes; no dotted address form is built
     * here.
     */
    private int tcpAddress;
    private int tcpMaskAddress;
    private int tcpGatewayAddress;
    private int tcpPort;

    /**
     * Null unless a reply with configuration type 2 has been processed on this object.
     */
    private ElectricMeterConfigurationParameter electricMeterConfigurationParameters;

    /**
     * Reads one length byte, copies that many bytes into a separate buffer and parses the
     * parameters from it, so nothing beyond the block is consumed. The reads take 36 bytes in all:
     * two single bytes, then voltage 3+6, current 3+6, power 3+8 and energy 3+2. A length below 36
     * therefore makes a later get throw BufferUnderflowException.
     */
    private ElectricMeterConfigurationParameter getParametersByteArray(ByteBuffer byteBuffer) {
        int length = ByteUtils.byte2Int(byteBuffer.get());
        byte[] bytes = new byte[length];
        byteBuffer.get(bytes, 0, length);
        ByteBuffer byteBuffer1 = ByteBuffer.wrap(bytes);
        // Little-endian order means bytes E8 03 give a short of 1000; the two-byte values reach
        // the setters as signed shorts.
        byteBuffer1.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer1.clear();

        ElectricMeterConfigurationParameter parameter = new ElectricMeterConfigurationParameter();

        parameter.setReadCmd(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setPhaseNumber(ByteUtils.byte2Int(byteBuffer1.get()));

        parameter.setV_Data_Type(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setV_REG_Accuracy(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setV_REG_Unit(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setV_L1_N(byteBuffer1.getShort());
        parameter.setV_L2_N(byteBuffer1.getShort());
        parameter.setV_L3_N(byteBuffer1.getShort());

        parameter.setC_Data_Type(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setC_REG_Accuracy(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setL_REG_Unit(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setC_L1(byteBuffer1.getShort());
        parameter.setC_L2(byteBuffer1.getShort());
        parameter.setC_L3(byteBuffer1.getShort());

        parameter.setP_Data_Type(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setP_REG_Accuracy(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setP_REG_Unit(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setP_Total(byteBuffer1.getShort());
        parameter.setP_L1(byteBuffer1.getShort());
        parameter.setP_L2(byteBuffer1.getShort());
        parameter.setP_L3(byteBuffer1.getShort());

        parameter.setE_Data_Type(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setE_REG_Accuracy(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setE_REG_Unit(ByteUtils.byte2Int(byteBuffer1.get()));
        parameter.setE_Total(byteBuffer1.getShort());

        return parameter;
    }

    @Override
    public void process(String message) {

        // Only a message shorter than two characters is rejected; code is then left untouched and
        // every field keeps its prior value.
        if (message.length() < 2) {
            return;
        }
        this.code = 0;

        // Little-endian order governs every getInt and getShort below.
        ByteBuffer buffer = ByteBuffer.wrap(ByteUtils.stringToBytes(message));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.clear();

        int b0 = ByteUtils.byte2Int(buffer.get());
        this.result = b0;
        this.configurationType = ByteUtils.byte2Int(buffer.get());

        int length;
        // Each string is one length byte followed by that many UTF-8 bytes; a length of 0 gives an
        // empty string rather than null.
        length = ByteUtils.byte2Int(buffer.get());
        byte[] bytes = new byte[length];
        buffer.get(bytes, 0, length);
        this.manufacturer = new String(bytes, Charset.forName("UTF-8"));

        length = ByteUtils.byte2Int(buffer.get());
        bytes = new byte[length];
        buffer.get(bytes, 0, length);
        this.meterPN = new String(bytes, Charset.forName("UTF-8"));

        this.communicateType = ByteUtils.byte2Int(buffer.get());
        // Type 1 consumes 8 bytes (address, four-byte baud rate, data, check and stop bits) and
        // type 2 consumes 14. Any other value reads nothing here, so the parameter block starts
        // right after the type byte. Baud bytes 80 25 00 00 give 0x2580 = 9600.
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
            // The mask turns the signed short into 0..65535, so bytes FF FF give 65535 instead of
            // -1.
            this.tcpPort = buffer.getShort() & 0xFFFF;
        }
        if (configurationType == 2) {
            // slice starts at the current position, so the block is read right after the
            // communication fields, and its reads do not move buffer.
            this.electricMeterConfigurationParameters = getParametersByteArray(buffer.slice());
        }

    }

    public int getResult() {
        return result;
    }

    public int getConfigurationType() {
        return configurationType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMeterPN() {
        return meterPN;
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

    public ElectricMeterConfigurationParameter getElectricMeterConfigurationParameters() {
        return electricMeterConfigurationParameters;
    }

    @Override
    public String toString() {
        return "QueryElectricMeterConfigurationResponse{" +
                "result=" + result +
                ", configurationType=" + configurationType +
                ", manufacturer='" + manufacturer + '\'' +
                ", meterPN='" + meterPN + '\'' +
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
                ", electricMeterConfigurationParameters=" + electricMeterConfigurationParameters +
                '}';
    }
}
