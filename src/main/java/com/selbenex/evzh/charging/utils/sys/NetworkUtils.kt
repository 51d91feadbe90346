/*
 * Wraps the connectivity service to read whether the active network is connected. It also holds a
 * DelayedJob on AppScope that rechecks that state and posts true or false under the network_status
 * key through FlowHelp. Posting happens only while contextOwner is non-null, so callers assign it
 * to receive updates and clear it to stop them.
 */
package com.selbenex.evzh.charging.utils.sys

import android.content.Context
import android.net.ConnectivityManager
import scope.AppScope
import com.selbenex.evzh.charging.utils.coroutine.DelayedJob
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import logging2.LogFacade
import app.charging.monitor.NetworkCallbackHandler
import app.charging.monitor.NetworkChangeReceiver

class NetworkUtils(context: Context) {
    @JvmField
    val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @JvmField
    var callback: NetworkChangeReceiver? = null
    @JvmField
    var listener: NetworkCallbackHandler? = null
    @JvmField
    var contextOwner: Any? = null
    @JvmField
    var antiJitterDelay = 500.toLong()

    //防抖后检查网络状态, 有监听对象时才发送通知
    @JvmField
    val scope = DelayedJob(AppScope) {
        if (isNetworkAvailable) {
            if (contextOwner != null) {
                LogFacade.debug("onNetworkConnected+++++++")
                FlowHelp.post("network_status", true)
            }
        } else if (contextOwner != null) {
            LogFacade.debug("onNetworkDisconnected+++++++")
            FlowHelp.post("network_status", false)
        }
    }

    val isNetworkAvailable: Boolean get() {
        val connectivityManager = this.connectivityManager
        // A null manager or no active network counts as disconnected, so the job then posts false.
        val netState = connectivityManager?.activeNetworkInfo?.isConnected ?: false
        LogFacade.debug("isNetworkAvailable >> netState=$netState")
        return netState
    }

}
