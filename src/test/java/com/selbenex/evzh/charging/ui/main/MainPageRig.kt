package com.selbenex.evzh.charging.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import app.ble.dispatch.TempSmartModeClient
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity
import com.selbenex.evzh.charging.data.database.UserEntity
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.selbenex.evzh.charging.flutter.FlutterDelegateHolder
import com.selbenex.evzh.charging.flutter.channel.MessageChannel
import com.velmetec.charger.library.CDBleClient
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import com.drake.net.Post
import com.selbenex.evzh.charging.data.model.EvResponse
import standin.charger.StandInChargerServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.AppSession
import standin.charger.StandInCharger
import java.time.Duration
import java.util.concurrent.Executors

/**
 * The main page with a charger reached through the backend stand-in and its channel (the remote way the
 * app charges): what the tab tests share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.selbenex.evzh.charging.SelbenexApplication::class)
abstract class MainPageRig {
    protected lateinit var number: String
    protected var channel: StandInChargerServer? = null
    protected lateinit var activity: MainActivity
    protected var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        number = TestBackend.setUp()
        AppDatabase.initLiveData()
        MessageChannel.eventSink = EventChannel.EventSink { }
        FlutterDelegateHolder.setup(RuntimeEnvironment.getApplication())
        // the main page's device sync runs, storing the backend's record of the charger
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build())
        AppDatabase.store.boxFor(UserEntity::class.java).put(UserEntity(userId = AppSession.getUserId(), name = "Ada", phone = "555 0100"))
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy() // its pages stop posting into the next test
        // its device sync ends before the next test's user signs in
        val unfinished = WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).build()
        until { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfos(unfinished).get().isEmpty() }
        channel?.let { CDBleClient.getInstance().disConnectSocket(); it.stop(1000) }
        TestBackend.tearDown()
        WorkManagerImpl.setDelegate(null)
        // The next test's WorkManager.initialize makes a new one (it would take this test's otherwise).
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var idled = 0L // the app's delays run on the looper's clock, which a loaded machine moves slower
        while (!what()) {
            check(System.currentTimeMillis() < end || idled < 10_000) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            idled += 20
        }
    }

    /** The main page on its [tab]; with a bound charger (an address or none) reached over its channel. */
    protected fun open(tab: Int, bound: Boolean = true, address: String? = "1 Main St") {
        if (bound) {
            runBlocking {
                EvDataSource().bindDevice(number)
                // the address as the Flutter address page sets it on the backend
                if (address != null) coroutineScope { Post<EvResponse<String>>("/selbenex-app/app/device/v2/updateDeviceInfo") { json("number" to number, "address" to address) }.await() }
            }
            AppDatabase.store.boxFor(DeviceEntity::class.java).put(DeviceEntity(deviceNumber = number, userId = AppSession.getUserId(), address = address))
            AppDatabase.store.boxFor(DeviceConfigEntity::class.java).put(DeviceConfigEntity(deviceNumber = number, userId = AppSession.getUserId(), chargeMode = ChargeModeEnum.CHARGE_AT_WILL.local))
            DeviceScheduleStore.box().put(DeviceScheduleEntity(userId = AppSession.getUserId(), deviceNumber = number, enable = true, startTime = 1320, finishTime = 420))
            channel = TestBackend.connect(StandInCharger(number), number)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        idle()
        activity.findViewById<View>(tab)!!.performClick()
        idle()
        channel?.run {
            pushStatus(1, PileState.AVAILABLE.stateNet, "", 0, 0)
            until { TempSmartModeClient.pileState == PileState.AVAILABLE }
        }
    }

    protected fun view(id: Int): View = activity.findViewById<View>(id)!!

    /** The shown text view that reads [text], if any. */
    protected fun withText(text: String): View? {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    protected fun byText(res: Int): View = withText(activity.getString(res))!!

    /** root and every view below it, level by level. */
    protected fun descendants(root: View): Sequence<View> =
        generateSequence(listOf(root)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten()

    protected fun tap(v: View) {
        Thread.sleep(600) // past the fast-click guard
        v.performClick()
        idle()
    }

    /** Confirms the Mine dialog that asks [res]. */
    protected fun confirm(res: Int) {
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.common_content)?.text?.toString() == activity.getString(res) }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_right_btn)!!)
    }
}
