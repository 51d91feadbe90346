package scanactions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.selbenex.evzh.charging.ui.scan.ScanActivity
import com.selbenex.evzh.charging.ui.scan.ScanViewModel

/**
 * The camera-permission dialog's buttons: 0 (cancel) closes the scan screen; 1 opens the app's
 * settings, and the permission is checked again when the screen resumes.
 */
class PermissionCallback(private val activity: ScanActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            activity.finish()
        } else {
            (activity.getViewModel() as ScanViewModel).permissionState.flag = true
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
