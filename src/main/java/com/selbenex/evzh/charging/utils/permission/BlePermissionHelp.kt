/*
 * Gates Bluetooth and location work: checkBluetooth and checkLocation report readiness to
 * listener.target at once when the service is already on. Otherwise they open the system enable or
 * settings screen through launchers created with the helper, and report readiness only if that
 * screen returns RESULT_OK. requestToUseBluetooth checks the required runtime permissions and,
 * when any are missing, shows a permission dialog before requesting them. The launchers are
 * registered in property initializers, so the helper must be constructed before the activity
 * reaches STARTED, for example in onCreate.
 */
package com.selbenex.evzh.charging.utils.permission

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import blecallback.BlePermissionResultListener
import blecallback.SearchCallback
import blecheck.BleCheckListener
import blepermission.BluetoothPermissions
import com.velmetec.charger.library.CDBleClient
import com.didi.drouter.router.f
import com.selbenex.evzh.charging.dialog.PermissionDialog
import com.selbenex.evzh.charging.dialog.PermissionDialogHelper
import permissionutil.PermissionChecker

class BlePermissionHelp(val activity: ComponentActivity, val listener: BleCheckListener) {
    /**
     * Holds the type of the most recent enable request. A second checkBluetooth call overwrites
     * it, so an earlier pending result would report the newer type.
     */
    private var pendingBluetoothType: String = ""

    //请求开启蓝牙
    val bluetoothLauncher: ActivityResultLauncher<Intent> =
        this.activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reports ready, with the type passed to the latest checkBluetooth call.
                this.listener.target.onBluetoothReady(pendingBluetoothType)
            }
        })

    //请求开启定位服务
    val locationLauncher: ActivityResultLauncher<Intent> =
        this.activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                this.listener.target.onLocationReady()
            }
        })


    fun checkBluetooth(type: String) {
        // If BLE is already on, the caller's type goes straight through. The enable path below
        // keeps the type and reports it when the result arrives.
        if (CDBleClient.getInstance().isBleEnable()) {
            this.listener.target.onBluetoothReady(type)
        } else {
            val bluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            bluetoothIntent.putExtra("BLUETOOTH_TYPE", type)
            pendingBluetoothType = type
            bluetoothLauncher.launch(bluetoothIntent)
        }
    }


    fun checkLocation(type: String?) {
        val locationManager = this.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so with GPS off the settings screen opens even if
        // another provider is enabled.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            this.listener.target.onLocationReady()
        } else {
            val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            locationIntent.putExtra("LOCATION_TYPE", "")
            locationLauncher.launch(locationIntent)
        }
    }

    fun requestToUseBluetooth(callback: SearchCallback?) {
        val permissions: ArrayList<String> = BluetoothPermissions.required()
        // When every required permission is already granted, onGranted fires and no dialog is
        // shown.
        val isAuthed = PermissionChecker.isGranted(this.activity, permissions)
        if (isAuthed) {
            callback?.onGranted()
            return
        }
        val stabilityFlag = PermissionDialog.stabilityFlag
        // The first lambda runs on confirm and starts the runtime request, whose result goes to a
        // BlePermissionResultListener that is given both the callback and this helper. The second
        // lambda runs on refusal and reports onDenied.
        PermissionDialogHelper.showPermissionDialog(this.activity,
            { dialog ->
                dialog.dismiss()
                val context = f(activity)
                context.d(permissions)
                context.e(BlePermissionResultListener(callback, this))
            },
            { _ ->
                if (callback != null) {
                    callback.onDenied()
                }
            })
    }
}
