/*
 * Handles a scanned device by logging its number and md5 value, then routing to the app search
 * page with both as extras; being a (String, String) -> Unit object, it can be passed wherever
 * such a callback is expected.
 */
package com.selbenex.evzh.charging.ui.main

import com.didi.drouter.router.Request
import logging2.LogFacade

object ScanQrRouteAction : (String, String) -> Unit {

    override fun invoke(deviceNumber: String, deviceNumberMd5: String) {

        LogFacade.debug("DEVICE_NUMBER_MD5 >> md5=$deviceNumberMd5")
        LogFacade.debug("DEVICE_NUMBER >> sn=$deviceNumber")

        Request.build("selbenex://app/app/search")
            .putExtra("device_number_md5", deviceNumberMd5)
            .putExtra("deviceNumber",deviceNumber)
            .start(null, null)
    }
}
