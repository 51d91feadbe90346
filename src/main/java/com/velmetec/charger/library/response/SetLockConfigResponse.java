/*
 * Reads a lock configuration reply after passing it through decryptAndRemoveToken, so every length
 * check applies to the processed string. Characters 0-2 give lockType, 2-4 give code and 4-8 give
 * detailDescCode. Each value is read only when the string reaches that length, which lets a short
 * reply fill just the leading fields.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SetLockConfigResponse extends CDBleResponse {

    private int lockType;
    /**
     * -1 means the string ended before character 8 and no detail code was read.
     */
    private int detailDescCode = -1;
    private String detailDesc;

    @Override
    public void process(String data) {
        data = decryptAndRemoveToken(data);

        if (data.length() < 2) {
            return;
        }
        lockType = a_2.A(data, 0, 2);

        if (data.length() < 4) {
            return;
        }

        code =  a_2.A(data, 2, 4);

        if (data.length() < 8) {
            return;
        }

        detailDescCode = a_2.A(data, 4, 8);
        // Codes 0, 1, 257, 258 and 259 get a fixed text; any other code returns without setting
        // detailDesc, so it stays null while detailDescCode keeps the raw value.
        switch (detailDescCode) {
            case 0: {
                detailDesc = "成功";
                break;
            }
            case 257: {
                detailDesc = "操作超时";
                break;
            }
            case 258: {
                detailDesc = "电子锁未响应";
                break;
            }
            case 259: {
                detailDesc = "未知原因";
                break;
            }
            case 1: {
                detailDesc = "此桩没有电子锁";
                break;
            }
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return "ForceUnlockResponse{" +
                "lockType=" + lockType +
                ", detailDescCode=" + detailDescCode +
                "', detailDesc='" + detailDesc + '\'' +
                ", code=" + code +
                '}';
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public int getDetailDescCode() {
        return detailDescCode;
    }

    public int getLockType() {
        return lockType;
    }

}
