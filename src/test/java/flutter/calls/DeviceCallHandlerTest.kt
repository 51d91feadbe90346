/*
 * Tests device calls on the Flutter channel that change or refresh local device data.
 * Device_unbind is checked to delete only the current user's rows for the current device across
 * the device, config and schedule boxes. Device_address is checked against a TestBackend, with
 * ChargeManager set to its remote strategy. That test waits until the stored config takes the
 * backend's charge mode and fails if any exception reached the thread's uncaught-exception
 * handler. Each test opens its own ObjectBox store and closes it afterwards.
 */
package flutter.calls

import android.os.Looper
import callback.ChargeEventSource
import charging.callback.ChargeManager
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.idlefish.flutterboost.FlutterBoost
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.connect.ConnectStrategyMode
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity
import com.selbenex.evzh.charging.data.database.MyObjectBox
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.velmetec.charger.library.ChargerSession.until
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class DeviceCallHandlerTest {
    @Before
    fun setUp() {
        AppDatabase.store = MyObjectBox.builder().directory(Files.createTempDirectory("objectbox").toFile()).build()
    }

    @After
    fun tearDown() = AppDatabase.store.close()

    @Test
    fun unbindDeletesTheUsersRowsOfTheCurrentDevice() {
        AppSession.userId = 5L
        val devices = AppDatabase.store.boxFor(DeviceEntity::class.java)
        // Both rows carry the same device number but belong to users 5 and 6, so the test can
        // check that unbind leaves user 6's row untouched.
        devices.put(listOf(DeviceEntity(deviceNumber = "EVC0001", userId = 5L), DeviceEntity(deviceNumber = "EVC0001", userId = 6L)))
        AppDatabase.store.boxFor(DeviceConfigEntity::class.java).put(DeviceConfigEntity(deviceNumber = "EVC0001", userId = 5L))
        DeviceScheduleStore.box().put(listOf(DeviceScheduleEntity(userId = 5L, deviceNumber = "EVC0001"), DeviceScheduleEntity(userId = 5L, deviceNumber = "EVC0001")))
        // The current device is user 5's row, and unbind acts on it and on the session's user id.
        CurrentDevice.device = devices.all.first { it.userId == 5L }

        FlutterBoost.instance().engine.dartExecutor
            .invokeFromFlutter("com.velmetec.flutter/call_Flutter", "Device_unbind", null)
        shadowOf(Looper.getMainLooper()).idle()

        // Only user 6's device row remains. The config row and both schedule rows for user 5 must
        // be gone.
        assertEquals(listOf(6L), devices.all.map { it.userId })
        assertEquals(0L, AppDatabase.store.boxFor(DeviceConfigEntity::class.java).count())
        assertEquals(0L, DeviceScheduleStore.box().count())
    }

    @Test
    fun addressRefreshesTheStoredChargeModeFromTheBackend() {
        // The store opened in setUp is closed here, because TestBackend opens its own store for
        // this test.
        AppDatabase.store.close() // TestBackend opens its own store
        val number = TestBackend.setUp()
        runBlocking { EvDataSource().bindDevice(number) }
        // The backend reports SCHEDULE for this device, and the local config is expected to take
        // the matching local value.
        TestBackend.server.device(number).chargeMode = ChargeModeEnum.SCHEDULE.mode
        CurrentDevice.device = DeviceEntity(deviceNumber = number)
        // The handler reaches the backend through ChargeManager.service, so the remote strategy is
        // installed before the call.
        ChargeManager.service = ChargeManager.strategies[ConnectStrategyMode.REMOTE] as ChargeEventSource
        val crashes = mutableListOf<Throwable>() // what would end the app
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Exceptions thrown on this thread are collected here instead of ending the test run, so
        // the final assertion can show them.
        thread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            FlutterBoost.instance().engine.dartExecutor
                .invokeFromFlutter("com.velmetec.flutter/call_Flutter", "Device_address", mapOf("startTime" to "1 Main St"))
            val configs = AppDatabase.store.boxFor(DeviceConfigEntity::class.java)
            // until idles the main looper while the refresh completes, and then a last idle runs
            // anything still queued.
            until { configs.all.singleOrNull()?.chargeMode == ChargeModeEnum.SCHEDULE.local }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // The original handler is restored even on failure, so later tests on this thread are
            // not affected.
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), crashes)
    }
}
