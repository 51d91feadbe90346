package com.selbenex.evzh.charging.ui.main

import app.ui.MainActivityActionCallback
import com.didi.drouter.router.f
import com.selbenex.evzh.charging.dialog.PermissionDialogHelper
import logging2.LogFacade
import permissioncheck.PermissionChecker
import permissions.PermissionList
import search.SearchCallback

/**
 * Asks for the Bluetooth permissions on the main page: the explanation dialog first, then the system
 * request for what is missing. The waiting callback hears onConfirm once all are granted.
 */
object EasyPermissionManager {
    private var pending: SearchCallback? = null

    fun requestPermission(callback: MainActivityActionCallback) {
        val activity = callback.activity
        val permissions = PermissionList.requiredPermissions()
        pending = callback
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            activity.onPermissionResult(permissions.last())
            return
        }
        PermissionDialogHelper.showPermissionDialog(activity, { dialog: android.app.Dialog ->
            dialog.dismiss()
            f(activity).d(permissions).e(object : f.Callback {
                override fun onGranted(granted: List<String>, all: Boolean) {
                    if (all) activity.onPermissionResult(granted.last())
                }

                override fun onDenied(denied: List<String>, never: Boolean) = callback.hideLoading()
            })
        }, { _: android.app.Dialog -> callback.hideLoading() })
    }

    /** The page holds the permissions it asked for. */
    fun onPermissionResult(permission: String) {
        LogFacade.debug("onPermissionResult >> $permission")
        pending?.onConfirm()
        pending = null
    }
}
