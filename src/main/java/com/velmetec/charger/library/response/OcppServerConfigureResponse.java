/*
 * Maps an OCPP server configuration reply onto numeric code values. For one message type, it also
 * asks CDBleClient to send a chunk of a configuration file. Characters 2–4 select the type, and
 * the data starts after a 32-character header. Types D6, D7 and DA turn a status field into codes
 * 100–115; D9 sets code 111 and reads a chunk request. Unknown types and unlisted status values
 * return without changing code.
 */
package com.velmetec.charger.library.response;

import android.text.TextUtils;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.utils.StringUtils;

public class OcppServerConfigureResponse extends CDBleResponse {

    @Override
    public void process(String response) {
        if (StringUtils.isBlank(response)) return;
        // 16 << 1 is 32 characters, the header length; data begins right after it.
        if (response.length() < 16 << 1) return;
        String lowLevelType = response.substring(2, 4);
        String data = response.substring(16 << 1);
        if (data.length() < 2) return;
        switch (lowLevelType) {
            case "D6":
                switch (a_2.A(data, 0, 2)) {
                    case 1:
                        code = 100;
                        break;
                    case 2:
                        code = 101;
                        break;
                    default:
                        return;
                }
                break;
            case "D7":
                switch (a_2.A(data, 0, 2)) {
                    case 1:
                        code = 102;
                        break;
                    case 2:
                        code = 103;
                        break;
                    case 3:
                        code = 104;
                        break;
                    case 4:
                        code = 105;
                        break;
                    case 5:
                        code = 106;
                        break;
                    case 6:
                        code = 107;
                        break;
                    case 7:
                        code = 108;
                        break;
                    case 8:
                        code = 109;
                        break;
                    case 9:
                        code = 110;
                        break;
                    default:
                        return;
                }
                break;
            case "DA":
                // DA reads its status from characters 4–6 of the data, not from 0–2 as D6 and D7
                // do.
                switch (a_2.A(data, 4, 6)) {
                    case 1:
                        code = 112;
                        break;
                    case 2:
                        code = 113;
                        break;
                    case 3:
                        code = 114;
                        break;
                    case 4:
                        code = 115;
                        break;
                    default:
                        return;
                }
                break;
            case "D9":
                code = 111;
                // code is set to 111 before this length check, so a D9 reply with fewer than 20
                // data characters still reports 111 but requests nothing.
                if (data.length() < 10 << 1) return;
                int total = a_2.A(data, 0, 2);
                int current = a_2.A(data, 2, 4);
                // begin and end take 8 characters each, at 4–12 and 12–20.
                int begin = a_2.A(data, 4, 12);
                int end = a_2.A(data, 12, 10 << 1);
                if (begin < 0) return;
                if (end < begin) return;
                // The request is dropped if begin is negative, end is before begin, or the span
                // exceeds 1 << 9 = 512.
                int length = end - begin;
                int overFlow = 1 << 9;
                if (length > overFlow) return;
                String ocppFilePath = CDBleClient.getInstance().getOcppFilePath();
                // Nothing is requested unless the client holds a configuration file path.
                if(TextUtils.isEmpty(ocppFilePath)) return;
                // request the configuration chunk the charger asked for
                CDBleClient.getInstance().downloadOcppServerConfigurePackage(total, current, begin - 1, length + 1,ocppFilePath);
                break;
            default:
                break;
        }

    }

}
