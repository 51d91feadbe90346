/*
 * Checks the Home tab against a charger reached through the test backend and its channel. The
 * tests cover the unbound screen with its scan entry, the charger's state and live readings,
 * starting and stopping a charge, and the Bluetooth action's permission dialog. Charger reports
 * are pushed from the channel, and each test waits with until for the screen to show them.
 */
package com.selbenex.evzh.charging.ui.main

import android.view.View
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.dialog.PermissionDialog
import com.selbenex.evzh.charging.ui.scan.ScanActivity
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeFragmentTest : MainPageRig() {
    /**
     * True only when a shown text view reads exactly the string resource, so hidden labels do not
     * count.
     */
    private fun shows(res: Int) = withText(activity.getString(res)) != null

    private fun click(res: Int) = tap(byText(res))

    /** A bound charger, reached over its channel, and online by the backend (what the charger service posts). */
    private fun bindAndConnect() {
        // A null address binds the charger but skips posting an address to the backend and stores
        // none locally.
        open(R.id.bottom_navigation_home, address = null)
        // Posts the online flag the page observes, then idles so main-looper observers react
        // before the test goes on.
        FlowHelp.post("device_net_status", true)
        idle()
    }

    @Test
    fun withNoChargerBoundHomeOffersToScanAndBind() {
        open(R.id.bottom_navigation_home, bound = false)
        assertTrue(shows(R.string.tv_bind_charger))
        click(R.string.tv_scan_title)
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        assertEquals("bindQRCode", scan.getStringExtra("ScanActivity.scan_TAG"))
    }

    @Test
    fun homeShowsTheBoundChargerAndItsStateFromTheCharger() {
        bindAndConnect()
        assertTrue(withText(number) != null)
        channel!!.pushStatus(1, PileState.AVAILABLE.stateNet, "", 0, 0)
        until { shows(R.string.tv_available) }
        channel!!.pushStatus(1, PileState.CHARGING.stateNet, "", 0, 0)
        channel!!.pushChargeStatus(1, 1600, 23000, 1500, 600) // tenths: 16 A, 230 V
        // Status and readings arrive as separate pushes, so the test waits for both the state
        // label and the voltage text.
        until { shows(R.string.tv_charging) && withText("230.00V") != null }
        assertTrue(withText("16.00A") != null)
        assertTrue(shows(R.string.tv_stop_charging))
    }

    @Test
    fun startAndStopChargingFromHome() {
        bindAndConnect()
        channel!!.plugIn()
        until { shows(R.string.tv_start_charging) }

        click(R.string.tv_start_charging) // the backend commands the charger, which reports back
        until { shows(R.string.tv_charging) && shows(R.string.tv_stop_charging) && withText("230.00V") != null }
        // The channel's own status confirms that the charger switched, not only the screen.
        assertEquals(PileState.CHARGING.stateNet, channel!!.netStatus())

        click(R.string.tv_stop_charging)
        until { shows(R.string.tv_available) && !shows(R.string.tv_stop_charging) }
        assertEquals(PileState.AVAILABLE.stateNet, channel!!.netStatus())
    }

    @Test
    fun theBluetoothActionAsksForPermission() {
        bindAndConnect()
        // The Bluetooth action is taken to be the single shown clickable image in the Home
        // fragment. single fails the test if the layout gains another such image.
        val bluetooth = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().let { root ->
            descendants(root).filterIsInstance<android.widget.ImageView>().filter { it.isShown && it.hasOnClickListeners() }.single()
        }
        tap(bluetooth)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PermissionDialog && dialog.isShowing)
        // Agreeing in the dialog must lead to a permission request that the activity's shadow
        // records.
        dialog.findViewById<View>(R.id.agree)!!.performClick()
        idle()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.isNotEmpty())
    }
}
