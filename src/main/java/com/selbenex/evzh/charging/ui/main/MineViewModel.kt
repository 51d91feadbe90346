package com.selbenex.evzh.charging.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.charge.schedule.ScheduleChargeContinuation
import com.velmetec.charger.library.model.CostEffectiveTimeRange
import com.drake.net.utils.scope
import com.google.android.gms.internal.mlkit_vision_barcode.a9_2
import com.google.android.gms.internal.mlkit_vision_barcode.i1_2
import com.google.android.gms.internal.mlkit_vision_barcode.j1_2
import com.google.android.gms.internal.mlkit_vision_barcode.x1_2
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.enums.getLastStartType
import com.selbenex.evzh.charging.data.database.UserEntity
import com.selbenex.evzh.charging.data.model.EconomyInfo
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import com.selbenex.evzh.charging.utils.coroutine.commonRunning
import dagger.hilt.android.lifecycle.HiltViewModel
import event.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import repository.ChargeConfigRepository
import state.UiState
import ui.MineUiState
import ui.ModeSwitchBlock
import ui.SchedulePushBlock

/**
 * Every updateUi call replaces the whole MineUiState, so any field left out becomes null instead
 * of keeping its previous value.
 */
@HiltViewModel
class MineViewModel @Inject constructor(
    application: Application, val repository: ChargeConfigRepository
) : EvCommonUiViewModel<MineUiState>() {

    fun updateUi(electricity: UiState? = null,
                 energyMode: UiState? = null,
                 option: UiState? = null,
                 channel: UiState? = null,
                 networkMode: UiState? = null,
                 userInfo: UiState? = null) {
        resultData.value =
            MineUiState(
                electricity = electricity,
                energyMode = energyMode,
                option = option,
                channel = channel,
                networkMode = networkMode,
                userInfo = userInfo,
            )
    }

    val userLiveData: MutableLiveData<UserEntity> = MutableLiveData<UserEntity>()

    val scheduleLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val modeLiveData: MutableLiveData<ChargeModeEnum> = MutableLiveData<ChargeModeEnum>()

    val ecoLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val deviceLiveData: MutableLiveData<Any> = MutableLiveData<Any>()

    val economyLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val timeLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val scheduleDetailLiveData: MutableLiveData<Any> = MutableLiveData<Any>()

    var job: Job? = null
    /**
     * userLiveData is only set when loadUser returns a user; otherwise it keeps no value.
     */
    init {
        repository.loadUser()?.let {
            userLiveData.value = it
        }
    }

    fun loadByTag(tag: String) {
        showLoading()
        commonRunning(viewModelScope, ScheduleChargeContinuation(this, tag))
    }

    /**
     * cmd only decides whether a loading indicator is shown here; callers that already showed one
     * pass false.
     */
    fun switchMode(chargeMode: ChargeModeEnum, optionType: String, cmd: Boolean) {
        if (cmd) showLoading()
        commonRunning(viewModelScope, ModeSwitchBlock(chargeMode, this, optionType))
    }

    fun applyEconomy(records: List<EconomyInfo>) {
        val economyList = records.toMutableList()
        // At most the first 10 records are sent. With 10 or fewer, take is the mutable copy
        // itself, so the default entry can be added when it is empty.
        val take = if (economyList.size > 10) economyList.subList(0, 10) else economyList
        if (take.isEmpty()) {
            take.add(EconomyInfo(2, 25200, "1111111", 79200, 4))
        }
        // Example: repeat "1111111" pads to "01111111", giving weekFlag 127. Because the leading
        // bit is always 0, toByte(2) never overflows.
        val timeRanges = take.map { info ->
            CostEffectiveTimeRange(
                isSet = true,
                weekFlagSet = info.day == 2,
                // repeat is a binary day string; it is padded to 8 bits and falls back to no days when invalid
                weekFlag = ("0" + info.repeat).let { padded ->
                    if (padded.length == 8 && Regex("[01]+").matches(info.repeat)) padded else "00000000"
                }.toByte(2),
                startTime = info.startTime,
                endTime = info.endTime,
                timeListCount = 32.toByte())
        }
        val sendList = timeRanges.toMutableList()
        // The economy push uses 0 as its last argument, while toggleSchedule uses 1.
        commonRunning(viewModelScope, SchedulePushBlock(sendList, this, 0))
    }

    fun toggleEcoMode(isOpen: Boolean) {
        showLoading()


        if (isOpen) {
            if (j1_2.a()) {
                // Errors from the query or from applyEconomy are reported as a UiEvent carrying
                // the a9_2.a message.
                scope { // 协程块
                    val records = repository.dataSource.queryEco(i1_2.c?.deviceNumber ?: "")
                    // A null query result is treated as empty, so applyEconomy falls back to its
                    // default entry.
                    applyEconomy(records ?: emptyList())
                }.catch {
                    uiState.value = UiEvent(false, UiState(a9_2.a(it)))
                }
            } else {
                // This is the same entry that applyEconomy uses when given no records.
                val economyList = mutableListOf(EconomyInfo(2, 25200, "1111111", 79200, 4))
                applyEconomy(economyList)
            }
        } else {
            val startMode = getLastStartType()
            // Loading is already shown at the top of this method, so switchMode is told not to
            // show it again.
            switchMode(startMode, ChargeModeEnum.ECO_CN.modeName, false)
        }
    }

    fun toggleSchedule(isOpen: Boolean) {
        var startMode = ChargeModeEnum.SCHEDULE
        if (!isOpen) {
            startMode = getLastStartType()
        }
        // When opening without j1_2.a(), only the first stored entity is pushed. If there is none,
        // nothing happens and no loading is shown.
        if (isOpen && !j1_2.a()) {
            val entity = x1_2.b(i1_2.c?.deviceNumber ?: "").firstOrNull()
            entity?.let {
                val timeRanges = mutableListOf<CostEffectiveTimeRange>(
                    x1_2.f(it))
                showLoading()
                commonRunning(viewModelScope, SchedulePushBlock(timeRanges, this, 1))
            }
        } else {
            switchMode(startMode, ChargeModeEnum.SCHEDULE.modeName, true)
        }
    }

}
