/*
 * Lists charger faults, each with a single-bit code, a display code, a Chinese description and an
 * error name. The display code is "E" followed by the code as five hex digits, so 0x4000 gives
 * E04000.
 */
package com.velmetec.charger.library.common;

/**
 * @Description: 枚举：故障码
 */
public enum FaultEnum {
    /**
     * The codes are distinct powers of two from 0x0002 to 0x4000, so several faults fit in one
     * bitmask, and a bitwise AND tests each one.
     */
    FAULT_0002(0x0002, "E00002", "漏电错误","GroundFailure"), 
    /**
     * Several constants share OtherError, so that name cannot identify a single fault; only the
     * numeric code can.
     */
    FAULT_0004(0x0004, "E00004", "PE接地错误","OtherError"),
    FAULT_0008(0x0008, "E00008", "过压错误","OverVoltage"), 
    FAULT_0010(0x0010, "E00010", "欠压错误","UnderVoltage"), 
    FAULT_0020(0x0020, "E00020", "过流错误","OverCurrentFailure"), 
    FAULT_0040(0x0040, "E00040","严重过流错误","OtherError"),
    FAULT_0080(0x0080, "E00080", "高温警告","HighTemperature"), 
    FAULT_0100(0x0100, "E00100", "车端二极管短路错误","OtherError"),
    FAULT_0200(0x0200, "E00200", "计量电表错误","PowerMeterFailure"),
    FAULT_0400(0x0400, "E00400", "继电器错误","PowerSwitchFailure"),
    FAULT_0800(0x0800, "E00800", "CP交互错误","OtherError"), 
    FAULT_1000(0x1000, "E01000", "电子锁错误","ConnectorLockFailure"),
    FAULT_2000(0x2000, "E02000", "缺相错误","OtherError"),
    FAULT_4000(0x4000, "E04000", "CT通信错误","OtherError"),
    /**
     * Code 0 sets no bit, so ANDing a mask with this constant's code always gives zero.
     */
    FAULT_UNKNOWN(0x0000, "E00000", "未知错误", "UnknownError");

    private int code;
    private String codeStrOLED;
    private String codeStr;
    private String codeStrOcpp;

    private FaultEnum(int code, String codeStrOLED, String codeStr ,String codeStrOcpp) {
        this.code = code;
        this.codeStrOLED = codeStrOLED;
        this.codeStr = codeStr;
        this.codeStrOcpp = codeStrOcpp;
    }

    public int getCode() {
        return code;
    }

    public String getCodeStr() {
        return codeStr;
    }

    public String getCodeStrOLED() {
        return codeStrOLED;
    }

    public String getCodeStrOcpp() {
        return codeStrOcpp;
    }

    /**
     * These setters change a shared enum constant for every user.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public void setCodeStrOLED(String codeStrOLED) {
        this.codeStrOLED = codeStrOLED;
    }

    public void setCodeStrOcpp(String codeStrOcpp) {
        this.codeStrOcpp = codeStrOcpp;
    }
}
