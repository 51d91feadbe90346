/*
 * Shows the user's charger tab: it pipes database LiveData and bus events into MineViewModel,
 * turns the view model's one-shot UI results into confirmation dialogs and toasts, and drives a
 * countdown for the charger-share mode. Each source in initUiState writes to one view model field.
 * The layout reads those fields through data binding set up in initView. Dialog confirmations call
 * back into the view model, whose results come back through onUiResult. The charge-share countdown
 * is a PeriodicTask. It starts when the database reports an active share that began within the
 * last 900 seconds, and stops on expiry, on a missing share, or when the fragment is destroyed.
 */
package com.selbenex.evzh.charging.ui.main

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ble.dispatch.TempSmartModeClient
import com.google.android.gms.internal.mlkit_common.Formats
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceTempModeStore
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import session.AppSession
import app.ui.FlowBusNoBindHandler
import ui.MineUiState
import com.selbenex.evzh.charging.ui.base.StatusBarHelper
import com.drake.tooltip.toast
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.bean.isCharging
import com.selbenex.evzh.charging.data.bean.isIdle
import com.selbenex.evzh.charging.data.bean.isNotIdle
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum
import com.selbenex.evzh.charging.data.bean.enums.local2ChargeMode
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceTempModeEntity_
import com.selbenex.evzh.charging.databinding.FragmentMineBinding
import com.selbenex.evzh.charging.dialog.common.CommonMultipleDialogFragment
import com.selbenex.evzh.charging.dialog.common.CommonSingleDialogFragment
import com.selbenex.evzh.charging.flutter.model.OptionScheduleBean
import com.selbenex.evzh.charging.utils.flow.FlowBus
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.selbenex.evzh.charging.work.WorkScheduler
import dagger.hilt.android.AndroidEntryPoint
import io.objectbox.query.QueryBuilder.StringOrder
import kotlinx.coroutines.launch
import logging.PeriodicTask
import logging2.LogFacade

/**
 * Owns the countdown task, so that task must be stopped in onDestroy; every other piece of state
 * lives in the view model.
 */
@AndroidEntryPoint
class MineFragment :
    Hilt_EvTabFragment<MineUiState, FragmentMineBinding, MineViewModel>(FragmentMineBinding::inflate) {

    override val viewModel: MineViewModel by viewModels()

    //刷新充电分享倒计时
    private val mChargeShareTask: PeriodicTask by lazy {
        // Each tick launches runChargeShareTask on lifecycleScope, so updates run in the
        // fragment's coroutine scope. Being lazy, the task is only built the first time it is
        // started or stopped.
        PeriodicTask({ lifecycleScope.launch { runChargeShareTask() } }, 500, 1000)
    }

    override fun initUiState() {
        super.initUiState()

        // toList hands the view model a new list instance rather than the one the database
        // LiveData delivered.
        AppDatabase.deviceEntityLiveData.observe(this, Observer { list ->
            viewModel.deviceList.value = list.toList()
        })

        // A null entity clears deviceLiveData, which checkBindDevice treats as "no device bound".
        FlowHelp.registerStick("device_info", this) { entity: DeviceEntity? ->
            viewModel.deviceLiveData.value = entity
        }

        FlowHelp.registerStick("device_config", this) { entity: DeviceConfigEntity? ->
            LogFacade.debug("DeviceConfigEntity  >> lChargeEnum=${entity}")
            // The stored config is mapped to a ChargeModeEnum; the "openEco" branch of onUiResult
            // compares it with PLUG_AND_CHARGE to decide whether to ask first.
            viewModel.modeLiveData.value = local2ChargeMode(entity)
        }

        viewModel.modeLiveData.observe(this, Observer {
            LogFacade.debug("充电方式 >> lChargeEnum=$it")
        })


        // The sync is skipped when there is no current device, but the "openEco" load still runs,
        // using the same tag that onUiResult matches.
        FlowBus.with<OptionScheduleBean>("flutterOptionEasySchedule").register(this) { bean ->
            CurrentDevice.device?.deviceNumber?.let { deviceNumber ->
                WorkScheduler.enqueueDeviceSync(AppGlobals.workScheduler(), deviceNumber)
            }
            LogFacade.debug("FLUTTER_OPTION_ECO >> optionEco=${bean}")
            viewModel.loadByTag("openEco")
        }


        AppDatabase.deviceTempModeLiveData.observe(this, Observer {
            viewModel.tempModeListLiveData.value = it
            // Only the CHARGER_SHARE entry drives the countdown; the full list is still published
            // for other observers.
            viewModel.tempModeLiveData.value = it.find { tempMode ->
                tempMode.type == TempModeEnum.CHARGER_SHARE.type
            }

            val tempModeTemp = viewModel.tempModeLiveData.value
            if (null != tempModeTemp) {
                val nowTimeLong = System.currentTimeMillis() - tempModeTemp.startTime
                val secondTime = nowTimeLong / 1000
                // Uses the same 0..900 second window as runChargeShareTask. Example: a share that
                // began 100 s ago with state 1 starts the task. A startTime in the future gives a
                // negative value and stops it.
                if (tempModeTemp.state == 1 && secondTime in 0..900) {
                    mChargeShareTask.start()
                } else {
                    viewModel.countdownText.value = ""
                    mChargeShareTask.stop()
                }
            } else {
                mChargeShareTask.stop()
            }
        })


        // With no current device the comparison is against "", so only rows with an empty device
        // number would match.
        AppDatabase.deviceScheduleListLiveData.observe(
            this,
            Observer { list ->
                //把有选中的挑出来
                viewModel.scheduleLiveData.value =
                    list.firstOrNull { it.deviceNumber == (CurrentDevice.device?.deviceNumber ?: "") }
            }
        )

        // Unlike the schedule observer, which keeps only the first match, this keeps every economy
        // row for the current device.
        AppDatabase.deviceEconomyListLiveData.observe(
            this,
            Observer { list ->
                //把有选中的挑出来
                viewModel.economyLiveData.value =  list.filter {
                    it.deviceNumber == (CurrentDevice.device?.deviceNumber ?: "")
                }
            }
        )
    }

    /**
     * 初始化
     */
    override fun initView() {
        // Setting lifecycleOwner lets the binding observe the view model's LiveData; proxyClick
        // receives this fragment so click handlers can call checkBindDevice.
        mBinding.apply {
            this.viewModel = this@MineFragment.viewModel
            proxyClick = MineChargeScheduler(this@MineFragment)
            lifecycleOwner = this@MineFragment
        }
    }

    /**
     * The cast throws ClassCastException if anything other than MineUiState arrives. Each handler
     * calls onMessageShown before reacting.
     */
    override fun onUiResult(data: Any?) {
        (data as MineUiState).run {

            pileAndMode?.observe { mode ->
                onMessageShown()
                // mode.first is the pile state and mode.second the action tag; a tag matching no
                // branch does nothing.
                when (mode.second) {
                    //充电分享
                    TempModeEnum.CHARGER_SHARE.modeName ->
                        if (mode.first.isCharging()) {
                            //正处于充电状态
                            CommonSingleDialogFragment.showToastRes(this@MineFragment, R.string.tv_charge_share_charging_desc)
                        } else {
                            //没有处于充电状态，弹出 tip
                            CommonMultipleDialogFragment.show(
                                    this@MineFragment,
                                    R.string.tv_charge_share_no_charging_desc
                                ) {
                                    viewModel.runChargeShare()
                                }


                        }

                    //开启 eco
                    "openEco" ->
                        if (mode.first.isIdle()) {
                            // An idle pile in plug-and-charge mode turns eco on without a dialog;
                            // any other idle mode asks for confirmation first.
                            if (viewModel.modeLiveData.value == ChargeModeEnum.PLUG_AND_CHARGE) {
                                //插枪即充 不提示
                                viewModel.toggleEcoMode(true)
                            } else {
                                //不是插枪即充 提示
                                CommonMultipleDialogFragment.show(this@MineFragment, R.string.tv_open_eco_idle_desc) {
                                    viewModel.toggleEcoMode(true)
                                }
                            }

                        } else if (mode.first.isNotIdle()) {
                            // Not idle uses a different warning text, but confirming still enables
                            // eco.
                            CommonMultipleDialogFragment.show(this@MineFragment, R.string.tv_open_eco_not_idle_desc) {
                                viewModel.toggleEcoMode(true)
                            }
                        }


                    //关闭eco
                    "closeEco" ->
                        if (mode.first.isCharging()) {
                            // Both closeEco paths require confirmation; only the message differs,
                            // depending on whether the pile is charging.
                            CommonMultipleDialogFragment.show(this@MineFragment, R.string.tv_close_eco_charging_desc) {
                                viewModel.toggleEcoMode(false)
                            }
                        } else {
                            CommonMultipleDialogFragment.show(this@MineFragment, R.string.tv_close_eco_desc) {
                                viewModel.toggleEcoMode(false)
                            }
                        }
                    //关闭预约模式
                    ChargeModeEnum.SCHEDULE.modeName ->
                        if (mode.first.isCharging()) {
                            // Closing the schedule also always needs confirmation, with a
                            // charging-specific warning.
                            CommonMultipleDialogFragment.show(
                                this@MineFragment,
                                R.string.tv_close_schedule_charging_desc
                            ) {
                                //关闭预约模式
                                viewModel.toggleSchedule(false)
                            }
                        } else {
                            CommonMultipleDialogFragment.show(this@MineFragment, R.string.tv_close_schedule_desc) {
                                //关闭预约模式
                                viewModel.toggleSchedule(false)
                            }
                        }

                }
            }

            openResult?.observe { success ->
                onMessageShown()
                if (success) {
                    toast(R.string.toast_open_successfully)
                } else {
                    CommonSingleDialogFragment.showToastRes(this@MineFragment, R.string.tv_start_failed_desc)
                }
            }

            closeResult?.observe { success ->
                onMessageShown()
                if (success) {
                    // The success toast is suppressed while TempSmartModeClient.pileState reports
                    // charging.
                    if (!TempSmartModeClient.pileState.isCharging()) {
                        toast(R.string.toast_close_successfully)
                    }
                } else {
                    showOpenCloseFailed(false)
                }
            }
            // isOpen tells whether the failed action was an open or a close, which selects the
            // failure text.
            openCloseFailure?.observe { isOpen ->
                onMessageShown()
                showOpenCloseFailed(isOpen)
            }

            scheduleResult?.observe { success ->
                onMessageShown()
                // true means the schedule was opened; false reuses the generic close-success text.
                toast(if (success) R.string.toast_open_schedule_success else R.string.toast_close_successfully)
            }
            ecoFailure?.observe { isOpen ->
                onMessageShown()
                showOpenCloseFailed(isOpen)
            }
        }
    }

    override fun initData() {
        StatusBarHelper.setTransparentStatusBar(this)
    }

    /**
     * 未绑定设备时弹出去绑定的提示
     */
    fun checkBindDevice(): Boolean {
        // Binding is judged only by deviceLiveData being non-null. Callers use the return value to
        // stop their action.
        val isBind = viewModel.deviceLiveData.value != null
        if (!isBind) {
            CommonMultipleDialogFragment.showWithConfirm(
                this,
                R.string.tv_tip,
                R.string.tv_not_bind_device_desc,
                R.string.btn_go_bind,
                FlowBusNoBindHandler()
            )
        }
        return isBind
    }

    private fun showOpenCloseFailed(isOpen: Boolean) {
        CommonSingleDialogFragment.showToastRes(this, if (isOpen) R.string.tv_open_failed_desc else R.string.tv_close_failed_desc)
    }

    /**
     * Recomputes the remaining charge-share time on each tick. Example: 125 s elapsed gives 900 −
     * 125 = 775, which shows as "00:12:55". At exactly 900 s it shows "00:00:00".
     */
    private fun runChargeShareTask() {
        val tempModeTemp = viewModel.tempModeLiveData.value
        if (null != tempModeTemp) {
            val nowTimeLong = System.currentTimeMillis() - tempModeTemp.startTime
            val secondTime = nowTimeLong / 1000
            LogFacade.debug("mChargeShareTask >> secondTime=$secondTime")
            if (tempModeTemp.state == 1 && secondTime in 0..900) {
                //15 分钟倒计时
                val countdownSecond = 900 - secondTime
                viewModel.countdownText.value =
                    "00:${Formats.twoDigits((countdownSecond / 60).toInt())}:${Formats.twoDigits((countdownSecond % 60).toInt())}"
            } else {
                // Outside the window the text is cleared. An active share with both startTime and
                // elapsedRealtime at zero only stops the task. An active share past 900 s also has
                // its database row deleted. In every out-of-window case the task stops.
                viewModel.countdownText.value = ""
                if (tempModeTemp.state == 1) {
                    if (tempModeTemp.startTime == 0L && tempModeTemp.elapsedRealtime == 0L) {
                        mChargeShareTask.stop()
                    } else if (secondTime > 0L) {
                        //超过15分钟
                        CurrentDevice.device?.deviceNumber?.let { deviceNumber ->
                            runChargeShareClearDb(deviceNumber, TempModeEnum.CHARGER_SHARE)
                        }
                    }
                }
                mChargeShareTask.stop()
            }
        }
        // With no charge-share entry the text is cleared, but the task is not stopped here.
        if (null == tempModeTemp) {
            viewModel.countdownText.value = ""
        }
    }

    /**
     * Deletes the first temp-mode row of the given type for the signed-in user and this device
     * number; device numbers are matched case-sensitively. A user id of -1 leaves the database
     * untouched.
     */
    private fun runChargeShareClearDb(deviceNumber: String, tempModeEnum: TempModeEnum) {
        val userIdLong = AppSession.currentUserId()
        if (userIdLong != -1L) {
            val box = DeviceTempModeStore.box()
            val list = box.query()
                .equal(DeviceTempModeEntity_.userId, userIdLong)
                .equal(DeviceTempModeEntity_.deviceNumber, deviceNumber, StringOrder.CASE_SENSITIVE)
                .build()
                .find()
            if (list.isNotEmpty()) {
                list.firstOrNull { it.type == tempModeEnum.type }?.let { box.remove(it) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Delayed jobs are cancelled while paused and reloaded in onResume, so they only run while
        // the fragment is in the foreground.
        viewModel.cancelAllDelayJob()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadAllDelayJob()
    }

    override fun onDestroy() {
        // Stopping before super.onDestroy ends the periodic ticks before the fragment's own
        // teardown runs.
        mChargeShareTask.stop()
        super.onDestroy()
    }
}
