/*
 * Forwards the charger SDK's search lifecycle to the owning VelmetecSDKService. Start, stop and
 * timeout each post a numeric code (1, 3 and 4) with an empty Bundle through
 * postSearchFoundDevice, but only while the service's searchType is SEARCH. A found device is
 * handled differently: each result goes, with the service, into an OnFoundedAction that runs
 * inside a task launched on AppScope.
 */
package com.selbenex.evzh.charging.service;

import android.os.Bundle;

import com.velmetec.charger.library.listener.SearchListener;
import com.velmetec.charger.library.search.SearchResult;
import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;

import logging2.LogFacade;

import kotlin.Unit;

import scope.AppScope;

public final class VelmetecSearchListener implements SearchListener{

    /**
     * Shared with every callback: its searchType decides whether anything is posted, and it
     * receives every posted code.
     */
    public final VelmetecSDKService service;

    public VelmetecSearchListener(VelmetecSDKService velmetecSDKService) {
        this.service = velmetecSDKService;
    }

    @Override
    public void onStart() {
        LogFacade.debug("searchListener >> onStart+++");
        VelmetecSDKService service1 = service;
        SearchType it = service1.searchType;
        // Every other searchType falls through the switch, so no code is posted for it.
        switch (it) {
            case SEARCH:
                service1.postSearchFoundDevice(1, new Bundle());
                break;
        }
    }

    @Override
    public void onStop() {
        LogFacade.debug("searchListener >> onStop+++");
        VelmetecSDKService service2 = service;
        SearchType it2 = service2.searchType;
        switch (it2) {
            case SEARCH:
                service2.postSearchFoundDevice(3, new Bundle());
                break;
        }
    }

    @Override
    public void onTimeout() {
        LogFacade.debug("searchListener >> onTimeout+++");
        VelmetecSDKService service3 = service;
        SearchType it3 = service3.searchType;
        switch (it3) {
            case SEARCH:
                service3.postSearchFoundDevice(4, new Bundle());
                break;
        }
    }

    @Override
    public void onFounded(SearchResult device) {
        LogFacade.debug("searchListener >> onFounded+++");
        // The lambda captures the device, so the OnFoundedAction work runs in the launched task
        // rather than inside this callback.
        CoroutineLauncher.launch(AppScope.INSTANCE, null, null, (scope, continuation) -> {
            new OnFoundedAction(device, service).invoke();
            return Unit.INSTANCE;
        }, 3);
    }

}
