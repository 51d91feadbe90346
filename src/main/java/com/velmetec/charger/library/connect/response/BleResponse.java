/*
 * Base callback that carries only an int result code through onResponse.
 */
package com.velmetec.charger.library.connect.response;

public interface BleResponse {

    void onResponse(int code);

}
