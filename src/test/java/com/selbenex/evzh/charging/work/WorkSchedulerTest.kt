/*
 * Starts the app as its manifest declares it, setting up each declared ContentProvider and then
 * MainActivity, and checks that the resulting sync makes the local DeviceStore match the backend.
 * The test binds a charger on the backend, adds a local device the backend lacks, and polls for up
 * to 30 seconds while idling the main looper. tearDown clears both the delegated and the default
 * WorkManager instance.
 */
package com.selbenex.evzh.charging.work

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceStore
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.selbenex.evzh.charging.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.AppSession

/** The app started its own way (the manifest's application and providers), as StartApp does. */
@RunWith(RobolectricTestRunner::class)
class WorkSchedulerTest {
    private lateinit var number: String

    @Before
    fun setUp() {
        number = TestBackend.setUp()
        AppDatabase.initLiveData() // the signed-in user's live queries, as at start
    }

    @After
    fun tearDown() {
        TestBackend.tearDown()
        // The next test's WorkManager.initialize makes a new one (it would take this test's otherwise).
        WorkManagerImpl.setDelegate(null)
        // sDefaultInstance is private, so it is reached by reflection and made accessible before
        // being set to null.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun mainPageSyncStoresTheBoundDeviceAndDropsOneTheServerLacks() {
        // bindDevice suspends, so runBlocking holds the test until the backend has bound the
        // charger.
        runBlocking { EvDataSource().bindDevice(number) }
        // A local row under the current user for a number the backend never bound; the sync is
        // expected to remove it.
        DeviceStore.box().put(DeviceEntity(deviceNumber = "GONE0001", userId = AppSession.getUserId()))
        val app = RuntimeEnvironment.getApplication()
        // The providers are read from the package's manifest and each is set up under its
        // authority, so whatever they do at start runs as it does when the app starts.
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java), provider.authority)
        }

        Robolectric.buildActivity(MainActivity::class.java).setup()

        val deadline = System.currentTimeMillis() + 30_000
        // Stops when the row appears or 30 seconds pass; after a timeout, the !! below fails.
        while (DeviceStore.byNumber(number) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val stored = DeviceStore.byNumber(number)!!
        assertEquals(TestBackend.server.device(number).id, stored.deviceId)
        assertEquals(1, stored.chargeMode)
        assertNull(DeviceStore.byNumber("GONE0001"))
    }
}
