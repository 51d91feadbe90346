/*
 * Takes the first 16 characters of the raw, undecrypted reply, converts them through ByteUtils
 * into encryptKey, and logs that a key arrived; a shorter reply leaves encryptKey empty.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;

public final class GetEncryptKeyResponse extends CDBleResponse {

    private String encryptKey = "";

    public String getEncryptKey() {
        return encryptKey;
    }

    @Override
    public void process(String response) {
        if (response.length() < 2 * 8) return;
        encryptKey = ByteUtils.ByteToString(ByteUtils.stringToBytes(response.substring(0, 16)));
        BluetoothLog.e("encryptKey received");
    }

}
