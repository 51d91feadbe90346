package com.selbenex.evzh.charging.ui.main

import android.app.Application
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.internal.mlkit_vision_barcode.z1_2
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.TestBackend
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors
import com.selbenex.evzh.charging.flutter.channel.MessageChannel
import io.flutter.plugin.common.EventChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        TestBackend.setUp()
        z1_2.b()
        MessageChannel.eventSink = EventChannel.EventSink { } // the Flutter side listens
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(executor).setTaskExecutor(executor)
            .setDefaultProcessName(Application.getProcessName()).build())
    }

    @After
    fun tearDown() {
        TestBackend.tearDown()
        WorkManagerImpl.setDelegate(null)
    }

    /** The bottom bar (inflated from src/main/res) switches the three tab pages. */
    @Test
    fun theThreeTabsSwitch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(0, pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is HomeFragment })
        for ((tab, page) in listOf(R.id.bottom_navigation_mine to 2, R.id.bottom_navigation_history to 1, R.id.bottom_navigation_home to 0)) {
            activity.findViewById<android.view.View>(tab)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            assertTrue(activity.findViewById<android.view.View>(tab)!!.isSelected)
        }
    }
}
