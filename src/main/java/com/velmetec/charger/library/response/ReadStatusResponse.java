/*
 * Decodes a charger status report in which the first byte selects the work state and the remaining
 * hex characters are parsed by a helper for that state. process removes the token, uppercases the
 * text, sets statusCode and status, and passes the text after the state byte to processPortNumber,
 * processPreparing, processSuspendedEVSE, processCharging, processChargeComplete or processFault.
 * Each helper reads fixed spans of characters in order and returns at the first span the body is
 * too short for. Fields read before that point take new values; the rest keep what they held.
 * getDeviceNumber reads the shared CDBleClient instead of the report.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.common.FaultEnum;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.FaultUtils;
import com.velmetec.charger.library.utils.StringUtils;

/**
 * <p>
 * 充电点状态上报
 *
 */
public final class ReadStatusResponse extends CDBleResponse {

    /**
     * process assigns one of the state strings here. processPreparing may then append a plug
     * suffix, giving for example "Preparing-已插枪".
     */
    private String status = "";
    /**
     * Set from the first byte through ByteUtils.byte2Int, even when that byte matches no known
     * state.
     */
    private int statusCode = 0;


    /**
     * 故障码
     * 00为无故障
     */
    private int faultCode = 0;
    /**
     * 故障描述
     */
    private String faultDesc = "";

    /**
     * Written only by processFault, and only when the fault field converts to exactly two bytes.
     * Until then it is null.
     */
    private String faultCodes; //故障码集合，多个故障使用,拼接

    //充电订单号
    private String chargeOrderSeq;

    //电量
    private double chargeElectricity;

    //充电电压
    private double chargeVoltage;

    //充电电流
    private double chargeCurrent;

    //充电时长
    private int chargeDuration;

    //相线类型 00单相  01三相
    private int phaseLineType;

    //充电电压
    private double chargeVoltageL2;

    //充电电流
    private double chargeCurrentL2;
    //充电电压
    private double chargeVoltageL3;
    //充电电流
    private double chargeCurrentL3;

    //额定电流
    private int ratedCurrent = 0;

    //充电机温度
    private int temperature;
    //-------
    private static final String WORK_STATE_PREPARE = "Preparing";//插枪
    /**
     * getStatus returns these strings. Only WORK_STATE_PREPARE can receive a suffix.
     */
    private static final String WORK_STATE_SUSPENDED_EV = "SuspendedEV";//暂停状态，由车辆控制
    private static final String WORK_STATE_SUSPENDED_EVSE = "SuspendedEVSE";//暂停状态，由充电机控制
    private static final String WORK_STATE_CHARGE = "Charging";//充电中
    private static final String WORK_STATE_FINISH = "Finishing";//充电完成
    private static final String WORK_STATE_FAULT = "Faulted";//故障状态
    private static final String WORK_STATE_AVAILABLE = "Available";  //idle
    private static final String WORK_STATE_RESERVED = "Reserved";
    private static final String WORK_STATE_BREAKOFF = "Charging break off"; //充电中断
    private static final String WORK_STATE_PAUSING = "Pausing"; //暂停中

    /**
     * Taken from the first byte after the state for every helper except processCharging, where it
     * sits after the measurements, and processFault, which never sets it.
     */
    private int portNumber;

    /**
     * Stored from a signed byte, so a raw FF is kept as -1 rather than 255.
     */
    private int pauseReasonCode;
    private String pauseReasonStr;
    //插枪状态
    private int plugged = -1;

    /**
     * Layout after the state byte: characters 0–2 are the port, 2–6 the energy in hundredths, and
     * 6–14 the duration. A 6-character body sets the port and the energy but leaves the duration
     * unchanged.
     */
    private void processChargeComplete(String body) {

        if (StringUtils.isBlank(body)) {
            return;
        }
        int index = 2;
        int startIndex = 0;
        if (body.length() < index) {
            return;
        }
        portNumber = a_2.A(body, startIndex, index);

        startIndex = 2;
        index = 6;
        if (body.length() < index) {
            return;
        }
        // A raw value of 1234 gives 12.34.
        chargeElectricity = a_2.A(body, startIndex, index) / 100.0;

        startIndex = 6;
        index = 14;
        if (body.length() < index) {
            return;
        }
        chargeDuration = a_2.A(body, startIndex, index);

    }


    /**
     * 解析 充电中的 数据
     */
    private void processCharging(String body) {

        // Common prefix: characters 0–2 are the phase type, 2–10 the order number, 10–14 the
        // energy, 14–22 the voltage and 22–26 the current. Each of these measurements is scaled by
        // 1/100.
        if (StringUtils.isBlank(body)) {
            return;
        }
        int index = 2;
        int startIndex = 0;

        if (body.length() < index) {
            return;
        }

        //相线类型 00单相  01三相
        phaseLineType = a_2.A(body, startIndex, index);

        // Four bytes are joined into an int by ByteUtils.byte2Int and kept as decimal text.
        startIndex = 2;
        index = 10;

        if (body.length() < index) {
            return;
        }

        //充电订单号
        chargeOrderSeq = String.valueOf(ByteUtils.byte2Int(ByteUtils.stringToBytes(body.substring(startIndex, index))));

        startIndex = 10;
        index = 14;
        if (body.length() < index) {
            return;
        }
        //电量
        chargeElectricity = a_2.A(body, startIndex, index) / 100.0;


        startIndex = 14;
        index = 22;
        if (body.length() < index) {
            return;
        }
        //充电电压
        chargeVoltage = a_2.A(body, startIndex, index) / 100.0;

        startIndex = 22;
        index = 26;
        if (body.length() < index) {
            return;
        }
        //充电电流
        chargeCurrent = a_2.A(body, startIndex, index) / 100.0;

        // Phase type 0 puts duration, rated current, port and temperature at 26–40. Any other
        // value is read as three-phase: L2 and L3 voltage and current occupy 26–50, which moves
        // the same trailing fields to 50–64. A complete report therefore needs 40 or 64
        // characters.
        if (phaseLineType == 0) {
            startIndex = 26;
            index = 34;
            if (body.length() < index) {
                return;
            }
            chargeDuration = a_2.A(body, startIndex, index);

            startIndex = 34;
            index = 36;
            if (body.length() < index) {
                return;
            }
            //额定电流
            ratedCurrent = a_2.A(body, startIndex, index);

            startIndex = 36;
            index = 38;
            if (body.length() < index) {
                return;
            }
            portNumber = a_2.A(body, startIndex, index);

            // The temperature is the raw signed byte, so "1E" gives 30 and "F6" gives -10.
            startIndex = 38;
            index = 40;
            if (body.length() < index) {
                return;
            }
            //温度
            temperature = ByteUtils.stringToBytes(body.substring(startIndex, index))[0];
        } else {
            // Three-phase branch. The L2 and L3 spans use the same widths and the same scale of
            // 1/100 as the L1 values above.
            startIndex = 26;
            index = 34;

            if (body.length() < index) {
                return;
            }
            //充电电压
            chargeVoltageL2 = a_2.A(body, startIndex, index) / 100.0;

            startIndex = 34;
            index = 38;
            if (body.length() < index) {
                return;
            }
            //充电电流
            chargeCurrentL2 = a_2.A(body, startIndex, index) / 100.0;

            startIndex = 38;
            index = 46;
            if (body.length() < index) {
                return;
            }
            //充电电压
            chargeVoltageL3 = a_2.A(body, startIndex, index) / 100.0;

            startIndex = 46;
            index = 50;
            if (body.length() < index) {
                return;
            }
            //充电电流
            chargeCurrentL3 = a_2.A(body, startIndex, index) / 100.0;

            startIndex = 50;
            index = 58;
            if (body.length() < index) {
                return;
            }
            chargeDuration = a_2.A(body, startIndex, index);

            startIndex = 58;
            index = 60;
            if (body.length() < index) {
                return;
            }
            //额定电流
            ratedCurrent = a_2.A(body, startIndex, index);

            startIndex = 60;
            index = 62;
            if (body.length() < index) {
                return;
            }
            portNumber = a_2.A(body, startIndex, index);

            startIndex = 62;
            index = 64;
            if (body.length() < index) {
                return;
            }
            //温度
            temperature = ByteUtils.stringToBytes(body.substring(startIndex, index))[0];
        }


    }


    /**
     * 解析  PortNumber 数据
     */
    private void processPortNumber(String body) {
        // Used by the Available, SuspendedEV, Reserved, break-off and Pausing states, which carry
        // only a port byte.
        if (StringUtils.isBlank(body)) {
            return;
        }
        int index = 2;
        int startIndex = 0;

        if (body.length() < index) {
            return;
        }
        portNumber = a_2.A(body, startIndex, index);

    }


    /**
     * 解析 插枪状态
     */
    private void processPreparing(String body) {
        // Port byte followed by the plug flag. Only the value 1 gives the plugged suffix; 0 and
        // any other value give the unplugged one.
        if (StringUtils.isBlank(body)) {
            return;
        }
        int startIndex = 0;
        int index = 2;
        if (body.length() < index) {
            return;
        }
        portNumber = a_2.A(body, startIndex, index);

        startIndex = 2;
        index = 4;
        if (body.length() < index) {
            return;
        }
        plugged = a_2.A(body, startIndex, index);
        status += plugged == 1 ? "-已插枪" : "-未插枪";

    }

    /**
     * 解析 充电机暂停原因
     */
    private void processSuspendedEVSE(String body) {
        // Port byte followed by one pause-reason byte.
        if (StringUtils.isBlank(body)) {
            return;
        }
        int startIndex = 0;
        int index = 2;

        if (body.length() < index) {
            return;
        }
        portNumber = a_2.A(body, startIndex, index);

        startIndex = 2;
        index = 4;
        if (body.length() < index) {
            return;
        }

        // The byte is kept signed. The switch casts it back to byte, so FF matches the (byte) 0xFF
        // case, and 01 through 0D have their own text. Every other value falls to the default
        // text.
        pauseReasonCode = ByteUtils.stringToBytes(body.substring(startIndex, index))[0];
        switch ((byte) pauseReasonCode) {

            case (byte) 0xFF:
                pauseReasonStr = "未知";
                break;
            case 0x01:
                pauseReasonStr = "ocpp设置电流值0";
                break;
            case 0x02:
                pauseReasonStr = "蓝牙预约未使用";
                break;
            case 0x03:
                pauseReasonStr = "solar only 导致暂停";
                break;
            case 0x04:
                pauseReasonStr = "故障导致暂停(过压，过流)";
                break;
            case 0x05:
                pauseReasonStr = "safe mode 导致暂停";
                break;
            case 0x06:
                pauseReasonStr = "home balance 导致暂停";
                break;
            case 0x07:
                pauseReasonStr = "ECO 模式导致暂停";
                break;
            case 0x08:
                pauseReasonStr = "延迟充电，避开高峰充电";
                break;
            case 0x09:
                pauseReasonStr = "用户家庭容量为0";
                break;
            case 0x0A:
                pauseReasonStr = "用户设置最大电流为0";
                break;
            case 0x0B:
                pauseReasonStr = "额定功率异常";
                break;
            case 0x0C:
                pauseReasonStr = "枪线电流异常";
                break;
            case 0x0D:
                pauseReasonStr = "高温保护";
                break;
            default:
                pauseReasonStr = "未知";
                break;
        }

    }


    /**
     * Covers the state, the fault code and description, and the measurements. The port,
     * temperature, plug state, pause reason and faultCodes are left out.
     */
    @Override
    public String toString() {
        return "ReadStatusResponse{" +
                "status='" + status + '\'' +
                ", statusCode=" + statusCode +
                ", faultCode=" + faultCode +
                ", faultDesc='" + faultDesc + '\'' +
                ", chargeOrderSeq='" + chargeOrderSeq + '\'' +
                ", chargeElectricity=" + chargeElectricity +
                ", chargeVoltage=" + chargeVoltage +
                ", chargeCurrent=" + chargeCurrent +
                ", chargeDuration=" + chargeDuration +
                ", phaseLineType=" + phaseLineType +
                ", chargeVoltageL2=" + chargeVoltageL2 +
                ", chargeCurrentL2=" + chargeCurrentL2 +
                ", chargeVoltageL3=" + chargeVoltageL3 +
                ", chargeCurrentL3=" + chargeCurrentL3 +
                ", ratedCurrent=" + ratedCurrent +
                '}';
    }

    /**
     * 解析 故障码
     */
    private void processFault(String body) {
        // The first four characters (two bytes) form faultCode. When the conversion yields exactly
        // two bytes, each set bit is also expanded into a code and a description.
        if (StringUtils.isBlank(body)) {
            return;
        }
        int index = 4;
        int startIndex = 0;

        if (body.length() < index) {
            return;
        }
        byte[] bytes = ByteUtils.stringToBytes(body.substring(startIndex, index));
        faultCode = ByteUtils.byte2Int(bytes);

        if (bytes.length == 2) {
            String bit = ByteUtils.bytesToBit(bytes);
            // After the reverse, position i of the string is treated as the weight 2^i.
            bit = new StringBuilder(bit).reverse().toString(); //反转数据
            BluetoothLog.e(bit);

            StringBuilder builderCode = new StringBuilder();
            StringBuilder builderStr = new StringBuilder();
            // For example, if the reversed string has 1s only at positions 1 and 4, faultCodes
            // becomes "2,16" and faultDesc becomes the two matching FaultEnum code strings, joined
            // by a comma.
            for (int i = 0, len = bit.length(); i < len; i++) {

                String substring = bit.substring(i, i + 1);
                if (substring.equals("1")) {
                    //二进制 第 i 位 1
                    //对应 10 进制数字 state
                    int state = (int) Math.pow(2, i);
                    FaultEnum faultEnum = FaultUtils.getFaultEnum(state);

                    // The separator is added only before the second and later entries, so neither
                    // list starts with a comma.
                    if (!builderCode.toString().isEmpty()) {
                        builderCode.append(",");
                        builderStr.append(",");
                    }

                    builderCode.append(state);
                    builderStr.append(faultEnum.getCodeStr());
                }
            }

            faultCodes = builderCode.toString();
            faultDesc = builderStr.toString();
        }
    }

    public double getChargeCurrent() {
        return chargeCurrent;
    }

    public double getChargeCurrentL2() {
        return chargeCurrentL2;
    }

    public double getChargeCurrentL3() {
        return chargeCurrentL3;
    }

    public int getChargeDuration() {
        return chargeDuration;
    }

    public double getChargeElectricity() {
        return chargeElectricity;
    }

    public String getChargeOrderSeq() {
        return chargeOrderSeq;
    }

    public double getChargeVoltage() {
        return chargeVoltage;
    }

    public double getChargeVoltageL2() {
        return chargeVoltageL2;
    }

    public double getChargeVoltageL3() {
        return chargeVoltageL3;
    }

    /**
     * Taken from the client singleton, not from the report, so it reflects whatever device the
     * client currently holds.
     */
    public String getDeviceNumber() {
        return CDBleClient.getInstance().getmDeviceNumber();
    }

    public int getFaultCode() {
        return faultCode;
    }

    public String getFaultCodes() {
        return faultCodes;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public int getPauseReasonCode() {
        return pauseReasonCode;
    }

    public String getPauseReasonStr() {
        return pauseReasonStr;
    }

    public int getPhaseLineType() {
        return phaseLineType;
    }

    public int getPlugged() {
        return plugged;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public int getRatedCurrent() {
        return ratedCurrent;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTemperature() {
        return temperature;
    }

    @Override
    public void process(String body) {
        // The token is removed before the length check, so the two-character minimum applies to
        // the decrypted text.
        body = decryptAndRemoveToken(body).toUpperCase();
        if (body.length() < 2) {
            return;
        }
        // Every helper is given body.substring(2), so its indexes start at the byte after the
        // state.
        code = 0;
        statusCode = ByteUtils.byte2Int(ByteUtils.stringToBytes(body.substring(0, 2)));
        // Matched on the two characters in uppercase, so the AES path's lowercase hex also selects the fault state.
        // Unmatched codes leave status empty while code is 0 and statusCode is set.
        switch (body.substring(0, 2)) {
            case "00":
                status = WORK_STATE_AVAILABLE;
                processPortNumber(body.substring(2));
                break;
            case "01":
                status = WORK_STATE_PREPARE;
                processPreparing(body.substring(2));
                break;
            case "02":
                status = WORK_STATE_SUSPENDED_EV;
                processPortNumber(body.substring(2));
                break;
            case "03":
                status = WORK_STATE_RESERVED;
                processPortNumber(body.substring(2));
                break;
            case "04":
                status = WORK_STATE_SUSPENDED_EVSE;
                processSuspendedEVSE(body.substring(2));
                break;
            case "05":
                status = WORK_STATE_BREAKOFF;
                processPortNumber(body.substring(2));
                break;
            case "06":
                status = WORK_STATE_CHARGE;
                processCharging(body.substring(2));
                break;
            case "07":
                status = WORK_STATE_PAUSING;
                processPortNumber(body.substring(2));
                break;
            case "08":
                status = WORK_STATE_FINISH;
                processChargeComplete(body.substring(2));
                break;
            case "0F":
                status = WORK_STATE_FAULT;
                processFault(body.substring(2));
                break;
        }
    }

    /**
     * The setters overwrite parsed values; a later process call may set them again.
     */
    public void setPlugged(int plugged) {
        this.plugged = plugged;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
