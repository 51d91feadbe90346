/*
 * Checks the Mine tab against the test backend: the user and schedule shown, turning eco, schedule
 * and charger sharing on and off, each Flutter entry's route, a charge type set from the Flutter
 * page, and the prompts shown without a bound charger or without an address. A switch's state is
 * read from the drawable resource its image was created from. Backend effects are read from the
 * device record the test server keeps. Most changes pass through a confirm dialog and end in a
 * toast, so the tests wait for the toast and then for the switch image.
 */
package com.selbenex.evzh.charging.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.TestBackend
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import com.selbenex.evzh.charging.ui.flutter.CommonFlutterActivity
import com.selbenex.evzh.charging.ui.flutter.CommonFlutterDialog
import com.idlefish.flutterboost.FlutterBoost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Mine tab of the main page. */
class MineFragmentTest : MainPageRig() {
    /** The switch at the end of the row that holds the title [id]. */
    private fun switchOf(id: Int): ImageView = (view(id).parent as ViewGroup).let { it.getChildAt(it.childCount - 1) as ImageView }

    /**
     * Compares the exact source resource, so a disabled on-state image does not count as on.
     */
    private fun isOn(switch: ImageView) = shadowOf(switch.drawable).createdFromResId == R.drawable.ic_switch_on

    @Test
    fun mineShowsTheUserTheBoundChargerAndItsSchedule() {
        open(R.id.bottom_navigation_mine)
        assertEquals("Ada", (view(R.id.user_name) as TextView).text.toString())
        assertEquals("555 0100", (view(R.id.user_phone_number) as TextView).text.toString())
        // The eco hours label appears only once the device data has loaded.
        until { activity.window.decorView.let { byText(R.string.tv_eco_hours).isShown } }
        assertTrue(!isOn(switchOf(R.id.economy_title)) && !isOn(switchOf(R.id.schedule_title)))
        // The third child of the schedule row is its time text.
        val schedule = (view(R.id.schedule_title).parent as ViewGroup).getChildAt(2) as TextView
        until { schedule.text.isNotEmpty() }
        // 1320 minutes gives 22:00 and 420 gives 07:00, so the span runs past midnight.
        assertEquals("22:00-07:00", schedule.text.toString()) // the rig's schedule: 1320-420, minutes of the day
    }

    @Test
    fun ecoSwitchesOnThenOff() {
        open(R.id.bottom_navigation_mine)
        // The record is read again after each change, which shows what the app actually sent to
        // the server.
        val device = TestBackend.server.device(number)
        tap(switchOf(R.id.economy_title))
        confirm(R.string.tv_open_eco_idle_desc)
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_open_successfully) }
        until { isOn(switchOf(R.id.economy_title)) }
        // The backend must hold the eco mode, not only the screen.
        assertEquals(ChargeModeEnum.ECO_CN.mode, device.chargeMode)

        tap(switchOf(R.id.economy_title))
        confirm(R.string.tv_close_eco_desc)
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_close_successfully) }
        until { !isOn(switchOf(R.id.economy_title)) }
        assertEquals(ChargeModeEnum.CHARGE_AT_WILL.mode, device.chargeMode)
    }

    @Test
    fun scheduleSwitchesOnThenOff() {
        open(R.id.bottom_navigation_mine)
        val device = TestBackend.server.device(number)
        tap(switchOf(R.id.schedule_title)) // from charging at will the schedule goes on at once
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_open_schedule_success) }
        until { isOn(switchOf(R.id.schedule_title)) }
        assertEquals(ChargeModeEnum.SCHEDULE.mode, device.chargeMode)

        tap(switchOf(R.id.schedule_title))
        // Turning the schedule off goes through a confirm dialog, unlike turning it on.
        confirm(R.string.tv_close_schedule_desc)
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_close_successfully) }
        until { !isOn(switchOf(R.id.schedule_title)) }
        assertEquals(ChargeModeEnum.CHARGE_AT_WILL.mode, device.chargeMode)
    }

    @Test
    fun chargerShareStartsAndCountsDownFromFifteenMinutes() {
        open(R.id.bottom_navigation_mine)
        val device = TestBackend.server.device(number)
        // Sharing is tapped only after its row is shown.
        until { view(R.id.charge_share_title).isShown } // the charger supports sharing, by the device info the sync stores
        tap(switchOf(R.id.charge_share_title))
        confirm(R.string.tv_charge_share_no_charging_desc)
        // Matches any time from 00:14:00 to 00:15:59, so the first value of a fifteen-minute
        // countdown passes whichever second the test reads it.
        val countdown = Regex("00:1[45]:\\d\\d")
        fun shown() = descendants(view(R.id.charge_share_title).rootView)
            .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.firstOrNull { countdown.matches(it) }
        until { shown() != null }
        assertEquals(TempModeEnum.CHARGER_SHARE.type, device.temporaryChargeMode)
        val first = shown()!!
        // Both wall time and looper time move on, so the next tick must differ from the first
        // reading.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        until { shown() != first }
        // While sharing runs, its switch shows as on but disabled.
        assertTrue(isOnDisabled(switchOf(R.id.charge_share_title)))
    }

    private fun isOnDisabled(switch: ImageView) = shadowOf(switch.drawable).createdFromResId == R.drawable.ic_switch_on_disabled

    @Test
    fun eachFlutterEntryOpensItsRoute() {
        open(R.id.bottom_navigation_mine)
        val routes = listOf(
            byText(R.string.tv_device_info).parent.parent as View to "/device/deviceInfo",
            byText(R.string.tv_charge_type).parent.parent as View to "/device/deviceChargeType",
            view(R.id.schedule_title).parent.parent as View to "/device/deviceScheduledCharge",
            byText(R.string.tv_about).parent.parent as View to "/device/aboutUs",
            (view(R.id.user_name).parent.parent as ViewGroup).getChildAt(2) to "/Me/userInfoPage",
        )
        // Each tap's started activity is taken off the queue, so each assertion sees only that
        // entry's intent.
        for ((entry, route) in routes) {
            tap(entry)
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(CommonFlutterActivity::class.java.name, intent.component!!.className)
            assertEquals(route, intent.getStringExtra("page_path"))
        }
    }

    @Test
    fun theFlutterChargeTypePageSetsTheChargeModeRemotely() {
        open(R.id.bottom_navigation_mine)
        tap(byText(R.string.tv_charge_type).parent.parent as View)
        // The started intent is built into a real activity so that the Flutter page exists to take
        // the call.
        val page = Robolectric.buildActivity(CommonFlutterActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val flutter = FlutterBoost.instance().engine.dartExecutor
        // Acts as the Flutter side calling native, then reads what native sent back on the reply
        // channel, matched by method name.
        flutter.invokeFromFlutter("com.velmetec.flutter/call_Flutter", "Blue_setChargeType", mapOf("chargeType" to ChargeModeEnum.PLUG_AND_CHARGE.mode))
        fun answer() = flutter.sent("com.velmetec.flutter/call_native").map { JSONObject(it as String) }.firstOrNull { it.getString("methodName") == "Blue_setChargeType" }
        until { answer() != null }
        assertEquals(true, answer()!!.getBoolean("result"))
        assertEquals(ChargeModeEnum.PLUG_AND_CHARGE.mode, TestBackend.server.device(number).chargeMode)
        page.pause().stop().destroy() // it stops taking the next test's events
    }

    @Test
    fun withoutAChargerMineAsksToBindOne() {
        open(R.id.bottom_navigation_mine, bound = false)
        tap(byText(R.string.tv_device_info).parent.parent as View)
        confirm(R.string.tv_not_bind_device_desc)
        // Confirming the prompt moves the pager from Mine back to the first page.
        assertEquals(0, activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
    }

    @Test
    fun ecoWithoutAnAddressAsksForIt() {
        open(R.id.bottom_navigation_mine, address = null)
        tap(switchOf(R.id.economy_title))
        // The address dialog is a child fragment of the Mine fragment, looked up by its tag.
        val dialog = activity.supportFragmentManager.fragments.first { it is MineFragment }.childFragmentManager
            .findFragmentByTag("CommonFlutterDialog") as CommonFlutterDialog
        assertEquals("/Utils/address/dialog", dialog.requireArguments().getString("page_path"))
    }
}
