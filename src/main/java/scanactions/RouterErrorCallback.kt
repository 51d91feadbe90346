package scanactions

import com.didi.drouter.router.f
import com.selbenex.evzh.charging.ui.scan.ScanActivity

/** The camera-permission request's answer: scanning goes on when granted; denied closes the screen. */
class RouterErrorCallback(private val activity: ScanActivity) : f.Callback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        activity.finish()
    }
}
