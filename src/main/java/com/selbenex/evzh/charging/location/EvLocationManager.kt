package com.selbenex.evzh.charging.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.utils.LocationRegisterListener

/**
 * Keeps the user's location in the session while the main page runs: the last known one at start, then
 * each update of the network provider. Needs the coarse location permission; without it nothing runs.
 */
object EvLocationManager {
    private var listener: LocationListener? = null

    private val manager get() = AppGlobals.app().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun initialize(scope: LifecycleCoroutineScope) {
        if (ContextCompat.checkSelfPermission(AppGlobals.app(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        val register = LocationRegisterListener(scope)
        manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let(register::getLastKnownLocation)
        removeLocationUpdates()
        listener = LocationListener(register::onLocationChanged).also {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60_000L, 0f, it)
        }
    }

    fun removeLocationUpdates() {
        listener?.let { manager.removeUpdates(it) }
        listener = null
    }
}
