/*
 * Callback for a search's lifecycle: start, each found SearchResult, stop and timeout.
 */
package com.velmetec.charger.library.listener;

import com.velmetec.charger.library.search.SearchResult;

public interface SearchListener {

    void onStart();

    void onFounded(SearchResult result);

    void onStop();

    void onTimeout();

}
