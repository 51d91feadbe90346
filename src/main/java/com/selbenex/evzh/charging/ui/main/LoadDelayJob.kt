package com.selbenex.evzh.charging.ui.main

import com.google.android.gms.internal.mlkit_vision_common.pa_2

import kotlinx.coroutines.delay

import logging2.LogFacade

suspend fun loadDelayJob(viewModel: HomeViewModel) {
    LogFacade.debug("loadDelayJob ++++++1")
    // Waits one second before pa_2.p receives the application.
    delay(1000)
    LogFacade.debug("loadDelayJob ++++++ 开始连接检测")
    pa_2.p(viewModel.application)
}
