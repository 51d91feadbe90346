/*
 * Parses a smart-meter configuration reply into SmartMeter by walking a variable-length layout
 * with a running character offset. The enable flag comes first. Only when it equals 1 are the
 * Modbus protocol block, the local-load block and the optional extra bytes read, and each of these
 * depends on its own flag. A reply under two characters sets code to 1 and leaves smartMeter null.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.SmartMeter;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;

public final class QuerySmartMeterResponse extends CDBleResponse {

	private SmartMeter smartMeter;

	@Override
	public void process(String model) {
		if (model.length() < 2) {
			code = 1;
			return;
		}
		smartMeter = new SmartMeter();
		int enableSmartMeter = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(0, 2)));
		smartMeter.setEnableSmartMeter(enableSmartMeter);  //是否开启普通计量表

		if (enableSmartMeter == 1) {
			int protocolType = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(2, 4)));
			smartMeter.setModbusProtocolType(protocolType);
			if (protocolType == 0) smartMeter.setModbus("RTU");
			else if (protocolType == 1) smartMeter.setModbus("TCP");

			// count holds the character offset of the next field. The RTU block ends at 14:
			// enable, protocol and address bytes plus a 4-byte interval make 7 bytes.
			int count = 0;
			if (protocolType == 0) {  //modbus 协议RTU
				int address = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(4, 6)));
				smartMeter.setMeterAddress(address);  //电表地址
				int intervalTime = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(6, 14)));
				smartMeter.setModbusRTU(intervalTime);
				count = 14;
			} else if (protocolType == 1) {  //modbus 协议 TCP-IP
				byte[] bytes = ByteUtils.stringToBytes(model.substring(4, 12));
				StringBuilder ipAddress = new StringBuilder();
				ipAddress.append(ByteUtils.byte2Int(bytes[0])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[1])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[2])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[3]));
				smartMeter.setModbusTcpIpAddress(ipAddress.toString());

				bytes = ByteUtils.stringToBytes(model.substring(12, 20));
				ipAddress = new StringBuilder();
				ipAddress.append(ByteUtils.byte2Int(bytes[0])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[1])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[2])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[3]));
				smartMeter.setModbusTcpSubnetMaskAddress(ipAddress.toString());

				bytes = ByteUtils.stringToBytes(model.substring(20, 28));
				ipAddress = new StringBuilder();
				ipAddress.append(ByteUtils.byte2Int(bytes[0])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[1])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[2])).append(".");
				ipAddress.append(ByteUtils.byte2Int(bytes[3]));
				smartMeter.setModbusTcpGetewayAddress(ipAddress.toString());
				// The TCP layout is enable, protocol, three 4-byte addresses and a 2-byte port.
				// That makes 16 bytes, so the next field starts at character 32.
				count = 32;
				int port = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(28, 32)));
				smartMeter.setModbusTcpPort(port);
			}

			// Java evaluates the arguments left to right. The start index uses the old count, and
			// count += 2 both supplies the end index and moves the offset on by one byte. After
			// RTU this reads substring(14,16) and leaves count at 16.
			int enableLocalLoad = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(count, count += 2)));
			smartMeter.setEnableLocalLoadManagement(enableLocalLoad);

			if (enableLocalLoad == 1) {
				// Each 4-byte value moves count by 8. After RTU the offset goes 16→24→32→40, and
				// the master-mode flag then takes 40→42.
				int powerCapacity = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(count, count += 8)));
				smartMeter.setElecpricPowerCapacity(powerCapacity);
				int controlLimit = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(count, count += 8)));
				smartMeter.setControlLimit(controlLimit);  //控制上限
				int controlLower = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(count, count += 8)));
				smartMeter.setControlLower(controlLower);  //控制下限

				int isMasterMode = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(count, count += 2)));
				smartMeter.setEnableMasterMode(isMasterMode); //是否主控模式开关
				if (isMasterMode == 1) {
					// The slave count is present only in master mode, so every later offset moves
					// by two characters when it is present.
					int slaverNum = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(count, count += 2)));
					smartMeter.setSlaveCount(slaverNum);  //从机（设备）数量
				}
				// -1 means no extra-flag byte was found. If the reply ends before this byte,
				// substring throws, the catch logs the error, and the flag stays -1, so the
				// extra-data block is skipped.
				int extraFlag = -1;
				try {
					extraFlag = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(count, count += 2)));
				} catch (Exception e) {
					BluetoothLog.e(e);
				}
				smartMeter.setExtraFlag(extraFlag);
				if (extraFlag != -1 && extraFlag != 0) {
					// 附加数据：1字节长度 + 数据
					int extraByteLen = 2 * ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(count, count += 2)));
					byte[] extraByte = ByteUtils.stringToBytes(model.substring(count, count + extraByteLen));
					smartMeter.setExtraBytes(extraByte);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "QuerySmartMeterResponse{" +
				"smartMeter=" + smartMeter +
				", code=" + code +
				'}';
	}

	public SmartMeter getSmartMeter() {
		return smartMeter;
	}
}
