/*
 * Reads a configuration fetch reply. The first two characters give action, action 0 maps to code 1
 * and any other action to code 0. Only action 1 converts the rest of the body into the content
 * text.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.utils.ByteUtils;

public class ConfigurationResponse extends CDBleResponse {

    // 0 获取失败 1 获取成功
    private int action;
    private String content;

    @Override
    public void process(String s) {
        if (s.length() < 2){
            return;
        }

        int value = a_2.A(s, 0, 2);
        action = value;

        if (action == 0) {
            code = 1;
            return;
        }
        code = 0;


        if (action == 1) {
            // Every character after the first two is converted, so content may be built from an
            // empty remainder.
            byte[] bytes = ByteUtils.stringToBytes(s.substring(2));
            content = ByteUtils.ByteToString(bytes);
        }

    }

    public String getContent() {
        return content;
    }
}
