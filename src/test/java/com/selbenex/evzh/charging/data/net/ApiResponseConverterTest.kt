/*
 * Checks how failed responses are handled, using a device that setUp binds to the signed-in user.
 * failingDetail makes a detail request that must fail and casts its error to
 * ServerResponseException, so a call that succeeds or fails some other way breaks the test at the
 * cast. One test expires the session token on the server and expects the user logged out with an
 * empty token. The other unbinds the device on the server and expects it dropped from DeviceStore
 * and from CurrentDevice.
 */
package com.selbenex.evzh.charging.data.net

import com.drake.net.exception.ServerResponseException
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceStore
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.AppSession

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class ApiResponseConverterTest {
    private lateinit var number: String

    @Before
    fun setUp() {
        number = TestBackend.setUp()
        runBlocking { EvDataSource().bindDevice(number) }
    }

    @After
    fun tearDown() = TestBackend.tearDown()

    private fun failingDetail(): ServerResponseException = runBlocking {
        runCatching { EvDataSource().deviceDetail(number) }.exceptionOrNull() as ServerResponseException
    }

    @Test
    fun expiredTokenLogsTheUserOut() {
        TestBackend.server.expire(AppSession.getToken())
        // The exception's tag carries the parsed EvErrorResponse, and its status is checked before
        // the session state.
        assertEquals(4125, (failingDetail().tag as com.selbenex.evzh.charging.data.model.EvErrorResponse).status)
        assertFalse(AppSession.isLoggedIn())
        assertEquals("", AppSession.getToken())
    }

    @Test
    fun deviceGoneFromTheAccountIsDropped() {
        // The device is stored locally and made current first, so the test can see both of them
        // cleared.
        DeviceStore.store(runBlocking { EvDataSource().deviceDetail(number).data!! })
        CurrentDevice.device = DeviceStore.byNumber(number)
        TestBackend.server.unbind(number)
        failingDetail()
        assertNull(DeviceStore.byNumber(number))
        assertNull(CurrentDevice.device)
    }
}
