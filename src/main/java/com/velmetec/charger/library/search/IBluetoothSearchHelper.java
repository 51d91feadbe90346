/*
 * Contract for starting a search with a request and a result callback, and for stopping it.
 */
package com.velmetec.charger.library.search;

import com.velmetec.charger.library.search.response.BluetoothSearchResponse;

public interface IBluetoothSearchHelper {

    /**
     * 开始搜索
     */
    void startSearch(BluetoothSearchRequest request, BluetoothSearchResponse response);


    /**
     * 停止搜索
     */
    void stopSearch();
}
