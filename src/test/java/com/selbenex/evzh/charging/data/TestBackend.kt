package com.selbenex.evzh.charging.data

import com.drake.net.NetConfig
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.data.database.MyObjectBox
import com.selbenex.evzh.charging.global.ThirdInitializer
import com.selbenex.evzh.charging.service.impl.NotificationListenerImpl
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.CDSDKInitializer
import com.velmetec.charger.library.ChargerSession.until
import com.velmetec.charger.library.socket.listener.SocketConnectListener
import org.robolectric.RuntimeEnvironment
import session.AppSession
import standin.backend.BackendServer
import standin.charger.StandInCharger
import standin.charger.StandInChargerServer
import java.nio.file.Files
import java.util.UUID

/** Test setup: the backend stand-in on a free loopback port, the net layer pointed at it, a fresh store, a signed-in user. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer(0).start() }
    private var nextUser = 100L

    /** Signs a new user in (on the backend and in AppSession) and returns a device number unused so far. */
    fun setUp(): String {
        NetConfig.initialize("http://127.0.0.1:${server.port()}", RuntimeEnvironment.getApplication(), ThirdInitializer)
        AppDatabase.store = MyObjectBox.builder().directory(Files.createTempDirectory("objectbox").toFile()).build()
        CurrentDevice.device = null
        val userId = nextUser++
        AppSession.userId = userId
        AppSession.setToken(server.login(userId))
        AppSession.setLoggedIn(true)
        return "E" + UUID.randomUUID().toString().substring(0, 7)
    }

    /** The charger's channel on loopback, linked to the backend, with the SDK's socket open to it and the app listening. */
    fun connect(charger: StandInCharger, number: String): StandInChargerServer {
        val channel = StandInChargerServer(charger, number, 0)
        val url = channel.startAndGetUrl()
        server.link(channel)
        CDSDKInitializer.initialize(RuntimeEnvironment.getApplication(), false)
        var open = false
        CDBleClient.getInstance().connectSocket(url, "Bearer test", "home", object : SocketConnectListener {
            override fun onConnected() {
                open = true
            }

            override fun onDisconnected() {}
        })
        until { open }
        CDBleClient.getInstance().registerNotificationListener(NotificationListenerImpl.INSTANCE)
        return channel
    }

    fun tearDown() {
        AppDatabase.store.close()
    }
}
