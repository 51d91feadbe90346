/*
 * Opens CommonFlutterActivity for routes requested through FlutterNavigator and checks that
 * Flutter calls on call_Flutter reach a charger over BLE and are answered on call_native. setUp
 * signs a user in and makes DEVICE current. It connects CDBleClient to StandInChargerGatt through
 * the GATT shadows, selects the PROXIMITY strategy and clears recorded events. open builds the
 * activity from the last started intent and keeps its controller for tearDown.
 */
package com.selbenex.evzh.charging.ui.flutter

import android.Manifest
import android.bluetooth.BluetoothManager
import android.widget.TextView
import charging.callback.ChargeManager
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_common.FlutterNavigator
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.connect.ConnectStrategyMode
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.common.ConnectMode
import com.velmetec.charger.library.listener.ConnectListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.charger.StandInCharger
import standin.charger.StandInChargerGatt
import com.velmetec.charger.library.ChargerSession.until

@RunWith(RobolectricTestRunner::class)
class CommonFlutterActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val flutter get() = FlutterBoost.instance().engine.dartExecutor

    /** The charger stand-in over BLE, as the proximity strategy reaches it. */
    @Before
    fun setUp() {
        TestBackend.setUp()
        CurrentDevice.device = DeviceEntity(deviceNumber = DEVICE)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val gattServer = StandInChargerGatt(StandInCharger(DEVICE))
        shadowOf(adapter.getRemoteDevice(MAC)).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            shadow.addDiscoverableService(gattServer.service)
            gattServer.service.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
            shadow.setGattCallback(gattServer.attach(gatt, shadow.gattCallback))
            shadow.notifyConnection(MAC)
        }
        // After init, setup blocks until onResponse reports a nonzero response, 0 being the
        // unanswered value, whatever the result is.
        CDBleClient.getInstance().init(MAC, DEVICE, 7)
        var connected = 0
        CDBleClient.getInstance().connect(ConnectMode.BLE, object : ConnectListener {
            override fun onResponse(mode: ConnectMode, response: Int) {
                connected = response
            }

            override fun needEncrypt(mode: ConnectMode, response: Int) {}
            override fun onStatusChange(mode: ConnectMode, status: Int) {}
        })
        until { connected != 0 }
        ChargeManager.connectMode = ConnectStrategyMode.PROXIMITY
        // The service becomes the strategy registered for PROXIMITY; the cast throws if that entry
        // is missing or of another type.
        ChargeManager.service = ChargeManager.strategies[ChargeManager.connectMode] as callback.ChargeEventSource
        // Clearing the recorded events keeps messages sent during setup out of the answers the
        // tests read.
        flutter.sent(EVENTS).clear()
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() } // its page stops taking the next test's events
        CDBleClient.getInstance().disconnect()
        TestBackend.tearDown()
    }

    @Test
    fun routeOpensAndItsChargeTypeAndScheduleCallsReachTheCharger() {
        FlutterNavigator.openPage("/device/deviceScheduledCharge", hashMapOf())
        val activity = open().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as FlutterBoostFragment
        // The page view's text is its route, which tells the test which page was opened.
        assertEquals("/device/deviceScheduledCharge", (page.requireView() as TextView).text.toString())

        flutter.invokeFromFlutter(CALLS, "Blue_setChargeType", mapOf("chargeType" to 0))
        flutter.invokeFromFlutter(CALLS, "Blue_setScheduleTime", mapOf("startTime" to "22:00", "stopTime" to "06:00"))
        // The two calls are answered asynchronously, so the test waits for two Blue_ answers and
        // then keys them by method name, so their order does not matter.
        until { answers().size == 2 }

        val answer = answers().associateBy { it.getString("methodName") }
        assertEquals(true, answer.getValue("Blue_setChargeType").getBoolean("result"))
        val schedule = answer.getValue("Blue_setScheduleTime")
        assertEquals(true, schedule.getBoolean("result"))
        // The schedule answer returns both times, which joined must read 22:00-06:00.
        assertEquals("22:00-06:00", schedule.getJSONObject("resultData").let { it.getString("startTime") + "-" + it.getString("stopTime") })
    }

    @Test
    fun scheduleModeOnTheOldProtocolWithoutAStoredScheduleIsSetAndAnswered() {
        FlutterNavigator.openPage("/device/deviceChargeType", hashMapOf())
        open()
        // newProtocol is switched off only around this call and restored in finally, so later
        // tests run with the new protocol even if the wait fails.
        ChargerProtocol.newProtocol = false
        try {
            flutter.invokeFromFlutter(CALLS, "Blue_setChargeType", mapOf("chargeType" to ChargeModeEnum.SCHEDULE.mode))
            until { answers().isNotEmpty() }
        } finally {
            ChargerProtocol.newProtocol = true
        }
        // distinct must leave only true, so every Blue_ answer that arrived succeeded.
        assertEquals(listOf(true), answers().map { it.getBoolean("result") }.distinct())
    }

    @Test
    fun recreatedActivityHoldsOneFlutterPage() {
        FlutterNavigator.openPage("/device/deviceInfo", hashMapOf())
        // recreate destroys and rebuilds the activity, after which its fragment manager must hold
        // exactly one FlutterBoostFragment.
        val activity = open().recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is FlutterBoostFragment })
    }

    /** What the charger's answers sent back to Flutter. */
    private val opened = mutableListOf<ActivityController<CommonFlutterActivity>>()

    private fun open() = Robolectric.buildActivity(CommonFlutterActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }

    /**
     * Parses each message recorded on EVENTS as JSON and keeps the ones whose methodName starts
     * with Blue_.
     */
    private fun answers() = flutter.sent(EVENTS).map { JSONObject(it as String) }
        .filter { it.getString("methodName").startsWith("Blue_") }

    companion object {
        const val CALLS = "com.velmetec.flutter/call_Flutter"
        const val EVENTS = "com.velmetec.flutter/call_native"
        const val DEVICE = "EVC0001"
        const val MAC = "AA:BB:CC:DD:EE:01"
    }
}
