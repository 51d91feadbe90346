/*
 * Pairs device response codes with Chinese messages. getMessageByCode looks up the text for a
 * code, and getMessageCode maps a device code to the code passed on.
 */
package com.velmetec.charger.library.response;

public enum ResponseCodeEnum {
    SUCCESS(0, "成功"),

    PARSE_ERROR(0x11, "解析出错"),

    NO_PERMISSION(0x12, "无权限"),

    REJECT(0x13, "拒绝提供服务"),

    CMD_NOT_EXIST(0x14, "指令不存在"),

    CMD_NOT_SUPPORT(0x15, "不支持该指令"),

    CMD_TOKEN_TIMEOUT(0x16, "Token 超时"),

    DEVICE_ERROR(0x50, "设备内部出错"),

    CMD_EXECUTE_FAILURE(0x51, "指令执行失败");

    private int code;
    private String message;

    ResponseCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 根据code获取message
     */
    public static String getMessageByCode(int code) {
        // A linear scan over the constants. A code that matches none gives an empty string.
        for (ResponseCodeEnum c : ResponseCodeEnum.class.getEnumConstants()) {
            if (c.code == code) {
                return c.message;
            }
        }
        return "";
    }


    /**
     * 根据 返回码 获取 对应的code
     */
    public static int getMessageCode(int code) {
        int responseCode = code;
        // Only 0x16 (22) is remapped, to 5003. Zero stays 0, and every other code passes through
        // unchanged, so 0x51 returns 81.
        if (code == ResponseCodeEnum.SUCCESS.code) {
            responseCode = 0;
        } else if (code == ResponseCodeEnum.CMD_TOKEN_TIMEOUT.code) {
            responseCode = 5003;
        }

        return responseCode;
    }
}
