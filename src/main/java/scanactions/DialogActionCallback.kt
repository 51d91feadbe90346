package scanactions

import com.selbenex.evzh.charging.ui.scan.ScanActivity

/** The invalid-code dialog's button: the scan screen closes without a result. */
class DialogActionCallback(private val activity: ScanActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(click: Int) {
        activity.finish()
    }
}
