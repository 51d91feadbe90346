package com.google.android.gms.internal.mlkit_vision_common

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.didi.drouter.router.Request
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.service.VelmetecSDKService
import com.selbenex.evzh.charging.work.WorkScheduler

/**
 * The application context, and the page helpers the screens call on the way to and on the main
 * page.
 */
object AppGlobals {
    private const val SDK_SERVICE = "com.selbenex.evzh.charging.service.VelmetecSDKService"

    @JvmStatic
    fun app(): EvApplication = EvApplication.instance

    /** The one WorkScheduler. */
    @JvmStatic
    fun workScheduler(): WorkScheduler = WorkScheduler.lazyInstance.value as WorkScheduler

    /** Before the main page opens: starts the charger service, which connects the bound device. */
    @JvmStatic
    fun startChargerService(activity: Activity) {
        activity.startService(Intent().setClassName(activity, SDK_SERVICE))
    }

    /** Once home has loaded: asks the charger service to connect by the current mode. */
    @JvmStatic
    fun connectCharger(application: Application) {
        VelmetecSDKService.startService(application)
    }

    /** Opens a Flutter page with its arguments. */
    @JvmStatic
    fun openFlutterPage(pagePath: String, arguments: HashMap<*, *>) {
        Request.build("selbenex://app/app/common_flutter")
            .putExtra("page_path", pagePath)
            .putExtra("page_arguments", arguments)
            .start()
    }
}
