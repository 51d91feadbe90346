/*
 * Handles firmware-upgrade replies. Characters 2–4 hold a command, and the payload follows a fixed
 * header: 48 characters, then decrypted, when the client's auth version is BLE_AUTH_ALL, otherwise
 * 32 characters taken as they are. A BA command carries an offset and a limit; the response stores
 * them, reads the upgrade file's length and asks the shared CDBleClient to send that slice. BB
 * carries a result code, and B9 and BE set code to 1000.
 */
package com.velmetec.charger.library.response;

import android.text.TextUtils;
import android.util.Log;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.utils.FileUtil;
import com.velmetec.charger.library.utils.StringUtils;

public final class RemoteUpgradeResponse extends CDBleResponse {
    private int limit;
    private long currentOffset;
    private long totalLength;

    @Override
    public void process(String body) {
        Log.d("dev debug", "RemoteUpgradeResponse body=" + body);
        // Blank bodies and bodies under 32 characters leave code and every field unchanged.
        if (StringUtils.isBlank(body)) {
            return;
        } else if (body.length() < 32) {
            return;
        } else {
            int startIndex = 2;
            int index = 4;
            String cmd = body.substring(startIndex, index);
            String data;
            if (CDBleClient.BLE_AUTH_ALL == CDBleClient.getInstance().getAuthVersion()) {
                startIndex = 48;
                body = body.substring(startIndex);
                data = decryptAndRemoveToken(body);
            } else {
                startIndex = 32;
                data = body.substring(startIndex);
            }
            Log.d("dev debug", "RemoteUpgradeResponse body1=" + data + ";cmd=" + cmd);
            // In a BA payload, characters 0–8 hold the offset and 8–16 the limit. The request is
            // dropped if the offset is negative, the limit is below the offset, or the span
            // exceeds 1024.
            if ("BA".equals(cmd)) {
                index = 16;
                if (data.length() < index) {
                    return;
                }
                // code becomes 10000 before the checks below, so a rejected request still reports
                // 10000.
                code = 10000;
                startIndex = a_2.A(data, 0, 8);
                index = a_2.A(data, 8, index);
                Log.d("dev debug:", "BA cmd, offset=" + startIndex + ";limit=" + index);
                if (startIndex < 0) {
                    return;
                }
                if (index < startIndex) {
                    return;
                }
                int differ = index - startIndex;
                if (differ > 1024) {
                    return;
                }
                limit = index;
                currentOffset = startIndex;
                String filePath = CDBleClient.getInstance().getUpgradeFilePath();
                // Without an upgrade file path, the offset and limit are stored, but totalLength
                // and the download call are skipped.
                if (!TextUtils.isEmpty(filePath)) {
                    totalLength = FileUtil.getFileLength(filePath);
                    Log.d("dev debug:", "BA cmd, totalLength=" + totalLength + ";filePath=" + filePath);
                    // An offset of 1 and a limit of 1024 are passed as 0 and 1024.
                    CDBleClient.getInstance().downloadUpgradePackage(startIndex - 1, differ + 1, filePath);
                }
            } else if ("BB".equals(cmd)) {
                index = 2;
                if (data.length() < index) {
                    return;
                }
                // The BB result code is read from the first payload byte.
                code = a_2.A(data, 0, index);
            } else if ("B9".equals(cmd) || "BE".equals(cmd)) {
                code = 1000;
            }
        }
    }

    public int getLimit() {
        return limit;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public long getTotalLength() {
        return totalLength;
    }
}
