/*
 * Covers the main activity itself rather than any single tab: the bottom bar moving the pager, the
 * release of its switch receivers on destroy, and the loading dialog restored after recreation.
 * Each test opens the page unbound through the shared rig.
 */
package com.selbenex.evzh.charging.ui.main

import android.Manifest
import androidx.viewpager.widget.ViewPager
import callback.ProviderListener
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MainActivityTest : MainPageRig() {
    /** The bottom bar (inflated from src/main/res) switches the three tab pages. */
    @Test
    fun theThreeTabsSwitch() {
        open(R.id.bottom_navigation_home, bound = false)
        val pager = view(R.id.view_pager) as ViewPager
        assertEquals(0, pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is HomeFragment })
        // The tabs are visited as Mine, History, then Home, so every click must move the pager,
        // including back to the first page.
        for ((tab, page) in listOf(R.id.bottom_navigation_mine to 2, R.id.bottom_navigation_history to 1, R.id.bottom_navigation_home to 0)) {
            view(tab).performClick()
            idle()
            assertEquals(page, pager.currentItem)
            assertTrue(view(tab).isSelected)
        }
    }

    /** Closing the main page lets go of its Bluetooth and location switch receivers, also where location is allowed. */
    @Test
    fun closingTheMainPageReleasesItsSwitchReceivers() {
        // Location is granted first so the receivers are counted on the path where location is
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        open(R.id.bottom_navigation_home, bound = false)
        fun receivers() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is ProviderListener }
        // While the page is up, exactly two receivers of that listener type are registered.
        assertEquals(2, receivers())
        controller!!.pause().stop().destroy()
        // Set to null so the rig's tear-down does not pause an activity that is already destroyed.
        controller = null
        assertEquals(0, receivers())
    }

    /** A rotation while the loading dialog shows brings it back. */
    @Test
    fun theLoadingDialogComesBackAfterARotation() {
        open(R.id.bottom_navigation_home, bound = false)
        activity.showLoading(null)
        idle()
        controller!!.recreate()
        // The recreated activity must hold a dialog fragment under the tag "loading" again.
        assertTrue(controller!!.get().supportFragmentManager.findFragmentByTag("loading") is LoadingDialog)
    }
}
