/*
 * Copies an updated location's longitude and latitude into AppSession, then logs the location.
 */
package com.selbenex.evzh.charging.utils

import android.location.Location
import session.AppSession
import logging2.LogFacade

fun logLocationChanged(location: Location) {
    AppSession.longitude = location.longitude
    AppSession.latitude = location.latitude
    LogFacade.debug("onLocationChanged >> $location")
}
