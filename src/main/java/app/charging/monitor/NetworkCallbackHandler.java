/*
 * Forwards ConnectivityManager network callbacks to a NetworkUtils when kind is 0. For each of
 * availability, loss and unavailability, it logs the event, cancels the monitor's DelayedJob and
 * starts it again with antiJitterDelay. For any other kind, each callback goes to the platform's
 * default handling and target is never read.
 */
package app.charging.monitor;

import android.net.ConnectivityManager;
import android.net.Network;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.utils.coroutine.DelayedJob;

import logging2.LogFacade;

/**
 * kind picks the target type: 0 expects a NetworkUtils, other values a
 * ConnectivityBroadcastReceiver, the connectivity_plus plugin's (not part of this build, so those
 * kinds keep the platform default).
 */
public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    /**
     * Fixed at construction, and every callback switches on it, so it must agree with the runtime
     * type of target: kind 0 casts target to NetworkUtils.
     */
    public final int kind;
    public final Object target;

    public NetworkCallbackHandler(Object target, int callbackKind) {
        this.kind = callbackKind;
        this.target = target;
    }

    // Unavailable
    @Override
    public final void onUnavailable() {
        switch (this.kind) {
            case 0 -> {
                LogFacade.debug("onUnavailable >>>>>>> ");
                com.selbenex.evzh.charging.utils.sys.NetworkUtils networkUtils = (com.selbenex.evzh.charging.utils.sys.NetworkUtils) this.target;
                DelayedJob scope = networkUtils.scope;
                // The cancel-then-delayStart pair appears in all three callbacks and in
                // NetworkChangeReceiver, so every connectivity signal, whichever path it comes by,
                // resets the same networkUtils.scope.
                scope.cancel();
                scope.delayStart(networkUtils.antiJitterDelay);
            }
            default -> {
                super.onUnavailable();
            }
        }
    }

    // Lost
    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0 -> {
                // network is checked only on the kind 0 path; the default path hands it straight
                // to super.
                f.h(network, "network");
                LogFacade.debug("onLost >> network=" + network);
                com.selbenex.evzh.charging.utils.sys.NetworkUtils networkUtils = (com.selbenex.evzh.charging.utils.sys.NetworkUtils) target;
                DelayedJob scope = networkUtils.scope;
                scope.cancel();
                scope.delayStart(networkUtils.antiJitterDelay);
            }
            default -> {
                super.onLost(network);
            }
        }
    }

    // Available
    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0 -> {
                f.h(network, "network");
                LogFacade.debug("onAvailable >> network=" + network);
                com.selbenex.evzh.charging.utils.sys.NetworkUtils networkUtils = (com.selbenex.evzh.charging.utils.sys.NetworkUtils) target;
                DelayedJob scope = networkUtils.scope;
                scope.cancel();
                scope.delayStart(networkUtils.antiJitterDelay);
            }
            default -> {
                super.onAvailable(network);
            }
        }
    }
}
