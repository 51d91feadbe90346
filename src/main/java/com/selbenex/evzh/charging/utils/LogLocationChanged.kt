package com.selbenex.evzh.charging.utils

import android.location.Location
import i5.AppSession
import logging2.LogFacade

fun logLocationChanged(location: Location) {
    AppSession.longitude = location.longitude
    AppSession.latitude = location.latitude
    LogFacade.debug("onLocationChanged >> $location")
}
