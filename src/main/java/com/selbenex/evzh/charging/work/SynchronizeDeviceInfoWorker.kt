/*
 * Fetches details for the one device number given in input data under "deviceNumber", and passes a
 * non-null result to DeviceStore.store. A missing or empty number ends the run as success without
 * a request. An exception from the fetch or the store call is logged and reported as failure.
 */
package com.selbenex.evzh.charging.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceStore
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import local.DeviceConfigBox
import repository.ChargeConfigRepository
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import logging2.LogFacade

class SynchronizeDeviceInfoWorker(
    mContext: Context = AppGlobals.app().applicationContext,
    workerParameters: WorkerParameters
) : Worker(mContext, workerParameters) {
    val userRepository by lazy { ChargeConfigRepository(EvDataSource(), DeviceConfigBox()) }
    override fun doWork(): Result {
        // getString returns null when the key is absent, and the isNullOrEmpty check below treats
        // that the same as "".
        val deviceNumber = inputData.getString("deviceNumber")

        LogFacade.debug("SynchronizeDeviceInfoWorker do work >> +++++++++++++deviceNumber=$deviceNumber")

        // 检查设备号是否存在
        if (deviceNumber.isNullOrEmpty()) return ListenableWorker.Result.success()

        // 记录日志
        LogFacade.debug("SynchronizeDeviceInfoWorker >> deviceNumber=$deviceNumber")

        // The store call is inside this try, so an exception it throws also ends in failure.
        try {
            val deviceInfo = userRepository.getDeviceInfo(deviceNumber)

            // A null result skips the DeviceStore.store call but still logs "null", because the second apply
            // runs on the nullable value.
            deviceInfo?.apply {
                DeviceStore.store(this)
            }.apply {
                // 记录日志
                LogFacade.debug("$deviceInfo")
            }

            // A null deviceInfo also reports success, so an empty answer is not marked as failed
            // work.
            return ListenableWorker.Result.success()

        } catch (ex: Exception) {
            LogFacade.error(NetErrorHelper.message(ex))
            // The error is logged as the message text from NetErrorHelper.message, not as a stack
            // trace.
            return ListenableWorker.Result.failure()
        }

    }
}
