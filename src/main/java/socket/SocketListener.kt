package socket

import com.selbenex.evzh.charging.service.VelmetecSDKService
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.velmetec.charger.library.socket.listener.SocketConnectListener
import logging2.LogFacade

/** The charger service's WebSocket channel: its state goes to the screens as socket_status. */
class SocketListener(private val service: VelmetecSDKService) : SocketConnectListener {
    override fun onConnected() {
        LogFacade.debug("socket >> connected")
        FlowHelp.postStick("socket_status", true)
    }

    override fun onDisconnected() {
        LogFacade.debug("socket >> disconnected")
        FlowHelp.postStick("socket_status", false)
    }
}
