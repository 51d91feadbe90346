/*
 * Builds the home screen's connection state at construction: it forces the shared ChargeManager
 * into remote mode, finds the stored device for the session user and publishes it to LiveData, a
 * sticky flow event and CurrentDevice. Readers of connectState fall back to remote, not connected,
 * when it holds nothing. updateConnectState derives a fresh ConnectState and posts it as a sticky
 * event. loadDelayJob starts the delayed connect coroutine in viewModelScope, and cancelDelayJob
 * stops it.
 */
package com.selbenex.evzh.charging.ui.main

import android.app.Application

import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceStore
import com.selbenex.evzh.charging.connect.ConnectStrategyMode
import com.selbenex.evzh.charging.data.bean.enums.ConnectState
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity_
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import com.selbenex.evzh.charging.utils.flow.FlowHelp

import dagger.hilt.android.lifecycle.HiltViewModel

import flag.ManualFlag

import javax.inject.Inject

import charging.callback.ChargeManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity

import repository.ChargeConfigRepository

import session.AppSession

/**
 * 主界面ViewModel，负责管理设备连接状态
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val application: Application,
    chargeConfigRepository: ChargeConfigRepository
) : EvCommonUiViewModel<Any>() {
    // 延迟连接检测任务
    lateinit var delayJob: Job

    val connectingFlag = androidx.lifecycle.MutableLiveData<Boolean>(false)
    val manualFlag = ManualFlag()

    // 设备实体
    val deviceEntity = androidx.lifecycle.MutableLiveData<DeviceEntity?>()

    // 连接相关状态
    val pendingState = androidx.lifecycle.MutableLiveData<DeviceChargingDataEntity?>()
    val lastUpdateTime = androidx.lifecycle.MutableLiveData<Long>()
    val errorState = androidx.lifecycle.MutableLiveData<PileState?>()

    // 连接状态 - 统一管理所有连接状态
    val connectState = androidx.lifecycle.MutableLiveData<ConnectState?>(
        ConnectState(
            ConnectState.Mode.REMOTE,
            ConnectState.State.NOT_CONNECTED,
            false
        )
    )

    // 计数器
    @Volatile
    var counter = 0


    init {
        // Seeded with the construction time in epoch milliseconds.
        lastUpdateTime.value = System.currentTimeMillis()
        val previousMode = ChargeManager.connectMode

        // 固定使用远程模式
        val mode = ConnectStrategyMode.REMOTE
        // Remote mode is forced regardless of the previous connectMode; service is taken from
        // strategies under the same key.
        ChargeManager.service = ChargeManager.strategies[mode]
        ChargeManager.connectMode = mode

        val id = AppSession.getUserId()
        // A user id of -1 skips the query and leaves the device null; otherwise the first
        // DeviceEntity whose userId matches is used, so any further matches are ignored.
        val device = if (id == -1L) null else DeviceStore.box().query().equal(DeviceEntity_.userId, id).build().findFirst()
        deviceEntity.value = device
        val value = deviceEntity.value
        // The device, even when null, is posted as a sticky event and kept in CurrentDevice.device.
        FlowHelp.postStick("device_info", value)
        CurrentDevice.device = value

        // CurrentDevice.connected and CurrentDevice.canSearch change only when no device was found.
        if (value == null) {
            CurrentDevice.connected = false
            CurrentDevice.canSearch = true
        }
    }


    /**
     * 获取当前连接状态
     */
    fun currentConnectState(): ConnectState {
        // The LiveData type is nullable, so a posted null also lands on this default rather than
        // throwing.
        return connectState.value ?: ConnectState(
            ConnectState.Mode.REMOTE,
            ConnectState.State.NOT_CONNECTED,
            false
        )
    }

    /**
     * 获取当前连接模式
     */
    fun getConnectMode(): ConnectState.Mode {
        return connectState.value?.mode ?: ConnectState.Mode.REMOTE
    }


    /**
     * 更新连接状态
     */
    fun updateConnectState(isConnected: Boolean) {
        // Only REMOTE mode lets the flag override the stored state. For example, with a stored
        // state other than NOT_CONNECTED, false yields NOT_CONNECTED and true keeps the stored
        // state; any other mode keeps the stored state either way.
        val mode = getConnectMode()

        // 记录连接标记
        CurrentDevice.online = isConnected

        // 更新业务状态
        val state = if (mode == ConnectState.Mode.REMOTE) {
            if (!isConnected)
                ConnectState.State.NOT_CONNECTED
            else
                connectState.value?.state ?: ConnectState.State.NOT_CONNECTED

        } else connectState.value?.state ?: ConnectState.State.NOT_CONNECTED
        // This local shadows the property, and the property is never assigned here, so
        // currentConnectState keeps returning the earlier value.
        val connectState = ConnectState(mode, state, isConnected)

        // Being sticky, the event also reaches collectors that subscribe after this call.
        FlowHelp.postStick("connectDeviceState", connectState)
    }

    /**
     * 开始延迟连接检测
     */
    fun loadDelayJob() {
        // Each call launches a new job and keeps only the newest reference, so cancelDelayJob
        // reaches only that one; all of them end when viewModelScope is cleared.
        delayJob = viewModelScope.launch { com.selbenex.evzh.charging.ui.main.loadDelayJob(this@HomeViewModel) }
    }

    fun cancelDelayJob() {
        // The check avoids an UninitializedPropertyAccessException when cancelling before
        // loadDelayJob has run.
        if (::delayJob.isInitialized) delayJob.cancel()
    }


}
