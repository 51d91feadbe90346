/*
 * Exercises ChargeConfigRepository against a TestBackend through an EvDataSource and a
 * DeviceConfigBox. setUp starts the backend, takes the device number it returns and binds that
 * device, so every test starts with a bound device. The tests write through the repository and
 * read back through its getters or the backend's own device record. That covers charge start and
 * stop, schedule profiles, charge and temporary modes, and the timezone. runBlocking lets each
 * suspend call finish before the next assertion.
 */
package repository

import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.selbenex.evzh.charging.data.model.ScheduleProfileRequest
import kotlinx.coroutines.runBlocking
import local.DeviceConfigBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class ChargeConfigRepositoryTest {
    private lateinit var number: String
    private lateinit var repository: ChargeConfigRepository

    @Before
    fun setUp() {
        number = TestBackend.setUp()
        repository = ChargeConfigRepository(EvDataSource(), DeviceConfigBox())
        runBlocking { repository.dataSource.bindDevice(number) }
    }

    @After
    fun tearDown() = TestBackend.tearDown()

    @Test
    fun remoteStartAndStopShowInTheChargingData() = runBlocking {
        // Status 2 before the start, 6 after remoteStartTransaction and 2 again after the stop
        // show that each command reaches the charging data.
        assertEquals(2, repository.getChargingData(number).status)
        repository.remoteStartTransaction(7L, number)
        assertEquals(6, repository.getChargingData(number).status)
        repository.remoteStopTransaction(number)
        // fetchChargingData can return null, and the assertion expects a value once the device is
        // bound.
        assertEquals(2, repository.fetchChargingData(number)!!.status)
    }

    @Test
    fun scheduleProfileRoundTripsAndStaysApartFromTheEcoOne() = runBlocking {
        // The true flag selects the schedule profile. Reading with false must return the other
        // profile list, which stays empty.
        repository.setScheduleProfile(number, true, listOf(ScheduleProfileRequest("Operative", 480, 600, "Today", "1111100")))
        val schedule = repository.getScheduleProfile(number, true)!!.single()
        // Start 480, end 600 and repeat "1111100" come back as written, and the open flag reads as
        // 1.
        assertEquals(listOf(480, 600, 1, "1111100"), listOf(schedule.startedAt, schedule.finishedAt, schedule.open, schedule.repeat))
        assertTrue(repository.getScheduleProfile(number, false)!!.isEmpty())
    }

    @Test
    fun chargeModeAndTempModeShowInTheDeviceDetail() = runBlocking {
        repository.setChargeMode(number, 2)
        repository.setTempMode(number, 3, true)
        // Both modes appear in one device detail. Setting temp mode 3 with false then reads back
        // as 0.
        assertEquals(listOf(2, 3), repository.getDeviceDetail(number)!!.let { listOf(it.chargeMode, it.temporaryChargeMode) })
        repository.setTempMode(number, 3, false)
        assertEquals(0, repository.getDeviceDetail(number)!!.temporaryChargeMode)
    }

    @Test
    fun timezoneReachesTheDevice() = runBlocking {
        repository.setTimezone(number, 8)
        // The timezone is checked in the backend's own device record instead of through the
        // repository.
        assertEquals(8, TestBackend.server.device(number).timezone)
    }
}
