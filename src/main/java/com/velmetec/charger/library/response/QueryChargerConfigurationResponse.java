/*
 * Parses a configuration reply with a 10-character header (type at 0–4, result at 4–6, length at
 * 6–10) followed by the content, which is converted with ByteUtils.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.utils.ByteUtils;

public final class QueryChargerConfigurationResponse extends CDBleResponse {

    private int type;
    private int result;
    private int length;
    private String rawContent;
    private String content;


    @Override
    public void process(String response) {
        if (response.length() < 10) return;
        code = 0;
        type = a_2.A(response, 0, 4);
        result = a_2.A(response, 4, 6);
        length = a_2.A(response, 6, 10);
        // length counts bytes of two characters each: 10 + length * 8 / 4 equals 10 + 2 * length,
        // so a length of 5 puts the content at characters 10–20.
        int maxIndex = 10 + length * 8 / 4;
        // If the reply is shorter than the declared content, substring throws, the stack trace is
        // printed, and rawContent and content keep their previous values.
        try {
            rawContent = response.substring(10, maxIndex);
            content = ByteUtils.ByteToString(ByteUtils.stringToBytes(rawContent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "QueryChargerConfigurationResponse{" +
                "type=" + type +
                ", result=" + result +
                ", length=" + length +
                ", content='" + content + '\'' +
                ", rawContent='" + rawContent + '\'' +
                '}';
    }

    public String getContent() {
        return content;
    }

    public int getLength() {
        return length;
    }

    public String getRawContent() {
        return rawContent;
    }

    public int getResult() {
        return result;
    }

    public int getType() {
        return type;
    }


}
