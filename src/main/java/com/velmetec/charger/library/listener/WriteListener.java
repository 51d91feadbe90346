/*
 * Write callback: onResponse takes an int code, onReceive a typed CDBleResponse.
 */
package com.velmetec.charger.library.listener;

import com.velmetec.charger.library.response.CDBleResponse;

public interface WriteListener<T extends CDBleResponse> {

    void onResponse(int code);

    void onReceive(T response);

}
