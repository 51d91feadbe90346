/*
 * Registers a ProviderListener on the activity's context for location-provider change broadcasts
 * and later unregisters it. observeReceivers must run before destroyReceiver has anything to
 * remove, and the callback field holds the registration between the two calls.
 */
package app.charging.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;

import callback.ProviderListener;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.ui.main.MainActivity;

public final class LocationReceiverHolder {
    public final String providerAction;
    public final Context context;
    public ProviderListener callback;

    public LocationReceiverHolder(MainActivity contextParent) {
        f.h(contextParent, "contextParent");
        this.context = contextParent;
        this.providerAction = LocationManager.PROVIDERS_CHANGED_ACTION;
    }

    /** Starts posting the switch's changes. */
    public void observeReceivers() {
        callback = new ProviderListener();
        context.registerReceiver(callback, new IntentFilter(providerAction));
    }

    public void destroyReceiver() {
        if (callback != null) {
            context.unregisterReceiver(callback);
            // Clearing the field turns any further destroyReceiver call into a no-op instead of a
            // second unregister of a receiver that is already removed.
            callback = null;
        }
    }
}
