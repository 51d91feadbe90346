/*
 * Reconciles the current user's locally stored devices with the device list fetched from the
 * server, then schedules a per-device sync for each device the server returns. The server list is
 * fetched first, so a failed fetch returns failure and leaves local data untouched. A null or
 * empty list deletes every local device and schedules nothing.
 */
package com.selbenex.evzh.charging.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import local.DeviceConfigBox
import repository.ChargeConfigRepository
import logging2.LogFacade

class SynchronizeDeviceInUserWorker(
    mContext: Context = AppGlobals.app().applicationContext,
    workerParameters: WorkerParameters
) : Worker(mContext, workerParameters) {

    /**
     * Built on first access inside doWork, so constructing the worker creates no repository.
     */
    val userRepository by lazy { ChargeConfigRepository(EvDataSource(), DeviceConfigBox()) }
    override fun doWork(): Result {
        LogFacade.debug("SynchronizeDeviceInUserWorker doWork()------------------")

        val deviceList = try {
            userRepository.getDeviceList()
        } catch (e: Exception) {
            NetErrorHelper.message(e).apply { LogFacade.error(this) }
            // Returning here comes before getUserDeviceList is read, so a network error never
            // deletes local devices.
            return ListenableWorker.Result.failure()
        }

        // 当前用户在本地保存的设备
        val deviceEntityList = userRepository.getUserDeviceList()

        // 服务端没有设备时 删除本地全部设备
        if (deviceList.isNullOrEmpty()) {
            deviceEntityList.forEach { entity ->
                userRepository.deleteDevice(entity)
            }
            // Ends early, so no sync is enqueued when the server reports no devices.
            return ListenableWorker.Result.success()
        }

        // 删除已失效或服务端已不存在的本地设备
        deviceEntityList.forEach { entity ->
            if (deviceList.any { it.number == entity.deviceNumber }) return@forEach
            // A device is kept only if its number is in the server list.
            userRepository.deleteDevice(entity)
        }

        // 遍历 并开启工作
        deviceList.forEach {
            // Reached only with a non-empty server list, after stale local entries are deleted;
            // this includes server numbers that have no local entity yet.
            WorkScheduler.enqueueDeviceSync(AppGlobals.workScheduler(), it.number)
        }

        return ListenableWorker.Result.success()
    }
}
