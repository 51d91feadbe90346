/*
 * Acts as a function taking a map and a flag. It wraps the map as JSON under CHARGING_SWITCH, logs
 * it, and answers the web page's pending bridge call named by callbackId.
 */
package com.selbenex.evzh.charging.utils.web.help

import com.selbenex.evzh.charging.utils.web.BridgeMessage
import com.selbenex.evzh.charging.utils.web.generateJSData
import com.selbenex.evzh.charging.utils.web.toJson
import web.BaseWebHelp
import logging2.LogFacade

class ProcessDeviceDataCallback(
    private val responder: BaseWebHelp,
    private val callbackId: String,
) : (HashMap<*, *>, Boolean) -> Unit {
    override fun invoke(hashMap: HashMap<*, *>, success: Boolean) {
        val message =
            generateJSData(BridgeMessage.CHARGING_SWITCH, hashMap.toJson()).toString()
        LogFacade.debug("charging_switch sendResponse: $message")
        // callbackId ties this reply to the JS call that asked for it.
        responder.webView.sendResponse(message, callbackId)
    }
}
