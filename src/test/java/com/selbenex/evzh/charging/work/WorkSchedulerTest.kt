package com.selbenex.evzh.charging.work

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.internal.mlkit_vision_barcode.v1_2
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class WorkSchedulerTest {
    private lateinit var number: String

    @Before
    fun setUp() {
        number = TestBackend.setUp()
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(
            RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(executor).setTaskExecutor(executor)
                .setDefaultProcessName(Application.getProcessName()).build()
        )
    }

    @After
    fun tearDown() = TestBackend.tearDown()

    @Test
    fun userDeviceSyncStoresTheBoundDeviceAndDropsOneTheServerLacks() {
        runBlocking { EvDataSource().bindDevice(number) }
        v1_2.b().put(DeviceEntity(deviceNumber = "GONE0001", userId = AppSession.getUserId()))

        WorkScheduler.enqueueUserDeviceSync()

        val deadline = System.currentTimeMillis() + 30_000
        while (v1_2.a(number) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val stored = v1_2.a(number)!!
        assertEquals(TestBackend.server.device(number).id, stored.deviceId)
        assertEquals(1, stored.chargeMode)
        assertNull(v1_2.a("GONE0001"))
    }
}
