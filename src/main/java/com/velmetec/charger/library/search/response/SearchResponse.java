package com.velmetec.charger.library.search.response;

import com.velmetec.charger.library.search.SearchResult;

/**
 * 搜索外围设备的回调。
 */
public interface SearchResponse {

    // 设备被搜索到
    void onDeviceFounded(SearchResult device);

    // 搜索开始
    void onSearchStarted();

    // 搜索结束
    void onSearchStopped();

    // 搜索取消
    void onSearchCanceled();

    // 搜索超时
    void onSearchTimeout();

}
