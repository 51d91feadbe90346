/*
 * Callback type whose onResponse delivers a result code with an Integer payload.
 */
package com.velmetec.charger.library.connect.response;

public interface BleMtuResponse extends BleTResponse<Integer> {

}
