package callbacks

import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.common.ConnectMode
import com.velmetec.charger.library.listener.CommandTimeoutCountListener
import com.velmetec.charger.library.listener.ConnectListener
import logging2.LogFacade

/** The listeners the charger service hands the SDK when it connects the current device. */
object ContextOwner {
    /**
     * The link's answers: the connected flag follows them, and the screens get them as
     * connectDeviceResponse (mode to result code) and connectDeviceStateChange (mode to status).
     */
    @JvmField
    val connectCallback = object : ConnectListener {
        override fun onResponse(connectMode: ConnectMode, response: Int) {
            CurrentDevice.connected = response == CDBleClient.REQUEST_SUCCESS
            FlowHelp.post("connectDeviceResponse", connectMode to response)
        }

        // The charger asks for the AES login phase.
        override fun needEncrypt(connectMode: ConnectMode, response: Int) {
            CDBleClient.getInstance().doEncryptTwoPhase()
        }

        override fun onStatusChange(connectMode: ConnectMode, status: Int) {
            if (status == CDBleClient.STATUS_DISCONNECTED) {
                CurrentDevice.connected = false
            }
            FlowHelp.post("connectDeviceStateChange", connectMode to status)
        }
    }

    /** Commands sent over the WebSocket link since the charger last answered. */
    @JvmField
    val commandCountListener = object : CommandTimeoutCountListener {
        override fun count(target: Int) {
            LogFacade.debug("commandCount >> unanswered=$target")
        }

        override fun reset(count: Int, encrypted: Boolean) {
            LogFacade.debug("commandCount >> reset encrypted=$encrypted")
        }
    }
}
