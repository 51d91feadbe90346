/*
 * Drives SearchActivity under Robolectric against a StandInCharger reached through a shadowed
 * Bluetooth GATT link and against TestBackend, checking that the searched charger is listed, that
 * a code for another charger brings a dialog while the matching code binds, and that a chosen
 * charge mode reaches the charger. setUp builds the shared fixture: the backend's charger number,
 * the SDK, granted permissions, an enabled adapter whose device at MAC routes GATT connections
 * into StandInChargerGatt, one VelmetecSDKService instance and a WorkManager delegate. The
 * activity only starts services, so open and the tests take the started intents from the shadow
 * application and pass them to service.onStartCommand themselves. until polls with a 30-second
 * limit while advancing the main looper, so that both background threads and posted main-thread
 * work can progress.
 */
package com.selbenex.evzh.charging.ui.search

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.WorkManagerImpl
import callback.ResultCallback
import charging.callback.ChargeManager
import com.google.android.gms.internal.mlkit_vision_barcode.BindingCharger
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceStore
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.connect.ConnectStrategyMode
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.service.VelmetecSDKService
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.CDSDKInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import permissions.PermissionList
import standin.charger.StandInCharger
import standin.charger.StandInChargerGatt
import standin.charger.StandInChargerServer
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Binding a charger found over Bluetooth, with the stand-in charger and backend. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * A getter, so each access reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Charger number handed out by TestBackend.setUp; it becomes the Bluetooth name, the md5 input
     * and the text the list must show.
     */
    private lateinit var number: String
    private lateinit var adapter: BluetoothAdapter
    private lateinit var charger: StandInCharger
    private lateinit var service: VelmetecSDKService
    /**
     * Set only by the remote charge-mode test; tearDown closes the socket and stops it only when
     * it is non-null.
     */
    private var channel: StandInChargerServer? = null

    @Before
    fun setUp() {
        // Must run first, because the number it returns names both the charger and the remote
        // device.
        number = TestBackend.setUp()
        charger = StandInCharger(number)
        CDSDKInitializer.initialize(app, false)
        // Grants every permission PermissionList reports as required, so the shadow application
        // reports each one as granted.
        shadowOf(app).grantPermissions(*PermissionList.requiredPermissions().toTypedArray())
        adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val gatt = StandInChargerGatt(charger)
        // The device at MAC is named with the charger number, and each GATT connection to it is
        // intercepted: the interceptor publishes the charger's service, allows notifications on
        // each characteristic, installs the app's callback wrapped by gatt.attach and then reports
        // the connection.
        shadowOf(adapter.getRemoteDevice(MAC)).apply {
            setName(number)
            setGattConnectionInterceptor { bluetoothGatt ->
                val shadow = shadowOf(bluetoothGatt)
                shadow.addDiscoverableService(gatt.service)
                gatt.service.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
                // The wrapped callback is installed before notifyConnection, so the connection
                // event reaches it.
                shadow.setGattCallback(gatt.attach(bluetoothGatt, shadow.gattCallback))
                shadow.notifyConnection(MAC)
            }
        }
        // Created but never started; the intents the activity starts are handed to it through
        // onStartCommand.
        service = Robolectric.buildService(VelmetecSDKService::class.java).create().get()
        // a WorkManager of this test's application, its workers on one background thread
        val executor = Executors.newSingleThreadExecutor()
        // Set as the delegate, so WorkManager lookups in the app get this instance; tearDown
        // clears the delegate again.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(executor)
            .setDefaultProcessName(Application.getProcessName()).build(), WorkManagerTaskExecutor(executor)))
    }

    @After
    fun tearDown() {
        // The search is stopped and the service destroyed before the BLE link is dropped; the
        // socket and channel are closed only if a test opened them.
        CDBleClient.getInstance().stopSearch()
        service.onDestroy()
        CDBleClient.getInstance().disconnect()
        channel?.let { CDBleClient.getInstance().disConnectSocket(); it.stop(1000) }
        TestBackend.tearDown()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun listsTheChargerTheSearchFinds() {
        // The scan code is the md5 of the prefixed number; exactly one row must result, showing
        // that number.
        val activity = open(md5("Corvano_$number"))
        val item = deviceList(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(number, item.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals(1, deviceList(activity).adapter!!.itemCount)
    }

    @Test
    fun aChargerOfAnotherCodeShowsTheMismatchDialogAndTheScannedOneIsBound() {
        // A code built from another number: tapping the listed charger opens
        // CommonSingleDialogFragment, whose text names the found charger's number, and
        // BindingCharger still holds no device.
        val other = open(md5("Corvano_EVC99999"))
        tapDevice(other)
        val dialog = other.supportFragmentManager.findFragmentByTag("CommonSingleDialogFragment") as DialogFragment
        assertEquals(other.getString(R.string.tv_check_device_number, number),
            dialog.requireView().findViewById<TextView>(R.id.common_content)!!.text.toString())
        assertNull(BindingCharger.device)
        other.finish()

        val activity = open(md5("Corvano_$number"))
        tapDevice(activity)
        // startedService drops every intent it passes, so the bind intent must be looked for
        // before anything else reads that queue.
        val bind = until { startedService("com.selbenex.ev.charging.ACTION_DEVICE_BIND_NEW_DEVICE") }
        assertEquals(listOf(number, MAC), listOf(bind.getStringExtra("deviceNumber"), bind.getStringExtra("deviceAddress")))
        // single() also fails unless exactly one DeviceEntity row was stored.
        assertEquals(number, AppDatabase.store.boxFor(DeviceEntity::class.java).all.single().deviceNumber)
        assertEquals(number, BindingCharger.device!!.deviceNumber)
    }

    @Test
    fun theChosenChargeModeIsSetOnTheChargerOnConfirm() {
        // remotely, as the main page sets it, through the backend and the charger's channel
        ChargeManager.connectMode = ConnectStrategyMode.REMOTE
        // The service is the strategy stored for the mode just set; a missing entry would make the
        // cast fail on null.
        ChargeManager.service = ChargeManager.strategies[ChargeManager.connectMode] as callback.ChargeEventSource
        // Kept in the field so that tearDown can close it.
        channel = TestBackend.connect(charger, number)
        val activity = open(md5("Corvano_$number"))
        tapDevice(activity)
        // Unlike the mismatch test, this one runs the bind intent through the service instead of
        // only reading it.
        service.onStartCommand(until { startedService("com.selbenex.ev.charging.ACTION_DEVICE_BIND_NEW_DEVICE") }, 0, 1)
        CurrentDevice.device = DeviceStore.byNumber(number) // as the main page below does once the binding has stored the charger
        // The BLE link must be up and the mode list shown with a second row before the click,
        // because position 1 is the option chosen.
        waitUntil { CDBleClient.getInstance().isConnect }
        val modes = activity.findViewById<RecyclerView>(R.id.rv_charge_mode)!!
        waitUntil { modes.isShown && modes.findViewHolderForAdapterPosition(1) != null }
        // The mode read back afterwards is PLUG_AND_CHARGE, so the second row is expected to be
        // that mode.
        modes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.round_layout)!!.performClick()
        activity.findViewById<android.view.View>(R.id.save_setting)!!.performClick()
        // The activity finishing marks the save as done; only then are the stored record and the
        // charger's mode checked.
        waitUntil { activity.isFinishing }
        // the device sync work stores the backend's record of the charger
        assertEquals(TestBackend.server.device(number).id, until { DeviceStore.byNumber(number)?.deviceId })
        // mode is @Volatile because onSuccess may run on another thread while until reads it on
        // the test thread.
        val answer = object : ResultCallback() {
            @Volatile var mode: Any? = null
            override fun onSuccess(result: Any?) {
                mode = result
            }
            override fun onError(code: Int, errMsg: String?, data: String?) {}
        }
        ChargeManager.queryChargeMode(answer)
        // Errors are ignored, so a failed query ends in until's 30-second timeout instead of an
        // earlier failure.
        assertEquals(ChargeModeEnum.PLUG_AND_CHARGE, until { answer.mode })
    }

    /** Opens the search for a scanned md5 and lets the service's search find the stand-in charger. */
    private fun open(md5: String): SearchActivity {
        val intent = Intent(app, SearchActivity::class.java).putExtra("deviceNumber", number).putExtra("device_number_md5", md5)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // setup takes the activity through resume, which starts the found-device action; running
        // that intent starts the service's search, and the ACTION_FOUND broadcast for MAC, named
        // with the number, is what the search then finds.
        service.onStartCommand(until { startedService("com.selbenex.ev.charging.ACTION_DEVICE_FOUND_NEW_DEVICE") }, 0, 1)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(MAC)).putExtra(BluetoothDevice.EXTRA_NAME, number))
        // Returns only once the list has bound row 0, so callers can read or tap that position
        // directly.
        until { deviceList(activity).findViewHolderForAdapterPosition(0) }
        return activity
    }

    private fun deviceList(activity: SearchActivity) = activity.findViewById<RecyclerView>(R.id.rv)!!

    private fun tapDevice(activity: SearchActivity) {
        // The main looper is drained after the click so the work it posted, such as the dialog or
        // a service start, has run.
        deviceList(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.round_item)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes started-service intents in order until one has the action; intents with other actions
     * are lost, and null means none is queued yet, which until treats as not ready.
     */
    private fun startedService(action: String): Intent? {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return null
            if (intent.action == action) return intent
        }
    }

    /**
     * Lower-case hex of the MD5 digest; each of its 16 bytes is formatted as two digits, negative
     * ones included, so the result has 32 characters.
     */
    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * value is tried before any waiting, so a ready result returns at once; each later round
     * advances the main looper 100 ms and sleeps 10 ms, and once 30000 ms have passed, assertFalse
     * fails with "timed out".
     */
    private fun <T> until(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30000
        while (true) {
            value()?.let { return it }
            assertFalse("timed out", System.currentTimeMillis() > end)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Maps true to Unit, because until stops only on a non-null value.
        until { if (condition()) Unit else null }
    }

    companion object {
        /**
         * Address of the one intercepted remote device; both search results and bind extras carry
         * it.
         */
        const val MAC = "AA:BB:CC:DD:EE:08"
    }
}
