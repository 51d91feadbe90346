/*
 * Turns a charger-binding request into screen state. bindDevice runs the server call in its own
 * scope: a reply sets bindResult and posts a success model, while a thrown fault is sorted by type
 * into a failure, bind-limit or already-bound model. Each outcome goes through updateUiState,
 * which replaces resultData with a fresh DataUiModel. The two delay methods post a confirm result
 * after 200 ms.
 */
package com.selbenex.evzh.charging.ui.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.delay
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean
import com.selbenex.evzh.charging.data.net.NetFaultTypeEnum
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import logging2.LogFacade
import repository.ChargeConfigRepository
import search.ui.DataUiModel
import state.UiState

@HiltViewModel
class SearchViewModel @Inject constructor(
    application: Application,
    private val repository: ChargeConfigRepository,
) : EvCommonUiViewModel<DataUiModel>(application) {

    var keyword = ""

    @JvmField
    val loading = MutableLiveData<Boolean>()

    // 计费模式
    @JvmField
    val chargeMode = MutableLiveData(ChargeModeEnum.CHARGE_AT_WILL)

    @JvmField
    val bindResult = MutableLiveData<Boolean>()

    init {
        loading.value = false
    }

    fun updateUiState(
        confirmSuccess: UiState<Unit>? = null,
        bindDeviceSuccess: UiState<MyBluetoothDeviceBean>? = null,
        bindDeviceFailure: UiState<String>? = null,
        bindDeviceFailureBindLimit: UiState<Unit>? = null,
        bindDeviceAlreadySuccess: UiState<MyBluetoothDeviceBean>? = null,
    ) {
        // A new model is built on every call, so any field not passed becomes null instead of
        // keeping its last value.
        resultData.value = DataUiModel(
            confirmSuccess,
            bindDeviceSuccess,
            bindDeviceFailure,
            bindDeviceFailureBindLimit,
            bindDeviceAlreadySuccess,
        )
    }

    // 绑定桩: the server's answer, or its fault, becomes the screen's state
    fun bindDevice(bean: MyBluetoothDeviceBean) {
        // Anything thrown by loadBindDevice, server faults included, is caught here and handed to
        // onBindDeviceError instead of reaching the caller.
        AndroidScope().catch { onBindDeviceError(this, it, bean) }.launch { loadBindDevice(bean) }
    }

    private suspend fun loadBindDevice(bean: MyBluetoothDeviceBean) {
        repository.dataSource.bindDevice(bean.deviceNumber).data.let {
            LogFacade.debug(it.toString())
            // This is true only when the reply has deviceBindCount 0. A null reply gives false,
            // since null == 0 is false.
            bindResult.value = it?.deviceBindCount == 0
            updateUiState(
                bindDeviceSuccess = UiState(bean)
            )
        }
    }

    private fun onBindDeviceError(scope: AndroidScope, e: Throwable, bean: MyBluetoothDeviceBean) {
        LogFacade.debug(NetErrorHelper.message(e))
        when {
            // The fault checks run in order. TYPE_1014 maps to the already-bound state with the
            // same bean, TYPE_1042 to the bind-limit state, and any other error to a failure that
            // carries its message.
            NetErrorHelper.isFault(e, NetFaultTypeEnum.TYPE_1014) -> {
                updateUiState(
                    bindDeviceAlreadySuccess = UiState(bean)
                )
            }
            NetErrorHelper.isFault(e, NetFaultTypeEnum.TYPE_1042) -> {
                updateUiState(
                    bindDeviceFailureBindLimit = UiState(Unit)
                )
            }
            else -> {
                updateUiState(
                    bindDeviceFailure = UiState(NetErrorHelper.message(e))
                )
            }
        }
    }

    suspend fun confirmDelay() {
        // This must run inside a coroutine. The confirm state is posted only after the 200 ms
        // suspension, and cancelling the caller's scope during the wait drops it.
        delay(200L)
        updateUiState(
            confirmSuccess = UiState(Unit)
        )

    }

    suspend fun onResponseDelay() {
        delay(200L)
        updateUiState(
            confirmSuccess = UiState(Unit)
        )
    }

}
