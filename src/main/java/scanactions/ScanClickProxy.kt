package scanactions

import com.selbenex.evzh.charging.ui.scan.ScanActivity

/** The scan layout's click handler (activity_scan binds no clicks). */
class ScanClickProxy(val activity: ScanActivity)
