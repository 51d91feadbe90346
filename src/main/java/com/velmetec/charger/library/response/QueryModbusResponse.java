/*
 * Parses a hex-text reply, two characters per byte, into a BleModbus holding the Modbus mode and
 * type plus either serial (RTU) settings or network (TCP) settings. process splits the first byte
 * into two nibbles. It then picks the RTU or TCP layout from the type, but only when enough
 * characters remain for that whole layout. getModbus returns null until process has seen at least
 * two characters, and code is set to 0 from that point on.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.BleModbus;
import com.velmetec.charger.library.utils.ByteUtils;

public final class QueryModbusResponse extends CDBleResponse {

	private BleModbus modbus;

	@Override
	public void process(String model) {
		if (model.length() < 2) {
			return;
		}

		code = 0;
		modbus = new BleModbus();
		// 首字节：高4位为模式，低4位为类型
		String byteString = ByteUtils.intToBitStr(ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(0, 2))));
		int modbusMode = ByteUtils.binaryToDecimal(byteString.substring(0, 4));
		int modbusType = ByteUtils.binaryToDecimal(byteString.substring(4));
		modbus.setModbusType(modbusType);
		modbus.setModbusMode(modbusMode);

		// RTU needs 8 bytes (16 characters): the header byte, 1 byte of slave address, 4 bytes of
		// IV, 1 verify byte and 1 stop byte. Any other type, or a shorter reply, leaves only mode
		// and type set.
		if (modbusType == 0 && model.length() >= 16) {  //RTU
			modbus.setMeterSlaveAddress(ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(2, 4))));
			modbus.setRtuIV(ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(4, 12))));
			modbus.setRtuCommunicationVerifyBit(ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(12, 14))));
			modbus.setRtuCommunicationStopBit(ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(14, 16))));
		} else if (modbusType == 1 && model.length() >= 30) {  //TCP
			byte[] bytes = ByteUtils.stringToBytes(model.substring(2, 10));
			StringBuilder ipAddress = new StringBuilder();
			ipAddress.append(ByteUtils.byte2Int(bytes[3])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[2])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[1])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[0]));
			modbus.setTcpIpAddress(ipAddress.toString());

			bytes = ByteUtils.stringToBytes(model.substring(10, 18));
			ipAddress = new StringBuilder();
			ipAddress.append(ByteUtils.byte2Int(bytes[3])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[2])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[1])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[0]));
			modbus.setTcpMaskAddress(ipAddress.toString());

			bytes = ByteUtils.stringToBytes(model.substring(18, 26));
			ipAddress = new StringBuilder();
			ipAddress.append(ByteUtils.byte2Int(bytes[3])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[2])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[1])).append(".");
			ipAddress.append(ByteUtils.byte2Int(bytes[0]));
			modbus.setTcpGateway(ipAddress.toString());

			int port = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(26, 30)));
			modbus.setTcpPort(port);
		}
	}

	@Override
	public String toString() {
		return "QueryModbusResponse{" +
				"modbus=" + modbus +
				", code=" + code +
				'}';
	}

	public BleModbus getModbus() {
		return modbus;
	}

}
