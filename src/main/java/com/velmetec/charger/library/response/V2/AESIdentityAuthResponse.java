/*
 * Turns an authentication reply into a success flag, a permission level and a token, working on
 * the string that decryptBody returns. Once that value reaches 20 characters, process sets code to
 * 0 and reads fixed character ranges; on a failed status it returns before the level and token are
 * read, so those keep their defaults.
 */
package com.velmetec.charger.library.response.V2;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.response.CDBleResponse;
import com.velmetec.charger.library.utils.BluetoothLog;

public final class AESIdentityAuthResponse extends CDBleResponse {

    private boolean authSuccess = true;//身份验证，true 为成功
    private String token;
    private int authLevel = 0;//权限认证级别,0:普通板，1：控制板

    @Override
    public void process(String body) {

        BluetoothLog.v("tomo debug AESIdentityAuthResponse->process body=" + body);
        String  value = decryptBody(body);
        // 解密后的内容包含 token，只记录长度
        BluetoothLog.v("tomo debug:AESIdentityAuthResponse->decryptBody length="+value.length());
        // Bodies shorter than 20 characters (status, level and token) are ignored, leaving code and every field at its
        // default.
        if (value.length() < 20) return;

        // Set before the status check, so a failed authentication also leaves code at 0.
        code = 0;
        if (a_2.A(value,0,2) == 0){
            authSuccess = true;
        }else {
            authSuccess = false;
            return;
        }

        if (a_2.A(value,2,4) == 0) {
            authLevel = 0;
        } else {
            authLevel = 1;
        }

        // Always the 16 characters at positions 4 to 19; for a 24-character value the last four
        // are dropped.
        token = value.substring(4,20);

        BluetoothLog.d(toString());
    }

    @Override
    public String toString() {
        return
                "AESIdentityAuthResponse{" +
                        "authSuccess='" + authSuccess + '\'' +
                        ", token=" + (token == null ? null : "***") +
                        ", authLevel=" + authLevel +
                        ", code=" + code +
                        '}';
    }

    public AESIdentityAuthResponse(byte [] data){
        // arraycopy throws IndexOutOfBoundsException if data is longer than protocolTag.
        System.arraycopy(data, 0, protocolTag, 0, data.length);
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public String getToken() {
        return token;
    }

    public boolean isAuthSuccess() {
        return authSuccess;
    }
}
