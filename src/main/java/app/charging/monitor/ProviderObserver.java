/*
 * Follows the same lifecycle as LocationReceiverHolder, but registers the ProviderListener for
 * Bluetooth adapter state changes. observeReceivers registers a fresh listener on the activity
 * context, and destroyReceiver unregisters it and clears the field.
 */
package app.charging.monitor;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;

import callback.ProviderListener;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.ui.main.MainActivity;

public final class ProviderObserver {
    public final Context context;
    public ProviderListener callback;

    public ProviderObserver(MainActivity contextParent) {
        f.h(contextParent, "contextParent");
        this.context = contextParent;
    }

    /** Starts posting the switch's changes. */
    public void observeReceivers() {
        callback = new ProviderListener();
        context.registerReceiver(callback, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void destroyReceiver() {
        if (callback != null) {
            context.unregisterReceiver(callback);
            // A null field means nothing is registered, so later destroyReceiver calls skip the
            // unregister.
            callback = null;
        }
    }
}
