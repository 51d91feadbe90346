/*
 * Checks LoginActivity's Flutter page and how it handles a login result, each test with a fresh
 * ObjectBox store in a temporary directory that is closed afterwards. The activity must hold a
 * FlutterBoostFragment showing /SMSLoginPage, and only one after it is recreated. When Flutter
 * sends Common_loginSuccess with userInfo as a JSON string, the session must take the id and token
 * and be logged in. A UserEntity with that id and name must be stored, the main route must be
 * started and the activity must finish.
 */
package com.selbenex.evzh.charging.ui.login

import android.os.Looper
import android.widget.TextView
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.database.MyObjectBox
import com.selbenex.evzh.charging.data.database.UserEntity
import com.selbenex.evzh.charging.data.database.UserEntity_
import com.idlefish.flutterboost.FlutterBoost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.AppSession
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before
    fun setUp() {
        AppDatabase.store = MyObjectBox.builder().directory(Files.createTempDirectory("objectbox").toFile()).build()
    }

    @After
    fun tearDown() = AppDatabase.store.close()

    @Test
    fun opensTheLoginPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as FlutterBoostFragment
        assertEquals("/SMSLoginPage", (page.requireView() as TextView).text.toString())
    }

    @Test
    fun recreatedLoginHoldsOneFlutterPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is FlutterBoostFragment })
    }

    @Test
    fun loginSuccessStoresTheUserAndOpensMain() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        FlutterBoost.instance().engine.dartExecutor.invokeFromFlutter("com.velmetec.flutter/call_Flutter",
            "Common_loginSuccess", mapOf("userInfo" to """{"id":7,"name":"Ann","token":"t7"}"""))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(7L, AppSession.getUserId())
        assertEquals("t7", AppSession.getToken())
        assertTrue(AppSession.isLoggedIn())
        // The stored user is found by querying UserEntity_.userId for 7; findFirst gives null if
        // nothing was stored, and the !! then fails the test.
        val user = AppDatabase.store.boxFor(UserEntity::class.java).query().equal(UserEntity_.userId, 7L).build().findFirst()!!
        assertEquals("Ann", user.name)
        assertEquals("selbenex://app/app/main", shadowOf(activity).nextStartedActivity.data.toString())
        assertTrue(activity.isFinishing)
    }
}
