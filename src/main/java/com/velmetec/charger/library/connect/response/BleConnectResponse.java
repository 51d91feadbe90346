/*
 * Callback type whose onResponse delivers a result code with a BleGattProfile.
 */
package com.velmetec.charger.library.connect.response;

import com.velmetec.charger.library.model.BleGattProfile;

public interface BleConnectResponse extends BleTResponse<BleGattProfile> {

}
