package com.selbenex.evzh.charging.ui.main

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.internal.mlkit_vision_barcode.z1_2
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.connect.utils.RemoteKey
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.UserEntity
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.selbenex.evzh.charging.dialog.PermissionDialog
import com.selbenex.evzh.charging.service.impl.NotificationListenerImpl
import com.selbenex.evzh.charging.ui.scan.ScanActivity
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.CDSDKInitializer
import com.velmetec.charger.library.socket.listener.SocketConnectListener
import kotlinx.coroutines.runBlocking
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors
import com.selbenex.evzh.charging.flutter.channel.MessageChannel
import io.flutter.plugin.common.EventChannel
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
import org.robolectric.shadows.ShadowDialog
import session.AppSession
import standin.charger.StandInCharger
import standin.charger.StandInChargerServer

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var number: String
    private var channel: StandInChargerServer? = null

    @Before
    fun setUp() {
        number = TestBackend.setUp()
        z1_2.b()
        MessageChannel.eventSink = EventChannel.EventSink { } // the Flutter side listens
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(executor).setTaskExecutor(executor)
            .setDefaultProcessName(Application.getProcessName()).build())
    }

    @After
    fun tearDown() {
        channel?.let { CDBleClient.getInstance().disConnectSocket(); it.stop(1000) }
        TestBackend.tearDown()
        WorkManagerImpl.setDelegate(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun MainActivity.shows(res: Int) = window.decorView.withText(getString(res)) != null

    private fun MainActivity.click(res: Int) {
        Thread.sleep(600) // past the fast-click guard
        window.decorView.withText(getString(res))!!.performClick()
        idle()
    }

    /** A bound charger, reached over its channel, and online by the backend (what the charger service posts). */
    private fun bindAndConnect(): MainActivity {
        runBlocking { EvDataSource().bindDevice(number) }
        z1_2.a.boxFor(UserEntity::class.java).put(UserEntity(userId = AppSession.getUserId()))
        z1_2.a.boxFor(DeviceEntity::class.java).put(DeviceEntity(deviceNumber = number, userId = AppSession.getUserId()))
        val server = StandInChargerServer(StandInCharger(number), number, 0).also { channel = it }
        val url = server.startAndGetUrl()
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
        val activity = launch()
        FlowHelp.post("device_net_status", true)
        idle()
        return activity
    }

    @Test
    fun withNoChargerBoundHomeOffersToScanAndBind() {
        val activity = launch()
        assertTrue(activity.shows(R.string.tv_bind_charger))
        activity.click(R.string.tv_scan_title)
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        assertEquals("bindQRCode", scan.getStringExtra("ScanActivity.scan_TAG"))
    }

    @Test
    fun homeShowsTheBoundChargerAndItsStateFromTheCharger() {
        val activity = bindAndConnect()
        assertTrue(activity.window.decorView.withText(number) != null)
        channel!!.pushStatus(1, PileState.AVAILABLE.stateNet, "", 0, 0)
        until { activity.shows(R.string.tv_available) }
        channel!!.pushStatus(1, PileState.CHARGING.stateNet, "", 0, 0)
        channel!!.pushChargeStatus(1, 1600, 23000, 1500, 600) // tenths: 16 A, 230 V
        until { activity.shows(R.string.tv_charging) && activity.window.decorView.withText("230.00V") != null }
        assertTrue(activity.window.decorView.withText("16.00A") != null)
        assertTrue(activity.shows(R.string.tv_stop_charging))
    }

    @Test
    fun startAndStopChargingFromHome() {
        val activity = bindAndConnect()
        val device = TestBackend.server.device(number)
        channel!!.pushStatus(1, PileState.PREPARING.stateNet, "", 0, 1)
        until { activity.shows(R.string.tv_start_charging) }

        activity.click(R.string.tv_start_charging)
        until { device.status == PileState.CHARGING.stateNet }
        channel!!.pushResultStatus(RemoteKey.START_CHARGE.keyName, 1)
        until { activity.shows(R.string.tv_suspended_evse) && activity.shows(R.string.tv_stop_charging) }

        activity.click(R.string.tv_stop_charging)
        until { device.status == PileState.AVAILABLE.stateNet }
        channel!!.pushResultStatus(RemoteKey.STOP_CHARGE.keyName, 1)
        channel!!.pushStatus(1, PileState.AVAILABLE.stateNet, "", 0, 0)
        until { activity.shows(R.string.tv_available) && !activity.shows(R.string.tv_stop_charging) }
    }

    @Test
    fun theBluetoothActionAsksForPermission() {
        val activity = bindAndConnect()
        val bluetooth = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<android.widget.ImageView>().filter { it.isShown && it.hasOnClickListeners() }.single()
        }
        Thread.sleep(600)
        bluetooth.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PermissionDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.agree)!!.performClick()
        idle()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.isNotEmpty())
    }
}
