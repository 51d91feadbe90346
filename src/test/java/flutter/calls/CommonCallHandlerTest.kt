/*
 * Tests the common calls the Flutter page makes on the app's method channel, answered by the app's
 * handler inside the FlutterBoost engine. Each test gets a fresh ObjectBox store in a temporary
 * directory, assigned to AppDatabase.store and closed afterwards. call sends a method name as the
 * page would and then drains the main looper, so the handler's work and reply are done before the
 * test reads them. One test reads the stored user back as JSON. The other checks that logging out
 * clears AppSession and starts the login screen.
 */
package flutter.calls

import android.content.Intent
import android.os.Looper
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.idlefish.flutterboost.FlutterBoost
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.data.database.MyObjectBox
import com.selbenex.evzh.charging.data.database.UserEntity
import io.flutter.plugin.common.BinaryMessenger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class CommonCallHandlerTest {
    @Before
    fun setUp() {
        // Replacing AppDatabase.store gives each test an empty database, because handlers read
        // from this shared field.
        AppDatabase.store = MyObjectBox.builder().directory(Files.createTempDirectory("objectbox").toFile()).build()
    }

    @After
    fun tearDown() = AppDatabase.store.close()

    /** Calls [method] on the app's channel, as the Flutter page would. */
    private fun call(method: String, arguments: Any? = null): BinaryMessenger.Reply {
        val reply = FlutterBoost.instance().engine.dartExecutor
            .invokeFromFlutter("com.velmetec.flutter/call_Flutter", method, arguments)
        // The handler may post its work to the main thread, so the looper is idled before the
        // reply value is read.
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    @Test
    fun loginInfoAnswersTheStoredUser() {
        // The user id in AppSession must match the stored row's userId, because the handler looks
        // the user up by the session's id.
        AppSession.userId = 9L
        AppDatabase.store.boxFor(UserEntity::class.java).put(UserEntity(userId = 9L, name = "Bo", phone = "555", token = "t9"))

        val user = JSONObject(call("Common_loginInfo").value as String)

        assertEquals(9L, user.getLong("id"))
        assertEquals("Bo", user.getString("name"))
        assertEquals("t9", user.getString("token"))
    }

    @Test
    fun logOutReturnsToLogin() {
        AppSession.userId = 9L
        AppSession.setToken("t9")
        AppSession.setLoggedIn(true)

        call("Common_logOutSuccess")

        // After logout the session holds -1 as user id, an empty token and logged-out, which are
        // the cleared values.
        assertEquals(-1L, AppSession.getUserId())
        assertEquals("", AppSession.getToken())
        assertFalse(AppSession.isLoggedIn())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("selbenex://app/app/login", started.data.toString())
        // Both flags are required so that the login screen starts in a new task and clears the
        // previous activities.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
    }
}
