/*
 * Shows CommonFlutterDialog on a bare FragmentActivity with page_path set, and checks that its
 * child CommonFlutterFragment shows that route. A Dialog_close call arriving from Flutter on the
 * call_Flutter channel must dismiss the dialog. Once the looper is idled, no fragment with the
 * dialog's tag may remain.
 */
package com.selbenex.evzh.charging.ui.flutter

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.R
import com.idlefish.flutterboost.FlutterBoost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class CommonFlutterDialogTest {
    @Test
    fun dialogCloseFromFlutterClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CommonFlutterDialog().apply { arguments = Bundle().apply { putString("page_path", "/Utils/address/dialog") } }
        dialog.show(activity.supportFragmentManager, "CommonFlutterDialog")
        // Idling runs the pending show transaction, so the child fragment exists before it is
        // looked up in the dialog's child manager.
        shadowOf(Looper.getMainLooper()).idle()
        val page = dialog.childFragmentManager.findFragmentById(R.id.container) as CommonFlutterFragment
        assertEquals("/Utils/address/dialog", (page.requireView() as TextView).text.toString())

        FlutterBoost.instance().engine.dartExecutor.invokeFromFlutter("com.velmetec.flutter/call_Flutter", "Dialog_close", null)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("CommonFlutterDialog"))
    }
}
