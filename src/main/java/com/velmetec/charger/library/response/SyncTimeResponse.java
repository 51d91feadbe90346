/*
 * Passes the reply through decryptAndRemoveToken; when at least eight characters remain, it sets
 * code to 0 and stores the value from those characters times 1000L. The multiplication runs in
 * long arithmetic, so 90 becomes 90000.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SyncTimeResponse extends CDBleResponse {

    private long timestamps;

    @Override
    public void process(String data) {
        data = decryptAndRemoveToken(data);
        if (data.length() < 8) {
            return;
        }

        code = 0;

        // seconds from the device, stored as milliseconds
        timestamps = a_2.A(data, 0, 8) * 1000L;
    }

    public long getTimestamps() {
        return timestamps;
    }
}
