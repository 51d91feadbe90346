/*
 * Run from HomeViewModel's delay job: logs, waits, then hands the view model's application to
 * AppGlobals.connectCharger.
 */
package com.selbenex.evzh.charging.ui.main

import com.google.android.gms.internal.mlkit_vision_common.AppGlobals

import kotlinx.coroutines.delay

import logging2.LogFacade

suspend fun loadDelayJob(viewModel: HomeViewModel) {
    LogFacade.debug("loadDelayJob ++++++1")
    // Waits one second before AppGlobals.connectCharger receives the application.
    delay(1000)
    LogFacade.debug("loadDelayJob ++++++ 开始连接检测")
    // Cancelling the job during the delay means this call never runs.
    AppGlobals.connectCharger(viewModel.application)
}
