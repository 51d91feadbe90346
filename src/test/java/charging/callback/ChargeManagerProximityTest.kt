package charging.callback

import android.Manifest
import android.bluetooth.BluetoothManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ble.dispatch.TempSmartModeClient
import app.charge.schedule.ScheduleContinuation
import app.strategy.ChargeSuccessResult
import app.strategy.SysBean
import callback.ResultCallback
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.connect.ChargeModeCallback
import com.selbenex.evzh.charging.connect.ConnectStrategyMode
import com.selbenex.evzh.charging.connect.ModeResponseCallback
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.CDSDKInitializer
import com.velmetec.charger.library.common.ConnectMode
import com.velmetec.charger.library.listener.ConnectListener
import com.velmetec.charger.library.model.CostEffectiveTimeRange
import com.velmetec.charger.library.model.ScheduledChargeTimeRange
import com.velmetec.charger.library.response.QueryTempSmartModeResponse
import com.velmetec.charger.library.response.ReadStatusResponse
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.charger.StandInCharger
import standin.charger.StandInChargerGatt
import com.velmetec.charger.library.ChargerSession.until

/** The charge jobs through ChargeManager's proximity strategy, over BLE to the stand-in charger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class ChargeManagerProximityTest {

    /** The stand-in charger; while refusing it answers every command but the login with a device error. */
    class Charger : StandInCharger(DEVICE) {
        /**
         * Volatile so a change made on the test thread is seen wherever the link sends frames.
         */
        @Volatile var refusing = false

        override fun setLink(link: Link) = super.setLink(Link { frame ->
            if (refusing && frame[1] != 0xFE.toByte()) {
                // Puts the device error code 0x50 in byte 2, the code the error test expects the
                // start, stop and sysInfo handlers to pass on.
                frame[2] = 0x50
                // Byte 7 holds the XOR of every other byte, so it is recomputed after byte 2
                // changes; the fold skips index 7 itself, which leaves the XOR over the whole
                // frame at zero. Without this the edited frame would no longer match its byte 7.
                frame[7] = frame.foldIndexed(0) { i, x, b -> if (i == 7) x else x xor b.toInt() }.toByte()
            }
            link.send(frame)
        })
    }

    /** Keeps what a job answers. */
    class Answer : ResultCallback() {
        /**
         * All three fields are volatile because await polls them from the test thread while the
         * callbacks may run on another.
         */
        @Volatile var value: Any? = null
        @Volatile var error: Int? = null
        @Volatile var message: String? = null

        override fun onSuccess(result: Any?) {
            // A success with a null result is stored as Unit, so await still sees an answer; tests
            // that need a real value cast it.
            value = result ?: Unit
        }

        override fun onError(code: Int, errMsg: String?, data: String?) {
            // The message is written before the code: await stops once error is non-null, and the
            // volatile write order means a reader that sees the code also sees the message.
            message = errMsg
            error = code
        }

        /**
         * Polls until either callback has fired and returns this same Answer, so a call chains as
         * Answer().also { job(it) }.await().value.
         */
        fun await(): Answer = apply { until { value != null || error != null } }
    }

    /**
     * JUnit creates a new test instance for each test, so each test gets its own charger and
     * refusing never carries over.
     */
    private val charger = Charger()
    /**
     * Read on each use because setUp replaces ChargeManager.service; the !! throws if setUp has
     * not run.
     */
    private val service get() = ChargeManager.service!!
    /**
     * Passed to the start and stop jobs as their coroutine scope.
     */
    private val scope get() = ProcessLifecycleOwner.get().lifecycleScope

    @Before
    fun setUp() {
        TestBackend.setUp()
        CurrentDevice.device = DeviceEntity(deviceNumber = DEVICE)
        val app = RuntimeEnvironment.getApplication()
        // The SDK's scan and connect need these runtime permissions, and Robolectric grants none
        // by default.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val gattServer = StandInChargerGatt(charger)
        shadowOf(adapter.getRemoteDevice(MAC)).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            shadow.addDiscoverableService(gattServer.service)
            gattServer.service.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
            shadow.setGattCallback(gattServer.attach(gatt, shadow.gattCallback))
            shadow.notifyConnection(MAC)
        }
        CDSDKInitializer.initialize(app, false)
        CDBleClient.getInstance().setUserId(42)
        CDBleClient.getInstance().init(MAC, DEVICE, 7)
        var connected = 0
        CDBleClient.getInstance().connect(ConnectMode.BLE, object : ConnectListener {
            override fun onResponse(mode: ConnectMode, response: Int) {
                connected = response
            }

            override fun needEncrypt(mode: ConnectMode, response: Int) {}
            override fun onStatusChange(mode: ConnectMode, status: Int) {}
        })
        // connect answers through onResponse, and until polls until a non-zero response arrives; 0
        // therefore counts as no answer yet, and the test does not check which code came.
        until { connected != 0 }
        // The strategy is chosen only after the BLE link is up; service is the strategy registered
        // for PROXIMITY, cast to the event source that the tests call.
        ChargeManager.connectMode = ConnectStrategyMode.PROXIMITY
        ChargeManager.service = ChargeManager.strategies[ChargeManager.connectMode] as callback.ChargeEventSource
    }

    @After
    fun tearDown() {
        CDBleClient.getInstance().disconnect()
        TestBackend.tearDown()
    }

    private fun readPileState(): PileState {
        // The raw response's status is checked against the PileState that the client keeps, so the
        // returned state is the one the app itself holds.
        val status = Answer().also { service.readPileState(it) }.await().value as ReadStatusResponse
        assertEquals(TempSmartModeClient.pileState.statusCode, status.statusCode)
        return TempSmartModeClient.pileState
    }

    @Test
    fun startChargingChargesThePileAndStoresItsReadings() {
        val started = Answer().also { ChargeManager.startCharging(scope, it) }.await()
        // Success is checked by the exact class ChargeSuccessResult, so a subclass would fail.
        assertEquals(ChargeSuccessResult::class.java, started.value!!.javaClass)
        assertEquals(PileState.CHARGING, readPileState())
        val stored = AppDatabase.store.boxFor(DeviceChargingDataEntity::class.java).all.single()
        assertEquals(listOf(PileState.CHARGING.stateNet, 1500, 230000, 600), listOf(stored.state, stored.totalElectricity, stored.voltageL1, stored.duration))
    }

    @Test
    fun stopChargingMakesThePileAvailable() {
        // The start is awaited first so that the stop acts on a charging pile.
        Answer().also { ChargeManager.startCharging(scope, it) }.await()
        val stopped = Answer().also { ChargeManager.stopCharging(scope, it) }.await()
        assertEquals(ChargeSuccessResult::class.java, stopped.value!!.javaClass)
        assertEquals(PileState.AVAILABLE, readPileState())
        // queryStatus answers with the PileState itself rather than a response object.
        assertEquals(PileState.AVAILABLE, Answer().also { service.queryStatus(it) }.await().value)
    }

    @Test
    fun chargeModeSetIsQueriedBack() {
        // Only the absence of an error is checked here; the mode itself is confirmed by reading it
        // back.
        val set = Answer().also { ChargeManager.setChargeMode(ChargeModeEnum.PLUG_AND_CHARGE, it) }.await()
        assertEquals(null, set.error)
        assertEquals(ChargeModeEnum.PLUG_AND_CHARGE, Answer().also { ChargeManager.queryChargeMode(it) }.await().value)
    }

    @Test
    fun tempSmartModesSetAreQueriedBack() {
        // Each mode is set and then queried before the next one, and the query must report that
        // mode's type with isEnable 1.
        for (mode in TempModeEnum.values()) {
            Answer().also { service.setTempSmartMode(MainScope(), mode, TempModeCallback(mode, it)) }.await()
            val query = Answer().also { service.queryTempSmartMode(mode, ModeResponseCallback(it, mode, 3)) }.await()
            assertEquals(mode.type to 1, (query.value as QueryTempSmartModeResponse).let { it.type to it.isEnable })
        }
    }

    @Test
    fun scheduleListSetIsQueriedBack() {
        // The third argument is the weekday mask, which the remote test reads back as weekdays;
        // only from and to are compared here.
        val list = arrayListOf<Any>(ScheduledChargeTimeRange(true, false, 0x1F, 480, 600, 32))
        // The list is set through ChargeManager with a ScheduleContinuation but queried straight
        // from the service.
        val set = Answer().also { ChargeManager.setEcoList(list, ScheduleContinuation(2, list, it)) }.await()
        assertEquals(ChargeSuccessResult::class.java, set.value!!.javaClass)
        val ranges = Answer().also { service.queryScheduleList(ChargeCallback(it, 2)) }.await().value as List<*>
        assertEquals(listOf(480 to 600), ranges.map { (it as ScheduledChargeTimeRange).from to it.to })
    }

    @Test
    fun ecoListSetIsQueriedBack() {
        // Here from exceeds to (1320 against 360); the remote test reads the same range back with
        // isAcrossOver true.
        val list = arrayListOf<Any>(CostEffectiveTimeRange(true, true, 0x7F, 1320, 360, 16))
        val set = Answer().also { service.setEcoList(list, ModeResponseCallback(it, list, 0)) }.await()
        assertEquals(ChargeSuccessResult::class.java, set.value!!.javaClass)
        val ranges = Answer().also { service.queryEcoList(ChargeCallback(it, 1)) }.await().value as List<*>
        assertEquals(listOf(1320 to 360), ranges.map { (it as CostEffectiveTimeRange).from to it.to })
    }

    @Test
    fun sysInfoTellsTheModeAndSoftwareVersion() {
        val info = Answer().also { service.querySysInfo(it) }.await().value
        assertEquals(SysBean(ChargeModeEnum.CHARGE_AT_WILL, "1.2.3"), info)
    }

    @Test
    fun syncTimeIsAnswered() {
        assertEquals(ChargeSuccessResult::class.java, Answer().also { service.syncTime(it) }.await().value!!.javaClass)
    }

    @Test
    fun aDeviceErrorReachesEachJobsErrorCallback() {
        // Refusing is set before any job starts, so every command after the connection is answered
        // with the device error.
        charger.refusing = true
        val list = arrayListOf<Any>(ScheduledChargeTimeRange(true, false, 0x1F, 480, 600, 32))
        // Each job gets its own Answer and is awaited before the next starts, in the listed order,
        // so the codes line up with the expected list.
        val errors = listOf<(Answer) -> Unit>(
            { ChargeManager.startCharging(scope, it) },
            { ChargeManager.stopCharging(scope, it) },
            { ChargeManager.setChargeMode(ChargeModeEnum.SCHEDULE, it) },
            { ChargeManager.queryChargeMode(it) },
            { service.querySysInfo(it) },
            { ChargeManager.setEcoList(list, ScheduleContinuation(2, list, it)) },
            { service.setEcoList(arrayListOf(), ModeResponseCallback(it, arrayListOf<Any>(), 0)) },
        ).map { Answer().also(it).await().error }
        // the charger's code where the handler passes it on, else 101 (mode and list handlers) or 0
        assertEquals(listOf(0x50, 0x50, 101, 101, 0x50, 0, 101), errors)
    }

    companion object {
        const val DEVICE = "EVC0001"
        const val MAC = "AA:BB:CC:DD:EE:01"
    }
}
