/*
 * Builds the payload of each outgoing charger request as a byte array and hands it, together with
 * a fixed numeric command code, to the inherited wrap method, returning whatever wrap returns.
 * Fixed-width bodies are laid out at explicit offsets in a preallocated array with
 * ByteUtils.fillBytes. Variable-length bodies are appended to a ByteArrayOutputStream. The class
 * declares no fields, and none of the methods reads its RequestParameter argument. Several
 * builders catch exceptions, log or print them and return null instead of a wrapped message, so
 * callers must handle a null result.
 */
package com.velmetec.charger.library.request.impl;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.model.BleLED;
import com.velmetec.charger.library.model.BleModbus;
import com.velmetec.charger.library.model.CostEffectiveTimeRange;
import com.velmetec.charger.library.model.LoraParameter;
import com.velmetec.charger.library.model.PowerControl;
import com.velmetec.charger.library.model.ScheduledChargeTimeRange;
import com.velmetec.charger.library.request.common.AbstractRequest;
import com.velmetec.charger.library.request.common.RequestParameter;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.DateUtils;
import com.velmetec.charger.library.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

/**
 * Each override maps one operation to its command code and payload layout; query operations that
 * need no body pass null or an empty array to wrap.
 */
public class RequestNormalBody extends AbstractRequest {


    /**
     * Lays out a 17-byte upgrade announcement: byte 0 is zero, bytes 1 to 3 come from the dotted
     * version in newFile, bytes 4 to 7 hold the length of the file at filePath, bytes 8 to 11 are
     * filled from the hex text in verifyNo, and bytes 12 to 16 carry the fixed values 128 (four
     * bytes) and 4 (one byte).
     */
    @Override
    public byte[] buildRemoteUpgradeRequestBody(RequestParameter requestParameter, String newFile, String verifyNo, String filePath) {
        byte[] data = new byte[17];
        ByteUtils.fillBytes(data, 0, 0, 1);
        String[] newParts = newFile.split("\\.");
        if (newParts != null && newParts.length == 3) {
            a_2.w(newParts[2], data, 1, 1);
            a_2.w(newParts[1], data, 2, 1);
            a_2.w(newParts[0], data, 3, 1);
        } else {
            ByteUtils.fillBytes(data, 1, 7, 1);
            ByteUtils.fillBytes(data, 2, 0, 1);
            ByteUtils.fillBytes(data, 3, 1, 1);
        }
        // The length is read from the file when the body is built, so a file changed afterwards no
        // longer matches this message.
        ByteUtils.fillBytes(data, 4, FileUtil.getFileLength(filePath), 4);
        ByteUtils.hexStringToBytes(data, 8, verifyNo, 4);
        ByteUtils.fillBytes(data, 12, 128, 4);
        ByteUtils.fillBytes(data, 16, 4, 1);

        // 生成消息体
        return wrap(185, data);
    }

    /**
     * Same 17-byte layout as buildRemoteUpgradeRequestBody, except that byte 0 carries the
     * caller's type instead of zero and the result is wrapped with command 190 instead of 185.
     */
    @Override
    public byte[] buildRemoteUpgradeTypeRequestBody(RequestParameter requestParameter, int type, String newFile, String verifyNo, String filePath) {
        byte[] data = new byte[17];
        ByteUtils.fillBytes(data, 0, type, 1);
        String[] newParts = newFile.split("\\.");
        if (newParts != null && newParts.length == 3) {
            a_2.w(newParts[2], data, 1, 1);
            a_2.w(newParts[1], data, 2, 1);
            a_2.w(newParts[0], data, 3, 1);
        } else {
            ByteUtils.fillBytes(data, 1, 7, 1);
            ByteUtils.fillBytes(data, 2, 0, 1);
            ByteUtils.fillBytes(data, 3, 1, 1);
        }
        ByteUtils.fillBytes(data, 4, FileUtil.getFileLength(filePath), 4);
        ByteUtils.hexStringToBytes(data, 8, verifyNo, 4);
        ByteUtils.fillBytes(data, 12, 128, 4);
        ByteUtils.fillBytes(data, 16, 4, 1);
        return wrap(190, data);
    }

    /**
     * Mode is checked before type: mode 2 sends only the configuration byte. Otherwise type 0 (the
     * 485 case) sends 8 bytes and type 1 (TCP/IP) sends 15. Any other type sends an empty payload
     * under the same command 232.
     */
    @Override
    public byte[] buildSetModbusRequestBody(RequestParameter requestParameter, BleModbus bleModbus) {
        if (bleModbus.getModbusMode() == 2) {
            byte[] data = new byte[1];
            ByteUtils.fillBytes(data, 0, bleModbus.getModbusConfig(), 1);
            return wrap(232, data);
        }
        if (bleModbus.getModbusType() == 0) {
            // 485
            byte[] data = new byte[8];
            ByteUtils.fillBytes(data, 0, bleModbus.getModbusConfig(), 1);
            ByteUtils.fillBytes(data, 1, bleModbus.getMeterSlaveAddress(), 1);
            // The RTU field spans bytes 2 to 5; the verify bit and the stop bit take one byte each
            // after it.
            ByteUtils.fillBytes(data, 2, bleModbus.getRtuIV(), 4);
            ByteUtils.fillBytes(data, 6, bleModbus.getRtuCommunicationVerifyBit(), 1);
            ByteUtils.fillBytes(data, 7, bleModbus.getRtuCommunicationStopBit(), 1);
            return wrap(232, data);
        } else if (bleModbus.getModbusType() == 1) {
            // tcp/ip
            byte[] data = new byte[15];
            ByteUtils.fillBytes(data, 0, bleModbus.getModbusConfig(), 1);
            String[] addressParts = bleModbus.getTcpIpAddress().split("\\.");
            a_2.w(addressParts[3], data, 1, 1);
            a_2.w(addressParts[2], data, 2, 1);
            a_2.w(addressParts[1], data, 3, 1);
            ByteUtils.fillBytes(data, 4, Integer.valueOf(addressParts[0]), 1);
            // The mask fills bytes 5 to 8 in the same reversed order as the address.
            String[] maskParts = bleModbus.getTcpMaskAddress().split("\\.");
            a_2.w(maskParts[3], data, 5, 1);
            a_2.w(maskParts[2], data, 6, 1);
            a_2.w(maskParts[1], data, 7, 1);
            ByteUtils.fillBytes(data, 8, Integer.valueOf(maskParts[0]), 1);
            // The gateway fills bytes 9 to 12, again reversed.
            String[] gatewayParts = bleModbus.getTcpGateway().split("\\.");
            a_2.w(gatewayParts[3], data, 9, 1);
            a_2.w(gatewayParts[2], data, 10, 1);
            a_2.w(gatewayParts[1], data, 11, 1);
            ByteUtils.fillBytes(data, 12, Integer.valueOf(gatewayParts[0]), 1);
            // The port takes the last two of the 15 bytes.
            ByteUtils.fillBytes(data, 13, bleModbus.getTcpPort(), 2);
            return wrap(232, data);
        }
        return wrap(232, new byte[0]);
    }

    @Override
    public byte[] buildActiveAddCardRequestBody(RequestParameter requestParameter, int activeTime) {
        // Four-byte activation time under command 208.
        byte[] data = new byte[4];
        ByteUtils.fillBytes(data, 0, activeTime, 4);
        return wrap(208, data);
    }

    @Override
    public byte[] buildCEAuthenticationRequestBody(RequestParameter requestParameter, int value) {
        // Two-byte payload: the value in byte 0 and a constant zero in byte 1.
        byte[] data = new byte[2];
        ByteUtils.fillBytes(data, 0, value, 1);
        ByteUtils.fillBytes(data, 1, 0, 1);
        return wrap(206, data);
    }

    @Override
    public byte[] buildChangeNetModeRequestBody(RequestParameter requestParameter, int value) {
        byte[] data = new byte[1];
        ByteUtils.fillBytes(data, 0, value, 1);
        return wrap(212, data);
    }

    @Override
    public byte[] buildCheckNetworkStatusRequestBody(RequestParameter requestParameter) {
        // Query with no body; the other no-argument query builders below follow the same pattern
        // and differ only in their command code.
        return wrap(211, null);
    }

    @Override
    public byte[] buildConfigurationWifiNetworkRequestBody(RequestParameter requestParameter, String ssid, String password) {
        try {
            // Field sizes come from the UTF-8 byte arrays rather than the string lengths, so
            // multi-byte characters get their full width.
            byte[] ssidBytes = ssid.getBytes("UTF-8");
            byte[] passwordBytes = password.getBytes("UTF-8");
            // Layout is 0x02, the SSID bytes, 0x0a, the password bytes, then 0x03. For SSID "home"
            // and password "abc12345", the array is 3 + 4 + 8 = 15 bytes, with 0x0a at index 5 and
            // 0x03 at index 14.
            byte[] data = new byte[3 + ssidBytes.length + passwordBytes.length];
            data[0] = 0x02;
            System.arraycopy(ssidBytes, 0, data, 1, ssidBytes.length);
            data[ssidBytes.length + 1] = 0x0a;
            System.arraycopy(passwordBytes, 0, data, ssidBytes.length + 2, passwordBytes.length);
            data[data.length - 1] = 0x03;
            // 生成消息体
            return wrap(210, data);
        } catch (UnsupportedEncodingException e) {
            // If the encoding lookup fails, the exception is logged and null is returned in place
            // of a message.
            BluetoothLog.e(e);
        }
        return null;
    }

    @Override
    public byte[] buildConfigureCostEffectiveRequestBody(RequestParameter requestParameter, byte enable, List<CostEffectiveTimeRange> timeRanges) {
        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            array.write(enable);
            if (enable == 0x01 && timeRanges != null) {
                // ByteArrayOutputStream.write(int) keeps only the low eight bits, so the count,
                // weekdays and limit are one byte each, and a list of 256 ranges would be counted
                // as 0.
                array.write(timeRanges.size());
                for (int i = 0; i < timeRanges.size(); i++) {
                    CostEffectiveTimeRange timeRange = timeRanges.get(i);
                    // Each range record is: enable flag, cross-over flag, weekdays, the from and
                    // to values as the arrays returned by ByteUtils.fromInt, then the limit.
                    array.write(timeRange.isEnable() ? 1 : 0);
                    array.write(timeRange.isAcrossOver() ? 1 : 0);
                    array.write(timeRange.getWeekdays());
                    array.write(ByteUtils.fromInt(timeRange.getFrom()));
                    array.write(ByteUtils.fromInt(timeRange.getTo()));
                    array.write(timeRange.getLimit());
                }
            }
            // write(byte[]) is declared to throw IOException, which the try block covers. Any
            // exception, including a null element in the list, is printed, and null is returned.
            return wrap(166, array.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] buildDeleteCardRequestBody(RequestParameter requestParameter, String rfid) {
        // The RFID field is fixed at 16 bytes. It is zeroed first, then rfid is written from
        // offset 0, so a shorter ID leaves zero padding at the end.
        byte[] data = new byte[16];
        ByteUtils.fillBytes(data, 0, 0, 16);
        ByteUtils.fillBytes(data, 0, rfid);
        // 生成消息体
        return wrap(130, data);
    }

    /**
     * Sends one block of the upgrade file per call; position and count are passed to
     * FileUtil.getBlock to select the block, so the caller walks the file with repeated calls.
     */
    @Override
    public byte[] buildDownloadUpgradePackageBody(RequestParameter requestParameter, int position, int count, String filePath) {
        // 准备升级文件的某块数据及相关参数
        byte[] upgradeFileBlock = FileUtil.getBlock(FileUtil.getUploadFile(filePath), position, count);
        // 生成消息体(8字节(校验码：4字节, 长度：4字节) + N字节(升级文件内容))
        byte[] data = new byte[8 + upgradeFileBlock.length];
        // 校验码（4字节）
        ByteUtils.hexStringToBytes(data, 0, getCheckSum(upgradeFileBlock).toUpperCase(), 4);
        // 长度（4字节）
        ByteUtils.fillBytes(data, 4, upgradeFileBlock.length, 4);
        // For a 128-byte block, the payload is 136 bytes: four checksum bytes computed over that
        // block alone, four length bytes holding 128, then the block itself from index 8.
        System.arraycopy(upgradeFileBlock, 0, data, 8, upgradeFileBlock.length);
        // 生成消息体
        return wrap(186, data);
    }

    @Override
    public byte[] buildForceUnlockRequestBody(RequestParameter requestParameter) {
        // Command 209 with no body.
        return wrap(209, null);
    }

    @Override
    public byte[] buildHistoryChargeRecordRequestBody(RequestParameter requestParameter, int index) {
        // Three bytes: a zero command type, then a two-byte record index.
        byte[] data = new byte[3];
        // 命令类型(1字节)
        ByteUtils.fillBytes(data, 0, 0, 1);
        // 命令内容(2字节 id)
        if (index >= 0 && index < 0xffff) {
            // Only indexes 0 to 0xfffe are sent as given; negative values and anything from 0xffff
            // up, such as 70000, are replaced by 0.
            ByteUtils.fillBytes(data, 1, index, 2);
        } else {
            ByteUtils.fillBytes(data, 1, 0, 2);
        }
        // 生成消息体并反馈
        return wrap(183, data);
    }

    @Override
    public byte[] buildPowerControlRequestBody(RequestParameter requestParameter, PowerControl powerControl) {
        // Port, then output current, one byte each (low eight bits through write(int)); write(int)
        // declares no checked exception, so no try block surrounds it.
        ByteArrayOutputStream array = new ByteArrayOutputStream();
        array.write(powerControl.getPort());
        array.write(powerControl.getOutputCurrent());
        return wrap(192, array.toByteArray());
    }

    @Override
    public byte[] buildQueryCardRequestBody(RequestParameter requestParameter) {
        return wrap(225, null);
    }

    @Override
    public byte[] buildQueryChargeModeRequestBody(RequestParameter requestParameter) {
        return wrap(230, null);
    }

    @Override
    public byte[] buildQueryChargerConfigurationRequestBody(RequestParameter requestParameter, int defaultConfigType) {
        // The second element returned by ByteUtils.fromInt goes to byte 0 and the first to byte 1,
        // reversing the order fromInt returns them in.
        byte[] data = new byte[2];
        byte[] res = ByteUtils.fromInt(defaultConfigType);
        ByteUtils.fillBytes(data, 0, res[1], 1);
        ByteUtils.fillBytes(data, 1, res[0], 1);
        return wrap(240, data);
    }

    @Override
    public byte[] buildQueryDeviceConfigCapacitateRequestBody(RequestParameter requestParameter) {
        return wrap(221, null);
    }

    @Override
    public byte[] buildQueryDeviceNetConfigRequestBody(RequestParameter requestParameter) {
        return wrap(219, null);
    }

    @Override
    public byte[] buildQueryEnergyMeterRequestBody(RequestParameter requestParameter) {
        return wrap(237, null);
    }

    @Override
    public byte[] buildQueryFamilyConfigRequestBody(RequestParameter requestParameter) {
        return wrap(169, null);
    }

    @Override
    public byte[] buildQueryFourGModuleParamRequestBody(RequestParameter requestParameter) {
        return wrap(223, null);
    }

    @Override
    public byte[] buildQueryHomeBalanceRequestBody(RequestParameter requestParameter) {
        return wrap(172, new byte[0]);
    }

    @Override
    public byte[] buildQueryIMEIRequestBody(RequestParameter requestParameter) {
        return wrap(249, null);
    }

    @Override
    public byte[] buildQueryLEDRequestBody(RequestParameter requestParameter) {
        return wrap(129, null);
    }

    @Override
    public byte[] buildQueryLockConfigRequestBody(RequestParameter requestParameter, int lockType) {
        // The lock type as a single byte under command 235.
        byte[] data = new byte[1];
        ByteUtils.fillBytes(data, 0, lockType, 1);
        return wrap(235, data);
    }

    @Override
    public byte[] buildQueryLogInfoRequestBody(RequestParameter requestParameter) {
        return wrap(188, null);
    }

    @Override
    public byte[] buildQueryLogListRequestBody(RequestParameter requestParameter, int indexNo, int startNo) {
        // indexNo as four bytes, followed by startNo as one.
        byte[] data = new byte[5];
        ByteUtils.fillBytes(data, 0, indexNo, 4);
        ByteUtils.fillBytes(data, 4, startNo, 1);
        return wrap(189, data);
    }

    @Override
    public byte[] buildQueryLoraParameterRequestBody(RequestParameter requestParameter) {
        return wrap(132, null);
    }

    @Override
    public byte[] buildQueryModbusRequestBody(RequestParameter requestParameter) {
        return wrap(233, new byte[0]);
    }

    @Override
    public byte[] buildQueryPowerPercentRequestBody(RequestParameter requestParameter) {
        return wrap(224, null);
    }

    @Override
    public byte[] buildQuerySysInfoRequestBody(RequestParameter requestParameter) {
        return wrap(177, null);
    }

    @Override
    public byte[] buildQueryTempSmartModeRequestBody(RequestParameter requestParameter, int channel) {
        // The channel as a single byte under command 174.
        byte[] data = new byte[1];
        ByteUtils.fillBytes(data, 0, channel, 1);
        return wrap(174, data);
    }

    @Override
    public byte[] buildQueryWifiInfoRequestBody(RequestParameter requestParameter) {
        return wrap(228, null);
    }

    @Override
    public byte[] buildReadCtStateRequestBody(RequestParameter requestParameter, byte type) {
        // The type byte is copied as is under command 170.
        byte[] data = new byte[1];
        ByteUtils.fillBytes(data, 0, type, 1);
        return wrap(170, data);
    }

    @Override
    public byte[] buildReadStatusRequestBody(RequestParameter requestParameter, int point) {
        // The charging point as a single byte under command 181.
        byte[] data = new byte[1];
        ByteUtils.fillBytes(data, 0, point, 1);
        return wrap(181, data);
    }

    @Override
    public byte[] buildResetChargerPointRequestBody(RequestParameter parameter, int type, int point) {
        try {
            // Type, then point, one byte each; any exception is logged and null returned.
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            array.write(type);
            array.write(point);
            return wrap(250, array.toByteArray());
        } catch (Exception e) {
            BluetoothLog.e(e);
        }
        return null;
    }

    /**
     * Same layout and rules as buildConfigureCostEffectiveRequestBody, built from
     * ScheduledChargeTimeRange items and wrapped with command 167.
     */
    @Override
    public byte[] buildScheduledChargeRequestBody(RequestParameter parameter, byte enable, List<ScheduledChargeTimeRange> timeRanges) {
        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            array.write(enable);
            if (enable == 0x01 && timeRanges != null) {
                array.write(timeRanges.size());
                for (int i = 0; i < timeRanges.size(); i++) {
                    ScheduledChargeTimeRange timeRange = timeRanges.get(i);
                    array.write(timeRange.isEnable() ? 1 : 0);
                    array.write(timeRange.isAcrossOver() ? 1 : 0);
                    array.write(timeRange.getWeekdays());
                    array.write(ByteUtils.fromInt(timeRange.getFrom()));
                    array.write(ByteUtils.fromInt(timeRange.getTo()));
                    array.write(timeRange.getLimit());
                }
            }
            return wrap(167, array.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] buildSetChargeModeRequestBody(RequestParameter requestParameter, int mode) {
        // The mode as a single byte under command 179.
        byte[] data = new byte[1];
        ByteUtils.fillBytes(data, 0, mode, 1);
        return wrap(179, data);
    }

    @Override
    public byte[] buildSetCtConfigRequestBody(RequestParameter requestParameter, List<Byte> ct) {
        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            if (ct != null) {
                array.write(ct.size());
                for (int i = 0; i < ct.size(); i++) {
                    array.write(ct.get(i).byteValue());
                }
            }
            return wrap(175, array.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] buildSetDeviceConfigCapacitateRequestBody(RequestParameter parameter, int bit) {
        // The bit value in byte 0 and a constant zero in byte 1, under command 220.
        byte[] data = new byte[2];
        ByteUtils.fillBytes(data, 0, bit, 1);
        ByteUtils.fillBytes(data, 1, 0, 1);
        return wrap(220, data);
    }

    @Override
    public byte[] buildSetEnergyMeterRequestBody(RequestParameter requestParameter, int position, int isMaster, int positiveValue) {
        // Position, master flag and positive value, one byte each.
        byte[] data = new byte[3];
        ByteUtils.fillBytes(data, 0, position, 1);
        ByteUtils.fillBytes(data, 1, isMaster, 1);
        ByteUtils.fillBytes(data, 2, positiveValue, 1);
        return wrap(236, data);
    }

    @Override
    public byte[] buildSetFamilyConfigRequestBody(RequestParameter parameter, int fixedLevel, int minimumVehicleCurrent, int electricitySavingLevel2, int electricitySavingLevel3, int electricitySavingLevel4) {
        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            array.write(ByteUtils.fromInt(fixedLevel, 2));
            array.write(minimumVehicleCurrent);
            array.write(electricitySavingLevel2);
            array.write(electricitySavingLevel3);
            array.write(electricitySavingLevel4);
            return wrap(168, array.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] buildSetFourGModuleParamRequestBody(RequestParameter requestParameter, HashMap<String, String> params) {
        // The "type" key is required: if it is missing, Integer.valueOf receives null and throws
        // NumberFormatException, which is not caught. Type 0 sends that one byte and nothing else.
        int vpnType = Integer.valueOf(params.get("type"));
        if (vpnType == 0) {
            byte[] data = new byte[1];
            ByteUtils.fillBytes(data, 0, vpnType, 1);
            return wrap(222, data);
        }

        // Missing keys default to the empty string, so their length is 0.
        String apn = params.containsKey("apn") ? params.get("apn") : "";
        String userName = params.containsKey("username") ? params.get("username") : "";
        String password = params.containsKey("password") ? params.get("password") : "";

        int apnLength = apn.length();
        int userNameLength = userName.length();
        int passwordLength = password.length();

        // Four length and type bytes plus the three strings, with lengths counted in characters.
        // For apn "abc" and no username or password, the array is 7 bytes: the type, 3, the apn at
        // 2 to 4, and bytes 5 and 6 left at the zero a new array starts with, which serve as the
        // empty username and password lengths.
        byte[] data = new byte[4 + apnLength + userNameLength + passwordLength];
        // VPN开关(1字节)
        ByteUtils.fillBytes(data, 0, vpnType, 1);
        // APN标识(1字节) + APN内容(N字节)(2字节 + apnLength字节)
        ByteUtils.fillBytes(data, 1, apnLength, 1);
        ByteUtils.fillBytes(data, 2, apn);

        // VPN账号长度(1字节) + VPN账号内容(N字节)(3字节 + apnLength + usernameLength字节)
        if(userName.length() > 0) {
            // The username offsets depend only on apnLength. Skipping an empty username leaves its
            // length byte at zero, and the password offsets still add userNameLength, which is
            // then 0.
            ByteUtils.fillBytes(data, 2 + apnLength, userNameLength, 1);
            ByteUtils.fillBytes(data, 3 + apnLength, userName);
        }

        // VPN密码长度(1字节) + VPN密码内容(N字节)(4字节 + apnLength + usernameLength + passwordLength字节)
        if(password.length() > 0) {
            ByteUtils.fillBytes(data, 3 + apnLength + userNameLength, passwordLength, 1);
            ByteUtils.fillBytes(data, 4 + apnLength + userNameLength, password);
        }

        return wrap(222, data);
    }

    @Override
    public byte[] buildSetHomeBalanceRequestBody(RequestParameter requestParameter, int homeBalance) {
        // The home balance value as a single byte under command 171.
        byte[] data = new byte[1];
        ByteUtils.fillBytes(data, 0, homeBalance, 1);
        return wrap(171, data);
    }

    @Override
    public byte[] buildSetLEDRequestBody(RequestParameter requestParameter, BleLED bleLED) {

        try {
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            array.write(bleLED.getMode());
            array.write(stringToRgbColor(bleLED.getAwaitColor()));
            array.write(stringToRgbColor(bleLED.getPluggedInColor()));
            array.write(stringToRgbColor(bleLED.getChargingColor()));
            array.write(stringToRgbColor(bleLED.getFinishColor()));
            return wrap(128, array.toByteArray());
        } catch (Exception e) {
            BluetoothLog.e(e);
        }
        return null;
    }

    @Override
    public byte[] buildSetLockConfigRequestBody(RequestParameter parameter, int lockType, boolean screen, int lockPowerTime) {
        // Lock type 1 sends only the type and the screen flag (2 bytes); every other type adds a
        // two-byte power time, for 4.
        byte[] data = new byte[lockType == 0x01 ? 2 : 4];
        ByteUtils.fillBytes(data, 0, lockType, 1);
        ByteUtils.fillBytes(data, 1, screen ? 1 : 0, 1);
        if (lockType != 0x01) {
            // Clamping keeps the time within two bytes: -5 becomes 0 and 70000 becomes 65535.
            if (lockPowerTime < 0) {
                lockPowerTime = 0;
            } else if (lockPowerTime > 0xffff) {
                lockPowerTime = 0xffff;
            }
            ByteUtils.fillBytes(data, 2, lockPowerTime, 2);
        }
        return wrap(231, data);
    }

    @Override
    public byte[] buildSetLoraParameterRequestBody(RequestParameter requestParameter, LoraParameter loraParameter) {
        // 28 bytes: a 12-byte parameter block followed by a 16-byte device-ID field.
        byte[] data = new byte[28];
        ByteUtils.fillBytes(data, 0, loraParameter.getMode(), 1);
        ByteUtils.fillBytes(data, 1, loraParameter.getTransmittedPower(), 1);
        int r = loraParameter.getMask();
        // The same element swap as the charger configuration query: fromInt element 1 goes to byte
        // 2 and element 0 to byte 3.
        byte[] res = ByteUtils.fromInt(r);
        ByteUtils.fillBytes(data, 2, res[1], 1);
        ByteUtils.fillBytes(data, 3, res[0], 1);
        ByteUtils.fillBytes(data, 4, loraParameter.getFrequencyChannel(), 4);
        ByteUtils.fillBytes(data, 8, loraParameter.getSpreadingFactor(), 2);
        ByteUtils.fillBytes(data, 10, loraParameter.getSendInterval(), 2);
        // Hyphens are removed and the rest is cut to 16 characters. The zero fill then starts at
        // 12 plus the ID length and covers 16 minus it, so for "AB-CD" the text "ABCD" is followed
        // by a fill from offset 16 over 12 bytes.
        String zigbeeId = loraParameter.getDeviceId().replace("-", "");
        if (zigbeeId.length() > 16) {
            zigbeeId = zigbeeId.substring(0, 16);
        }
        ByteUtils.fillBytes(data, 12, zigbeeId);
        ByteUtils.fillBytes(data, 12 + zigbeeId.length(), 0, 16 - zigbeeId.length());
        return wrap(131, data);
    }

    @Override
    public byte[] buildSetSpecialModeRequestBody(RequestParameter requestParameter, int port, int mode) {
        // Port, then mode, one byte each, under command 178.
        byte[] data = new byte[2];
        ByteUtils.fillBytes(data, 0, port, 1);
        ByteUtils.fillBytes(data, 1, mode, 1);
        return wrap(178, data);
    }

    @Override
    public byte[] buildSetTempSmartModeRequestBody(RequestParameter requestParameter, int port, int status) {
        // Port, then status, one byte each, under command 173.
        byte[] data = new byte[2];
        ByteUtils.fillBytes(data, 0, port, 1);
        ByteUtils.fillBytes(data, 1, status, 1);
        return wrap(173, data);
    }

    @Override
    public byte[] buildStartChargeRequestBody(RequestParameter requestParameter) {
        // Both bytes are always zero; no caller input selects the target.
        byte[] data = new byte[2];
        // 桩(1字节)
        ByteUtils.fillBytes(data, 0, 0, 1);
        // 枪(1字节)
        ByteUtils.fillBytes(data, 1, 0, 1);
        // 发起充电指令(180)
        return wrap(180, data);
    }

    @Override
    public byte[] buildStopChargeRequestBody(RequestParameter requestParameter) {
        // Single constant zero byte under command 182.
        byte[] data = new byte[1];
        // 枪(1字节)
        ByteUtils.fillBytes(data, 0, 0, 1);
        // 停止充电指令(182)
        return wrap(182, data);
    }

    @Override
    public byte[] buildSyncTimeRequestBody(RequestParameter requestParameter) {
        // The first four bytes are epoch seconds, passed through String and Integer.parseInt,
        // which throws NumberFormatException once the seconds exceed Integer.MAX_VALUE. The last
        // byte adds 12 to DateUtils.timeZone(), so -5 becomes 7 and 8 becomes 20.
        byte[] data = new byte[5];
        // 桩时间戳(4字节)
        ByteUtils.fillBytes(data, 0, Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000)), 4);
        // 时区信息(1字节)
        ByteUtils.fillBytes(data, 4, DateUtils.timeZone() + 12, 1);
        // 生成消息体
        return wrap(176, data);
    }
}
