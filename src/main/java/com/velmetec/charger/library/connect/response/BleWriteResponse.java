/*
 * Subtype of BleResponse that adds no members and reports only an int result code.
 */
package com.velmetec.charger.library.connect.response;

public interface BleWriteResponse extends BleResponse {

}
