/*
 * Callback that reports connection results, encryption requests and status changes, each tagged
 * with its ConnectMode and an int code.
 */
package com.velmetec.charger.library.listener;

import com.velmetec.charger.library.common.ConnectMode;

public interface ConnectListener {

    void onResponse(ConnectMode connectMode, int response);

    void needEncrypt(ConnectMode connectMode, int response);

    void onStatusChange(ConnectMode connectMode, int status);

}
