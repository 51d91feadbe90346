/*
 * Logs a last-known location and stores its longitude and latitude in AppSession, replacing the
 * earlier values.
 */
package com.selbenex.evzh.charging.utils

import android.location.Location
import session.AppSession
import logging2.LogFacade

fun logLastKnownLocation(location: Location) {
    LogFacade.debug("getLastKnownLocation >> $location")
    AppSession.longitude = location.longitude
    AppSession.latitude = location.latitude
}
