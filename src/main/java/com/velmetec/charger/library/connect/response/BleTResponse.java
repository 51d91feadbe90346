/*
 * Generic callback that pairs an int result code with a payload of type T.
 */
package com.velmetec.charger.library.connect.response;

public interface BleTResponse<T> {

    void onResponse(int code, T data);

}
