/*
 * Checks device binding against the backend that TestBackend.setUp starts, with a fresh store and
 * a newly signed-in user for each test. The first bind of the new number returns its info, and a
 * detail lookup then finds the device. A second bind of the same number must throw, and
 * NetErrorHelper must recognise that error as fault TYPE_1014.
 */
package com.selbenex.evzh.charging.data.datasource

import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.net.NetFaultTypeEnum
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class EvDataSourceTest {
    private lateinit var number: String

    @Before
    fun setUp() {
        // setUp returns a number that no earlier test has used, so the first bind here can
        // succeed.
        number = TestBackend.setUp()
    }

    @After
    fun tearDown() = TestBackend.tearDown()

    @Test
    fun bindDeviceBindsItToTheUserAndASecondBindIsRefused() = runBlocking {
        val info = EvDataSource().bindDevice(number).data!!
        assertEquals(number, info.number)
        assertEquals(0, info.deviceBindCount)
        assertEquals(number, EvDataSource().deviceDetail(number).data!!.number)
        try {
            EvDataSource().bindDevice(number)
            fail("bound twice")
        } catch (e: Exception) {
            assertTrue(NetErrorHelper.isFault(e, NetFaultTypeEnum.TYPE_1014))
        }
    }
}
