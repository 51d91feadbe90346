/*
 * Handles the connectivity-change broadcast for a NetworkUtils. For a matching action, it reads
 * the active network info and logs its connected, available and state values. It then cancels and
 * restarts the monitor's DelayedJob with antiJitterDelay, the same reaction NetworkCallbackHandler
 * gives kind 0 callbacks.
 */
package app.charging.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.utils.coroutine.DelayedJob;

import logging2.LogFacade;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    public final com.selbenex.evzh.charging.utils.sys.NetworkUtils monitor;

    public NetworkChangeReceiver(com.selbenex.evzh.charging.utils.sys.NetworkUtils monitor, Object contextParent) {
        this.monitor = monitor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which fails the comparison, so the broadcast is
        // ignored; any other action is ignored in the same way.
        if (f.c(intent != null ? intent.getAction() : null, "android.net.conn.CONNECTIVITY_CHANGE")) {
            com.selbenex.evzh.charging.utils.sys.NetworkUtils networkUtils = this.monitor;
            ConnectivityManager connectivityManager = networkUtils.connectivityManager;
            // Stays null when the monitor has no ConnectivityManager or no network is active. The
            // three log lines then print null, and the job is still restarted.
            NetworkInfo activeNetworkInfo = null;
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            LogFacade.debug("connectivityManager >> isConnected=" + (activeNetworkInfo != null ? Boolean.valueOf(activeNetworkInfo.isConnected()) : null));
            LogFacade.debug("connectivityManager >> isAvailable=" + (activeNetworkInfo != null ? Boolean.valueOf(activeNetworkInfo.isAvailable()) : null));
            LogFacade.debug("connectivityManager >> getState=" + (activeNetworkInfo != null ? activeNetworkInfo.getState() : null));
            DelayedJob scope = networkUtils.scope;
            scope.cancel();
            scope.delayStart(networkUtils.antiJitterDelay);
        }
    }
}
