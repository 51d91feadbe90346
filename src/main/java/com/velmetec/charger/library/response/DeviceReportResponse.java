/*
 * Reads a device report body: function comes from the first two characters and length from the
 * next two. Then exactly length bytes, which are 2 × length characters, become content. code is
 * set to 0 before any length check.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.utils.ByteUtils;

public final class DeviceReportResponse extends CDBleResponse {

    private int function;
    private int length;
    private byte[] content;

    @Override
    public void process(String s) {
        code = 0;
        if (s.length() < 2) {
            return;
        }
        int value = a_2.A(s, 0, 2);
        function = value;
        if (s.length() < 4) {
            return;
        }
        value = a_2.A(s, 2, 4);
        length = value;
        //长度是字节
        if (s.length() < 4 + length * 2) {
            return;
        }

        byte[] bytes = ByteUtils.stringToBytes(s.substring(4, 4 + length * 2));
        content = bytes;
    }

    public byte[] getContent() {
        return content;
    }

    public int getFunction() {
        return function;
    }

    public int getLength() {
        return length;
    }
}
