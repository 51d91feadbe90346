/*
 * Callback type whose onResponse delivers a result code with an Android Bundle.
 */
package com.velmetec.charger.library.connect.response;

import android.os.Bundle;

public interface BleGeneralResponse extends BleTResponse<Bundle> {

}
