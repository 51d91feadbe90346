package flutter.calls

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.idlefish.flutterboost.FlutterBoost
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.flutter.FlutterDelegateHolder
import com.selbenex.evzh.charging.flutter.model.OptionScheduleBean
import com.selbenex.evzh.charging.utils.flow.FlowBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class BlueCallHandlerTest {
    @Test
    fun chargeTypeAndScheduleTimeReachTheFlutterScreenAsItsEvents() {
        FlutterDelegateHolder.setup(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val modes = mutableListOf<ChargeModeEnum>()
        val schedules = mutableListOf<OptionScheduleBean>()
        FlowBus.with<ChargeModeEnum>("flutterSetChargeMode").register(screen) { modes += it }
        FlowBus.with<OptionScheduleBean>("flutterSetScheduleTime").register(screen) { schedules += it }

        val flutter = FlutterBoost.instance().engine.dartExecutor
        flutter.invokeFromFlutter("com.velmetec.flutter/call_Flutter", "Blue_setChargeType", mapOf("chargeType" to 2))
        flutter.invokeFromFlutter("com.velmetec.flutter/call_Flutter", "Blue_setScheduleTime",
            mapOf("startTime" to "22:00", "stopTime" to "06:00"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ChargeModeEnum.SCHEDULE), modes)
        assertEquals(listOf(OptionScheduleBean(true, "22:00", "06:00")), schedules)
    }
}
