/*
 * Logs location updates off the main thread. For each callback it launches a short coroutine in a
 * lifecycle-bound scope: one for the last known location and one for each change. Work still
 * pending when that lifecycle ends is cancelled with the scope.
 */
package com.selbenex.evzh.charging.utils;

import android.location.Location;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

public final class LocationRegisterListener {

    /**
     * Tied to the lifecycle that owns it, so log jobs launched here do not outlive that lifecycle.
     */
    public final LifecycleCoroutineScope scope;

    public LocationRegisterListener(LifecycleCoroutineScope lifecycleCoroutineScope) {
        this.scope = lifecycleCoroutineScope;
    }

    public final void getLastKnownLocation(Location location) {
        // Both callbacks use the background dispatcher instead of the scope's own dispatcher.
        CoroutineLauncher.launch(this.scope, Dispatchers.getDefault(), null, (scope, continuation) -> {
            LogLastKnownLocationKt.logLastKnownLocation(location);
            return Unit.INSTANCE;
        }, 2);
    }

    public final void onLocationChanged(Location location) {
        f.h(location, "location");
        CoroutineLauncher.launch(this.scope, Dispatchers.getDefault(), null, (scope, continuation) -> {
            LogLocationChangedKt.logLocationChanged(location);
            return Unit.INSTANCE;
        }, 2);
    }
}
