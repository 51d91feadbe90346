/*
 * Lists charge modes, each pairing a numeric type code with a Chinese display label; EnumUtils
 * maps a code back to its constant.
 */
package com.velmetec.charger.library.bean;

public enum ChargeModeEnum {

    /**
     * This is the fallback that EnumUtils returns for any unmatched code.
     */
    UNKNOWN(0x270F, "未知"),
    PLUG_AND_CHARGE(0, "立即模式"),
    CHARGE_AT_WILL(1, "鉴权模式"),
    SCHEDULE(2, "定时模式"),
    KEYBOARD(3, "按键模式"),
    COST_EFFECTIVE(4, "一键经济模式"),
    ECO(16, "ECO模式"),
    SOLAR_PLUS(18, "Solar Plus模式");


    private int type;
    private String content;

    ChargeModeEnum(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Enum constants are shared singletons, so this setter changes the value for every user.
     */
    public void setType(int type) {
        this.type = type;
    }
}
