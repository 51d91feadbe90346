/*
 * Callback type whose onResponse delivers a result code with a raw byte array.
 */
package com.velmetec.charger.library.connect.response;

public interface BleReadResponse extends BleTResponse<byte[]> {

}
