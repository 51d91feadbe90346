/*
 * Drives VelmetecSDKService through onStartCommand intents and checks how it connects CDBleClient
 * to a StandInCharger. setUp binds a fresh number, makes it the current device with searching
 * allowed, initialises the SDK, grants permissions, enables the shadow adapter and creates the
 * service. tearDown undoes this in reverse and stops any charger server. The proximity test has
 * the service discover and connect the charger over BLE, then find it again after a drop. The auto
 * test connects over the WebSocket and expects the socket to reopen after the server closes it.
 */
package com.selbenex.evzh.charging.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import app.net.AppConstants
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.CDSDKInitializer
import com.velmetec.charger.library.common.ConnectMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import permissions.PermissionList
import session.AppSession
import standin.charger.StandInCharger
import standin.charger.StandInChargerGatt
import standin.charger.StandInChargerServer
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.TimeUnit
import com.velmetec.charger.library.ChargerSession.until

/** The connection service against the stand-in charger (BLE through Robolectric's shadows, WebSocket on loopback) and backend. */
@RunWith(RobolectricTestRunner::class)
class VelmetecSDKServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var adapter: BluetoothAdapter
    private lateinit var number: String
    private lateinit var charger: StandInCharger
    private lateinit var service: VelmetecSDKService
    /**
     * Only the auto test starts a charger server, so this stays null otherwise and tearDown stops
     * it only when set.
     */
    private var server: StandInChargerServer? = null

    @Before
    fun setUp() {
        number = TestBackend.setUp()
        runBlocking { EvDataSource().bindDevice(number) }
        // The current device carries the same number that the proximity test gives the scanned
        // device as its name.
        CurrentDevice.device = DeviceEntity(deviceNumber = number, deviceId = 7, userId = AppSession.userId)
        CurrentDevice.canSearch = true
        charger = StandInCharger(number)
        CDSDKInitializer.initialize(app, false)
        shadowOf(app).grantPermissions(*PermissionList.requiredPermissions().toTypedArray())
        adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        service = Robolectric.buildService(VelmetecSDKService::class.java).create().get()
    }

    @After
    fun tearDown() {
        service.onDestroy()
        CDBleClient.getInstance().disconnect()
        server?.stop(1000)
        TestBackend.tearDown()
    }

    @Test
    fun proximityModeConnectsTheFoundChargerAndFindsItAgainAfterTheLinkDrops() {
        val device = adapter.getRemoteDevice(MAC)
        shadowOf(device).setName(number)
        val gatt = StandInChargerGatt(charger)
        // Each GATT connection to this device gets the charger's service with notifications
        // allowed on every characteristic. Its callbacks are routed through
        // StandInChargerGatt.attach, and the connection is reported as made.
        shadowOf(device).setGattConnectionInterceptor { bluetoothGatt ->
            val shadow = shadowOf(bluetoothGatt)
            shadow.addDiscoverableService(gatt.service)
            gatt.service.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
            shadow.setGattCallback(gatt.attach(bluetoothGatt, shadow.gattCallback))
            shadow.notifyConnection(MAC)
        }
        start("com.selbenex.ev.charging.ACTION_DEVICE_ONLY_PROXIMITY_CONNECT_MODE")
        // One second of main-looper time lets the service act on the action before discovery is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(adapter.isDiscovering)
        found(device)
        until { CDBleClient.getInstance().isConnect }
        assertEquals(ConnectMode.BLE, CDBleClient.getInstance().connectMode)
        assertTrue(CurrentDevice.connected)

        CDBleClient.getInstance().disconnect()
        // After the drop, discovery must be running again within sixteen seconds of looper time.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        assertTrue(adapter.isDiscovering)
        found(device)
        until { CDBleClient.getInstance().isConnect }
    }

    @Test
    fun autoModeConnectsOverTheWebSocketWhileTheChargerIsOnlineAndKeepsTheSocketUp() {
        // The server takes the port of AppConstants.CHANNEL, which the companion's init points at
        // a free loopback port, so the service's socket reaches it.
        server = StandInChargerServer(charger, number, URI(AppConstants.CHANNEL).port).also { it.startAndGetUrl() }
        start("com.selbenex.ev.charging.ACTION_AUTO_CONNECT_WEBSOCKET")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        until { CDBleClient.getInstance().checkStatusSocket() }
        start("com.selbenex.ev.charging.ACTION_DEVICE_AUTO_CONNECT_MODE")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        until { CDBleClient.getInstance().isConnect }
        assertEquals(ConnectMode.WEBSOCKET, CDBleClient.getInstance().connectMode)

        // the channel drops; the keep-alive opens it again
        server!!.connections.forEach { it.close() }
        until { !CDBleClient.getInstance().checkStatusSocket() }
        // Once the socket is seen down, eleven seconds of looper time must be enough for it to be
        // open again.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        until { CDBleClient.getInstance().checkStatusSocket() }
    }

    private fun start(action: String) {
        // Calls onStartCommand directly with flags 0 and start id 1, so each action reaches the
        // already created service.
        service.onStartCommand(Intent(action), 0, 1)
    }

    private fun found(device: BluetoothDevice) {
        // Broadcasts ACTION_FOUND with the device and the charger number as its name, then idles
        // so the receiver handles it.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_NAME, number))
        ShadowLooper.idleMainLooper()
    }

    companion object {
        const val MAC = "AA:BB:CC:DD:EE:07"

        init {
            // the app's charger channel (AppConstants.CHANNEL) on a free loopback port, if not read yet
            if (System.getProperty("wssProd") == null) {
                // ServerSocket(0) is opened only to learn a free port and is closed by use before
                // the charger server binds to it.
                System.setProperty("wssProd", "ws://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
            }
        }
    }
}
