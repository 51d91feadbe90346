/*
 * Returns a new AppBoostDelegate on every invocation, exposing the FlutterBoost delegate as a
 * plain function.
 */
package com.selbenex.evzh.charging.flutter

import com.idlefish.flutterboost.FlutterBoostDelegate
import flutterhost.AppBoostDelegate

internal object FlutterBoostDelegateProvider : () -> FlutterBoostDelegate {
    override fun invoke(): FlutterBoostDelegate {
        return AppBoostDelegate()
    }
}
