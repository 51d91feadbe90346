/*
 * Turns a hex reply holding a run of fixed-size log records into a JSON array string. process
 * splits the text into 26-character records and hands each to processLogRecord. That method pulls
 * out the serial number, timestamp, log type, information code and additional code, looks up
 * descriptions in the nested CodeEnum tables, and adds the device id and number held by the
 * client. getDescByCode and getEnumByCode do every table lookup by scanning enum constants, and
 * the finished array text is kept in data.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryLogListResponse extends CDBleResponse {

    /**
     * JSON array text built by process; it stays null until process runs.
     */
    private String data;

    /**
     * Decodes one record laid out as 8 characters of serial number, 8 of time in seconds, 2 of log
     * type, 4 of information code, and the rest (4 characters when called from process) as the
     * additional code. It returns the filled JSONObject, which is also written to the log.
     */
    private JSONObject processLogRecord(String record) {
        JSONObject obj = new JSONObject();
        // 记录流水号
        int serialNumber = a_2.A(record, 0, 8);
        // 上报时间
        int createAt = a_2.A(record, 8, 16);
        // 日志分类
        int logType = a_2.A(record, 16, 18);
        // Both lookups use the same type code. The description falls back to "" and the enum to
        // null when the type is not 0, 1 or 2.
        String logTypeDesc = getDescByCode(logType, LogTypeEnum.class);
        LogTypeEnum logTypeEnum = getEnumByCode(logType, LogTypeEnum.class);
        // 信息码
        int informationCode = a_2.A(record, 18, 22);

        // 附加码
        int additionalCode = ByteUtils.byte2Int(ByteUtils.stringToBytes(record.substring(22)));

        String informationCodeDesc = "";
        String additionalCodeDesc = "";

        // An unknown log type skips the switch, so both descriptions stay empty.
        if (logTypeEnum != null) {
            switch (logTypeEnum) {
                case FAULT:
                case FAULT_RECOVER:

                    // Fault and fault-recovery records share this branch. The information code is
                    // matched by equality against single-bit codes, so a code with two bits set,
                    // such as 0x03, finds no description.
                    informationCodeDesc = getDescByCode(informationCode, FaultInformationCodeEnum.class);

                    // Only the six codes from 0x08 to 0x100 have a format string, and for them the
                    // raw additional value fills the %s slot. For example, information code 0x08
                    // with additional code 230 gives "230V".
                    if (StringUtils.isNotBlank(getDescByCode(informationCode, FaultAdditionCodeEnum.class))) {
                        additionalCodeDesc = String.format(getDescByCode(informationCode, FaultAdditionCodeEnum.class), String.valueOf(additionalCode));
                    }

                    break;
                case SYSTEM_STATUS:

                    // System-status descriptions come from the table with codes 0 to 45.
                    informationCodeDesc = getDescByCode(informationCode, SystemStatusInformationCodeEnum.class);

                    // This table is keyed by the information code, not the additional code. Codes
                    // 0x00–0x0b, 0x16, 0x18 and 0x22–0x26 match one of its 19 constants and show
                    // the additional value as plain decimal; for example, information code 0x16
                    // with additional value 87 gives "87". Any other code leaves the description
                    // empty.
                    SystemStatusAdditionCodeEnum systemStatusAdditionCodeEnum = getEnumByCode(informationCode, SystemStatusAdditionCodeEnum.class);
                    if (systemStatusAdditionCodeEnum != null) {
                        switch (systemStatusAdditionCodeEnum) {
                            case CODE1:
                            case CODE2:
                            case CODE3:
                            case CODE4:
                            case CODE5:
                            case CODE6:
                            case CODE7:
                            case CODE8:
                            case CODE9:
                            case CODE10:
                            case CODE11:
                            case CODE12:
                            case CODE13:
                            case CODE14:
                            case CODE15:
                            case CODE16:
                            case CODE17:
                            case CODE18:
                            case CODE19:
                                // 显示原始附加值
                                additionalCodeDesc = String.valueOf(additionalCode);
                                break;
                            default:
                                additionalCodeDesc = "";
                                break;
                        }
                    }

                    break;
                default:
                    additionalCodeDesc = "";
                    break;
            }
        }
        // Each put can throw JSONException. On failure the error is logged and the object is
        // returned with whatever keys were added before it.
        try {
            // Device id and number are whatever the CDBleClient singleton holds at the moment the
            // record is parsed.
            obj.put("deviceId", CDBleClient.getInstance().getmDeviceId());
            obj.put("deviceNumber", CDBleClient.getInstance().getmDeviceNumber());
            obj.put("serialNumber", serialNumber);
            obj.put("createAt", createAt);
            // createAt is in seconds and is widened to long before the multiplication by 1000. As
            // an int, any value above 2147483 would overflow when multiplied.
            obj.put("createAtStr", StringUtils.date2String(createAt * 1000L, "yyyy-MM-dd HH:mm:ss"));
            obj.put("logType", logType);
            // The hex fields echo the raw record text of each code beside its decoded value.
            obj.put("logTypeHex", record.substring(16, 18));
            obj.put("logTypeDesc", logTypeDesc);
            obj.put("informationCode", informationCode);
            obj.put("informationCodeHex", record.substring(18, 22));
            obj.put("informationCodeDesc", informationCodeDesc);
            obj.put("additionalCode", additionalCode);
            obj.put("additionalCodeHex", record.substring(22));
            obj.put("additionalCodeDesc", additionalCodeDesc);
            BluetoothLog.e(obj.toString());
        } catch (JSONException e) {
            BluetoothLog.e(e);
        }
        return obj;
    }

    @Override
    public String toString() {
        return "QueryLogListResponse{" +
                "data='" + data + '\'' +
                ", code=" + code +
                '}';
    }

    /**
     * Scans the enum's constants in declaration order and returns the first description whose code
     * equals the argument. Callers get "" rather than null for an unknown code.
     */
    private <T extends CodeEnum> String getDescByCode(int code, Class<T> enumType) {
        for (CodeEnum e : enumType.getEnumConstants()) {
            if (e.getCode() == code) {
                return e.getDesc();
            }
        }
        return "";
    }

    /**
     * Runs the same scan as getDescByCode but returns the constant itself, or null for an unknown
     * code. processLogRecord checks for null before each switch, since switching on null would
     * throw.
     */
    private <T extends CodeEnum> T getEnumByCode(int code, Class<T> enumType) {
        for (T e : enumType.getEnumConstants()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return null;
    }

    /**
     * Log categories, keyed by the two-character type field of a record.
     */
    public enum LogTypeEnum implements CodeEnum {
        // 故障
        FAULT(0, "fault"),
        // 故障恢复
        FAULT_RECOVER(1, "recoverFault"),
        // 系统状态
        SYSTEM_STATUS(2, "systemState");

        private int code;
        private String desc;

        LogTypeEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }
    }

    /**
     * Codes are 0, 1, 2 and 4; code 3 has no entry.
     */
    public enum UserTypeEnum implements CodeEnum {

        CODE1(0, "factoryUser"),
        CODE2(1, "operationUser"),
        CODE3(2, "carUser"),
        CODE4(4, "otherUser");

        private int code;
        private String desc;

        UserTypeEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }
    }

    /**
     * One constant per system-status information code from 0 through 45, with no gaps.
     */
    public enum SystemStatusInformationCodeEnum implements CodeEnum {

        CODE1(0, "offlineCardStartCharge"),
        CODE2(1, "onlineCardStartCharge"),
        CODE3(2, "whitelistCardStartCharge"),
        CODE4(3, "bluetoothAppStartCharge"),
        CODE5(4, "timeModeStartCharge"),
        CODE6(5, "appStartCharge"),
        CODE7(6, "plugAndPlayStartCharge"),
        CODE8(7, "cardStopCharge"),
        CODE9(8, "appStopCharge"),
        CODE10(9, "bluetoothStopCharge"),
        CODE11(10, "timeModeStopCharge"),
        CODE12(11, "authFailedStopCharge"),
        CODE13(12, "fullStopCharge"),
        CODE14(13, "pullOutStopCharge"),
        CODE15(14, "overcurrentStopCharge"),
        CODE16(15, "emStopCharge"),
        CODE17(16, "leakStopCharge"),
        CODE18(17, "peStopCharge"),
        CODE19(18, "relayStopCharge"),
        CODE20(19, "phaseStopCharge"),
        CODE21(20, "remoteHardResetStopCharge"),
        CODE22(21, "forceUnlockStopCharge"),
        CODE23(22, "networkConnected"),
        CODE24(23, "networkInit"),
        CODE25(24, "networkRegistering"),
        CODE26(25, "networkModuleReset"),
        CODE27(26, "systemReset"),
        CODE28(27, "systemUpgradeComplete"),
        CODE29(28, "systemUpgradeFailed"),
        CODE30(29, "systemUpgradeReset"),
        CODE31(30, "systemRemoteReset"),
        CODE32(31, "rtcFailedReset"),
        CODE33(32, "systemTimeCalibration"),
        CODE34(33, "adminAddUserCard"),
        CODE35(34, "pullOutCp12V"),
        CODE36(35, "plugInCp9V"),
        CODE37(36, "s2CloseCp6V"),
        CODE38(37, "s2BreakCp9V"),
        CODE39(38, "cpVoltageOther"),
        CODE40(39, "modbusStartCharge"),
        CODE41(40, "unknownCardStartCharge"),
        CODE42(41, "modbusStopCharge"),
        CODE43(42, "softResetStopCharge"),
        CODE44(43, "powerLossStopCharge"),
        CODE45(44, "offlineRecordMaxOutStopCharge"),
        CODE46(45, "modbusFailure");

        private int code;
        private String desc;

        SystemStatusInformationCodeEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }
    }

    /**
     * Its constants mark which system-status information codes get their additional value shown in
     * processLogRecord.
     */
    public enum SystemStatusAdditionCodeEnum implements CodeEnum {

        CODE1(0x00, "\u7528\u6237\u7c7b\u578b: "),
        CODE2(0x01, "\u7528\u6237\u7c7b\u578b: "),
        CODE3(0x02, "\u7528\u6237\u7c7b\u578b: "),
        CODE4(0x03, "\u7528\u6237\u7c7b\u578b: "),
        CODE5(0x04, "\u7528\u6237\u7c7b\u578b: "),
        CODE6(0x05, "\u7528\u6237\u7c7b\u578b: "),
        CODE7(0x06, "\u7528\u6237\u7c7b\u578b: "),
        CODE8(0x07, "\u7528\u6237\u7c7b\u578b: "),
        CODE9(0x08, "\u7528\u6237\u7c7b\u578b: "),
        CODE10(0x09, "\u7528\u6237\u7c7b\u578b: "),
        CODE11(0x0a, "\u7528\u6237\u7c7b\u578b: "),
        CODE12(0x0b, "\u7528\u6237\u7c7b\u578b: "),
        CODE13(0x16, "\u4fe1\u53f7\u5f3a\u5ea6: "),
        CODE14(0x18, "\u4fe1\u53f7\u5f3a\u5ea6: "),
        CODE15(0x22, "AD\u91c7\u6837\u503c: "),
        CODE16(0x23, "AD\u91c7\u6837\u503c: "),
        CODE17(0x24, "AD\u91c7\u6837\u503c: "),
        CODE18(0x25, "AD\u91c7\u6837\u503c: "),
        CODE19(0x26, "AD\u91c7\u6837\u503c: ");

        private int code;
        private String desc;

        SystemStatusAdditionCodeEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }
    }

    /**
     * Each code is a single bit from 0x01 to 0x8000. Because lookup is by exact equality, a
     * constant matches only when its bit appears alone.
     */
    public enum FaultInformationCodeEnum implements CodeEnum {
        // 急停故障
        SCRAM(0x01, "emergencyStop"),
        // 漏电故障
        ELECTRIC_LEAKAGE(0x02, "electricLeakage"),
        // 未接地故障
        UNEARTHED(0x04, "ungrounded"),
        // 过压故障
        OVERVOLTAGE(0x08, "overVoltage"),
        // 欠压故障
        UNDERVOLTAGE(0x10, "lowerVoltage"),
        // 过流故障
        OVERCURRENT(0x20, "overCurrent"),
        // 严重过流故障
        SERIOUS_FLOW(0x40, "severeOverCurrent"),
        // 超温告警故障
        TEMPERATURE_ALARM(0x80, "temperatureAlarm"),
        // 过热故障
        THERMAL_FAILURE(0x100, "overTemFault"),
        // 电表通讯故障
        COMMUNICATION_FAILURE(0x200, "meterFault"),
        // 继电器粘连故障
        ADHESION_FAILURE(0x400, "relayFault"),
        // CP通讯故障
        C_P_COMMUNICATION_FAILURE(0x0800, "CPFault"),
        // 电子锁故障
        ELECTRIC_LOCK_FAULT(0x1000, "electricLockFault"),
        // 相序故障
        PHASE_SEQ_FAULT(0x2000, "phaseSeqFault"),
        // modbus通信故障
        MODBUS_FAULT(0x4000, "modbusFault"),
        // 离线记录满故障
        OFFLINE_RECORD_MAX_OUT_FAULT(0x8000, "offlineRecordMaxOutFault");

        private int code;
        private String desc;

        FaultInformationCodeEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }
    }

    /**
     * Format strings with one %s slot for the additional value, keyed by fault information code.
     */
    public enum FaultAdditionCodeEnum implements CodeEnum {

        CODE1(0x08, "%sV"),
        CODE2(0x10, "%sV"),
        CODE3(0x20, "%sA"),
        CODE4(0x40, "%sA"),
        CODE5(0x80, "%s\u2103"),
        CODE6(0x100, "%s\u2103");

        private int code;
        private String desc;

        FaultAdditionCodeEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getDesc() {
            return desc;
        }
    }

    /**
     * Shared by every nested table so that getDescByCode and getEnumByCode can search any of them
     * by numeric code.
     */
    public interface CodeEnum {
        int getCode();

        String getDesc();
    }

    public String getData() {
        return data;
    }

    @Override
    public void process(String str) {
        this.code = 0;
        JSONArray array = new JSONArray();

        // Records are a fixed 26 characters, and integer division drops a trailing partial record.
        // For example, 60 characters yield 2 records and the last 8 are ignored; an empty reply
        // leaves data as "[]".
        int size  = str.length() / 26;

        for (int i = 0; i < size; i++) {
            array.put(processLogRecord(str.substring(i * 26, ((i + 1) * 26))));
        }
        this.data = array.toString();
    }
}
