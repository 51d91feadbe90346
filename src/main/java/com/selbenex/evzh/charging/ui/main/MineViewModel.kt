/*
 * Holds the charging settings state for the UI: user, device, mode, schedule and economy LiveData,
 * plus one-shot outcomes published through resultData as MineUiState. Most actions show loading,
 * then hand a block to commonRunning on viewModelScope, and that block talks to
 * ChargeManager.service or to SchedulePushBlock or ModeSwitchBlock, which are given this view
 * model. loadAllDelayJob starts a delayed mode refresh that cancelAllDelayJob can stop. The eco
 * and schedule toggles branch on ChargerProtocol.isNew(), which decides whether ranges are fetched
 * and switched or a default or stored range is pushed.
 */
package com.selbenex.evzh.charging.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.charge.schedule.BlockCallback
import app.charge.schedule.ScheduleChargeContinuation
import app.net.AppConstants
import app.strategy.ChargeSuccessResult
import charging.callback.ChargeManager
import charging.callback.TempModeCallback
import com.velmetec.charger.library.model.CostEffectiveTimeRange
import com.velmetec.charger.library.model.ScheduledChargeTimeRange
import com.drake.net.utils.scope
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import com.selbenex.evzh.charging.data.bean.enums.getLastStartType
import com.selbenex.evzh.charging.data.database.DeviceEconomyEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity
import com.selbenex.evzh.charging.data.database.DeviceTempModeEntity
import com.selbenex.evzh.charging.data.database.UserEntity
import com.selbenex.evzh.charging.data.model.EconomyInfo
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import com.selbenex.evzh.charging.utils.coroutine.commonRunning
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.ChargeConfigRepository
import state.UiState
import tasks.SuspendLambdaBase
import ui.MineUiState
import ui.ModeSwitchBlock
import ui.SchedulePushBlock

@HiltViewModel
class MineViewModel @Inject constructor(
    application: Application, val repository: ChargeConfigRepository
) : EvCommonUiViewModel<MineUiState>() {

    /**
     * Replaces resultData with a new MineUiState built only from the given arguments, so every
     * outcome not passed in this call becomes null.
     */
    fun updateUi(pileAndMode: UiState<Pair<PileState, String>>? = null,
                 openResult: UiState<Boolean>? = null,
                 closeResult: UiState<Boolean>? = null,
                 openCloseFailure: UiState<Boolean>? = null,
                 scheduleResult: UiState<Boolean>? = null,
                 ecoFailure: UiState<Boolean>? = null) {
        resultData.value =
            MineUiState(
                pileAndMode = pileAndMode,
                openResult = openResult,
                closeResult = closeResult,
                openCloseFailure = openCloseFailure,
                scheduleResult = scheduleResult,
                ecoFailure = ecoFailure,
            )
    }

    val userLiveData: MutableLiveData<UserEntity> = MutableLiveData<UserEntity>()

    val scheduleLiveData: MutableLiveData<DeviceScheduleEntity?> = MutableLiveData<DeviceScheduleEntity?>()
    /**
     * ScheduleQueryBlock compares this with SCHEDULE to decide whether older chargers read their
     * schedule list.
     */
    val modeLiveData: MutableLiveData<ChargeModeEnum> = MutableLiveData<ChargeModeEnum>()

    val ecoLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val deviceLiveData: MutableLiveData<DeviceEntity> = MutableLiveData<DeviceEntity>()

    val economyLiveData: MutableLiveData<List<DeviceEconomyEntity>> = MutableLiveData<List<DeviceEconomyEntity>>()
    val timeLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val scheduleDetailLiveData: MutableLiveData<Any> = MutableLiveData<Any>()

    val deviceList = MutableLiveData<List<DeviceEntity>>()
    val tempModeListLiveData = MutableLiveData<List<DeviceTempModeEntity>>()

    /** The device's charger share state (null: none stored). */
    val tempModeLiveData = MutableLiveData<DeviceTempModeEntity?>()

    /** What is left of the 15 minutes of charger share, "00:mm:ss" ("" when it is not running). */
    val countdownText = MutableLiveData<String>()

    /**
     * Holds the launch from loadAllDelayJob so cancelAllDelayJob can cancel it; while it is still
     * null, cancelling does nothing.
     */
    var job: Job? = null
    init {
        // Only a non-null user from the repository is posted; otherwise userLiveData has no value.
        repository.loadUser()?.let {
            userLiveData.value = it
        }
    }

    /**
     * Shows loading, then ScheduleChargeContinuation, given this view model and the tag, does the
     * work on viewModelScope.
     */
    fun loadByTag(tag: String) {
        showLoading(this)
        viewModelScope.commonRunning(ScheduleChargeContinuation(this, tag))
    }

    /** The charger's modes, a second after the screen shows; paused with it. */
    fun loadAllDelayJob() {
        job = viewModelScope.launch { com.selbenex.evzh.charging.ui.main.loadAllDelayJob(this@MineViewModel) }
    }

    fun cancelAllDelayJob() {
        job?.cancel()
    }

    /** Switches charger share on; the outcome comes as openResult. */
    fun runChargeShare() {
        showLoading(this)
        viewModelScope.commonRunning(object : SuspendLambdaBase(false, AppConstants.TIMEOUT, 0) {
            override fun runBlock(block: CancellableContinuation<Any>) {
                // If ChargeManager.service is null, no request is made here.
                ChargeManager.service?.setTempSmartMode(viewModelScope, TempModeEnum.CHARGER_SHARE,
                    TempModeCallback(TempModeEnum.CHARGER_SHARE, BlockCallback(block, 3)))
            }

            override fun onResult(result: Any) {
                clearMessage(this@MineViewModel)
                // Only a ChargeSuccessResult counts as success; any other result is reported as
                // openResult false, after the loading message is cleared.
                updateUi(openResult = UiState(result is ChargeSuccessResult))
            }

            // On timeout the timeout message is shown and openResult is left untouched.
            override fun onTimeout() = showTimeoutMessage()
        })
    }

    /**
     * cmd only decides whether loading is shown; ModeSwitchBlock runs in both cases, and
     * optionType carries the mode name the caller passes in.
     */
    fun switchMode(chargeMode: ChargeModeEnum, optionType: String, cmd: Boolean) {
        if (cmd) showLoading(this)
        viewModelScope.commonRunning(ModeSwitchBlock(chargeMode, this, optionType))
    }

    fun applyEconomy(records: List<EconomyInfo>) {
        val economyList = records.toMutableList()
        // At most the first 10 records are sent, and an empty list gets one default record, so at
        // least one range is always pushed.
        val take = if (economyList.size > 10) economyList.subList(0, 10) else economyList
        if (take.isEmpty()) {
            take.add(EconomyInfo(2, 25200, "1111111", 79200, 4))
        }
        // Each record becomes an enabled range whose second flag is true only when day is 2. For
        // repeat, "1111111" pads to "01111111" and gives byte 127, and "1010101" gives 85. An
        // 8-digit or non-binary repeat gives 0.
        val timeRanges = take.map { info ->
            CostEffectiveTimeRange(
                true,
                info.day == 2,
                // repeat is a binary day string; it is padded to 8 bits and falls back to no days when invalid
                ("0" + info.repeat).let { padded ->
                    if (padded.length == 8 && Regex("[01]+").matches(info.repeat)) padded else "00000000"
                }.toByte(2),
                info.startTime,
                info.endTime,
                32.toByte())
        }
        val sendList = timeRanges.toMutableList()
        // Loading is not shown here; toggleEcoMode shows it before calling.
        viewModelScope.commonRunning(SchedulePushBlock(sendList, this, 0))
    }

    fun toggleEcoMode(isOpen: Boolean) {
        // Loading is shown on every path, and the close path passes cmd false to switchMode so it
        // is not shown twice.
        showLoading(this)


        if (isOpen) {
            if (ChargerProtocol.isNew()) {
                // Errors from the query or from applyEconomy are reported as a UiEvent carrying
                // the NetErrorHelper.message message.
                scope { // 协程块
                    // With no current device an empty device number is queried. A null data or
                    // list becomes an empty list, which applyEconomy replaces with its default
                    // record.
                    val records = repository.dataSource.economyTimeList(CurrentDevice.device?.deviceNumber ?: "").data?.list
                    applyEconomy(records ?: emptyList())
                }.catch {
                    showMessage(NetErrorHelper.message(it))
                }
            } else {
                // Older chargers skip the query and push only the default record.
                val economyList = mutableListOf(EconomyInfo(2, 25200, "1111111", 79200, 4))
                applyEconomy(economyList)
            }
        } else {
            // Closing eco returns to the last start type, tagged with the ECO_CN mode name.
            val startMode = getLastStartType()
            switchMode(startMode, ChargeModeEnum.ECO_CN.modeName, false)
        }
    }

    fun toggleSchedule(isOpen: Boolean) {
        // Opening targets SCHEDULE; closing returns to the last start type.
        var startMode = ChargeModeEnum.SCHEDULE
        if (!isOpen) {
            startMode = getLastStartType()
        }
        // When opening without ChargerProtocol.isNew(), only the first stored entity is pushed. If there is none,
        // nothing happens and no loading is shown.
        if (isOpen && !ChargerProtocol.isNew()) {
            val entity = DeviceScheduleStore.byNumber(CurrentDevice.device?.deviceNumber ?: "").firstOrNull()
            entity?.let {
                val timeRanges = mutableListOf<ScheduledChargeTimeRange>(
                    DeviceScheduleStore.toRange(it))
                showLoading(this)
                viewModelScope.commonRunning(SchedulePushBlock(timeRanges, this, 1))
            }
        } else {
            // Reached when closing on any charger or when opening a newer one; cmd true makes
            // switchMode show loading.
            switchMode(startMode, ChargeModeEnum.SCHEDULE.modeName, true)
        }
    }

}
