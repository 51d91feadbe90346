package b5

import android.view.View
import com.selbenex.evzh.charging.data.database.DeviceEntity

/**
 * The Mine layout's device-dependent views.
 */
object DeviceBindingAdapter {
    /** The eco hours (type 0) and periods (type 1) show for a bound device. */
    @JvmStatic
    fun bindDeviceView(view: View, type: Int, device: DeviceEntity?) {
        view.visibility = if (device != null) View.VISIBLE else View.GONE
    }

    /** The charger share label (type 0) and countdown row (type 1) show while the device's share runs (status 1). */
    @JvmStatic
    fun bindChargeShareView(view: View, type: Int, device: DeviceEntity?, status: Int, countdown: String?) {
        view.visibility = if (device != null && status == 1) View.VISIBLE else View.GONE
    }
}
