package charging.callback

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.charge.schedule.ScheduleContinuation
import app.strategy.ChargeSuccessResult
import app.strategy.SysBean
import charging.callback.ChargeManagerProximityTest.Answer
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.ChargerSession.until
import com.drake.net.NetConfig
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.connect.ConnectStrategyMode
import com.selbenex.evzh.charging.connect.ModeResponseCallback
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.UserEntity
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.selbenex.evzh.charging.global.ThirdInitializer
import com.velmetec.charger.library.model.CostEffectiveTimeRange
import com.velmetec.charger.library.model.ScheduledChargeTimeRange
import com.velmetec.charger.library.response.QueryTempSmartModeResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import logging.TimeZoneUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.AppSession
import standin.charger.StandInCharger
import standin.charger.StandInChargerServer
import java.net.ServerSocket

/**
 * The charge jobs through ChargeManager's remote strategy: requests to the backend stand-in, which relays
 * them to the linked stand-in charger; their outcome comes back over the charger's WebSocket channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class ChargeManagerRemoteTest {
    /**
     * Set anew by each setUp from TestBackend.setUp, which returns the device number the backend
     * knows.
     */
    private lateinit var number: String
    private lateinit var channel: StandInChargerServer
    private val service get() = ChargeManager.service!!
    private val scope get() = ProcessLifecycleOwner.get().lifecycleScope
    private val device get() = TestBackend.server.device(number)

    @Before
    fun setUp() {
        number = TestBackend.setUp()
        // The binding goes to the backend and is awaited with runBlocking, so the device is bound
        // before any job runs.
        runBlocking { EvDataSource().bindDevice(number) }
        AppDatabase.store.boxFor(UserEntity::class.java).put(UserEntity(userId = AppSession.getUserId()))
        CurrentDevice.device = DeviceEntity(deviceNumber = number)
        channel = TestBackend.connect(StandInCharger(number), number)
        ChargeManager.connectMode = ConnectStrategyMode.REMOTE
        ChargeManager.service = ChargeManager.strategies[ChargeManager.connectMode] as callback.ChargeEventSource
    }

    @After
    fun tearDown() {
        // The app's socket is closed before the channel and the backend stop.
        CDBleClient.getInstance().disConnectSocket()
        channel.stop(1000)
        TestBackend.tearDown()
    }

    /**
     * Remote reads go through readRealDeviceStatus, which answers with a PileState.
     */
    private fun readPileState() = Answer().also { service.readRealDeviceStatus(it) }.await().value

    @Test
    fun startChargingChargesThePile() {
        channel.plugIn()
        val started = Answer().also { ChargeManager.startCharging(scope, it) }
        assertEquals(ChargeSuccessResult::class.java, started.await().value!!.javaClass)
        assertEquals(PileState.CHARGING, readPileState())
    }

    @Test
    fun stopChargingMakesThePileAvailable() {
        channel.plugIn()
        Answer().also { ChargeManager.startCharging(scope, it) }.await()
        val stopped = Answer().also { ChargeManager.stopCharging(scope, it) }
        assertEquals(ChargeSuccessResult::class.java, stopped.await().value!!.javaClass)
        assertEquals(PileState.AVAILABLE, readPileState())
    }

    @Test
    fun chargeModeSetIsQueriedBack() {
        val set = Answer().also { ChargeManager.setChargeMode(ChargeModeEnum.SCHEDULE, it) }
        assertEquals(null, set.await().error)
        assertEquals(ChargeModeEnum.SCHEDULE, Answer().also { ChargeManager.queryChargeMode(it) }.await().value)
    }

    @Test
    fun tempSmartModesSetAreQueriedBack() {
        for (mode in TempModeEnum.values()) {
            Answer().also { service.setTempSmartMode(MainScope(), mode, TempModeCallback(mode, it)) }.await()
            val query = Answer().also { service.queryTempSmartMode(mode, ModeResponseCallback(it, mode, 3)) }.await()
            assertEquals(mode.type to 1, (query.value as QueryTempSmartModeResponse).let { it.type to it.isEnable })
        }
    }

    @Test
    fun scheduleListSetIsQueriedBack() {
        val list = arrayListOf<Any>(ScheduledChargeTimeRange(true, false, 0x1F, 480, 600, 32))
        val set = Answer().also { ChargeManager.setEcoList(list, ScheduleContinuation(2, list, it)) }
        assertEquals(ChargeSuccessResult::class.java, set.await().value!!.javaClass)
        val ranges = Answer().also { service.queryScheduleList(ChargeCallback(it, 2)) }.await().value as List<*>
        // Unlike the proximity test, this also compares the weekday mask, which comes back as a
        // Byte, so 0x1F is converted to match.
        assertEquals(listOf(Triple(480, 600, 0x1F.toByte())), ranges.map { (it as ScheduledChargeTimeRange).let { r -> Triple(r.from, r.to, r.weekdays) } })
    }

    @Test
    fun ecoListSetIsQueriedBack() {
        val list = arrayListOf<Any>(CostEffectiveTimeRange(true, true, 0x7F, 1320, 360, 16))
        val set = Answer().also { service.setEcoList(list, ModeResponseCallback(it, list, 0)) }
        assertEquals(ChargeSuccessResult::class.java, set.await().value!!.javaClass)
        val ranges = Answer().also { service.queryEcoList(ChargeCallback(it, 1)) }.await().value as List<*>
        // isAcrossOver comes back true for a range whose from (1320) lies beyond its to (360).
        assertEquals(listOf(Triple(1320, 360, true)), ranges.map { (it as CostEffectiveTimeRange).let { r -> Triple(r.from, r.to, r.isAcrossOver) } })
    }

    @Test
    fun sysInfoTellsTheModeAndSoftwareVersion() {
        val info = Answer().also { service.querySysInfo(it) }.await().value
        assertEquals(SysBean(ChargeModeEnum.CHARGE_AT_WILL, "1.0.0"), info)
    }

    @Test
    fun syncTimeSendsTheTimezone() {
        val synced = Answer().also { service.syncTime(it) }
        assertEquals(ChargeSuccessResult::class.java, synced.await().value!!.javaClass)
        // The sync is checked on the backend side: the device record's timezone must equal what
        // TimeZoneUtils.getUtc gives on this machine.
        assertEquals(TimeZoneUtils.getUtc(), device.timezone)
    }

    @Test
    fun pushedStatusAndReadingsAreStored() {
        // Status is pushed first, then readings; the app keeps both in one stored row.
        channel.pushStatus(1, PileState.CHARGING.stateNet, "", 0, 0)
        channel.pushChargeStatus(1, 1600, 23000, 1500, 600)
        val box = AppDatabase.store.boxFor(DeviceChargingDataEntity::class.java)
        // The readings arrive asynchronously, so the test polls until the single row has
        // chargeDataType 1 before reading it.
        until { box.all.singleOrNull()?.chargeDataType == 1 }
        val row = box.all.single()
        // The row holds 16000 and 230000 where the push carried 1600 and 23000, while the duration
        // 600 is kept as pushed.
        assertEquals(listOf(PileState.CHARGING.stateNet, 16000, 230000, 600), listOf(row.state, row.currentL1, row.voltageL1, row.duration))
    }

    @Test
    fun aStartTheChargerRefusesIsASetupFailure() {
        val answer = Answer().also { ChargeManager.startCharging(scope, it) } // no car plugged in
        answer.await()
        // A refused start gives no success value, and its error carries the setup-failure text
        // from the app's resources.
        assertEquals(null, answer.value)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_setup_failure), answer.message)
    }

    @Test
    fun anUnreachableBackendReachesEachJobsErrorHandler() {
        // Binding port 0 picks a free port and use closes it at once, so nothing listens there and
        // every request fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Pointing the network layer at that port after setUp makes each job that calls the
        // backend fail.
        NetConfig.initialize("http://127.0.0.1:$closedPort", RuntimeEnvironment.getApplication(), ThirdInitializer)
        val list = arrayListOf<Any>()
        // Eleven jobs run one after another, each with a fresh Answer awaited before the next
        // starts.
        val errors = listOf<(Answer) -> Unit>(
            { ChargeManager.startCharging(scope, it) },
            { ChargeManager.stopCharging(scope, it) },
            { ChargeManager.setChargeMode(ChargeModeEnum.SCHEDULE, it) },
            { ChargeManager.queryChargeMode(it) },
            { service.setTempSmartMode(MainScope(), TempModeEnum.SOLAR_ONLY, TempModeCallback(TempModeEnum.SOLAR_ONLY, it)) },
            { service.queryTempSmartMode(TempModeEnum.SOLAR_ONLY, ModeResponseCallback(it, TempModeEnum.SOLAR_ONLY, 3)) },
            { ChargeManager.setEcoList(list, ScheduleContinuation(2, list, it)) },
            { service.setEcoList(list, ModeResponseCallback(it, list, 0)) },
            { service.querySysInfo(it) },
            { service.syncTime(it) },
            { service.readRealDeviceStatus(it) },
        ).map { Answer().also(it).await().error }
        // All eleven report code 0, so an unreachable backend brings no code of its own to the
        // callbacks.
        assertEquals(List(11) { 0 }, errors)
    }
}
