/*
 * Runs the home screen: it binds HomeViewModel to the layout, watches database LiveData for the
 * selected device and its charging data, and subscribes to FlowHelp and FlowBus events for
 * network, Bluetooth, GPS, socket and charger status. Charger status from Bluetooth reads, network
 * polls and push notifications all reaches errorState through updatePileState. Connection events
 * are rebuilt as ConnectState and posted to the sticky "connectDeviceState" key, whose subscriber
 * here writes viewModel.connectState. Start and stop charging requests set viewModel.counter and
 * launch timeout jobs, and a periodic status read runs between onResume and onPause.
 */
package com.selbenex.evzh.charging.ui.main

import android.bluetooth.BluetoothAdapter
import app.ui.HomeFragmentHolder
import app.ui.HomeTimeoutCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.common.ConnectMode
import com.velmetec.charger.library.notify.DeviceStatusNotify
import com.velmetec.charger.library.response.ReadStatusResponse
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.data.bean.PileState
import com.selbenex.evzh.charging.data.bean.bleStateToPile
import com.selbenex.evzh.charging.data.bean.canStopCharging
import com.selbenex.evzh.charging.data.bean.getNetPileState
import com.selbenex.evzh.charging.data.bean.isOnline
import com.selbenex.evzh.charging.data.bean.netStateToPile
import com.selbenex.evzh.charging.data.bean.enums.ConnectState
import com.selbenex.evzh.charging.data.bean.enums.isProximityConnected
import com.selbenex.evzh.charging.data.bean.enums.isRemoteConnected
import com.selbenex.evzh.charging.data.bean.enums.toMode
import com.selbenex.evzh.charging.data.bean.enums.toState
import com.selbenex.evzh.charging.data.model.GetChargingDataInfo
import com.selbenex.evzh.charging.databinding.FragmentHomeBinding
import com.selbenex.evzh.charging.flutter.channel.MessageChannel
import com.selbenex.evzh.charging.service.VelmetecSDKService
import com.selbenex.evzh.charging.utils.coroutine.commonRunning
import com.selbenex.evzh.charging.utils.flow.FlowBus
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.selbenex.evzh.charging.work.WorkScheduler
import app.ble.dispatch.TempSmartModeClient
import dagger.hilt.android.AndroidEntryPoint
import com.selbenex.evzh.charging.ui.base.StatusBarHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging2.LogFacade.debug as DEBUG
import logging.PeriodicTask

@AndroidEntryPoint
class HomeFragment : Hilt_EvTabFragment<Any, FragmentHomeBinding, HomeViewModel>(FragmentHomeBinding::inflate) {

    /**
     * Created by the viewModels delegate and also returned by the viewModel override, so the base
     * class, the data-binding layout and this fragment all use one instance.
     */
    private val viewModelLazy: HomeViewModel by viewModels<HomeViewModel>()
    /**
     * Holds only the stop-charging timeout job; updateChargingState checks whether it is still
     * active to drop repeated stop requests, and stopCharging cancels it.
     */
    private var currentJob: Job? = null   // 持久引用


    /**
     * After a 1 s delay it fires every 2 s, so resuming at t=0 gives reads at 1 s, 3 s, 5 s; each
     * tick launches a coroutine in lifecycleScope.
     */
    val mReadStateTask by lazy {
        PeriodicTask(
            delayMillis = 1000L,          //先延迟1S
            periodMillis = 2000L,        //2s 执行一次
            task = {
                lifecycleScope.launch {
                    checkChargeEventSource()
                }
            }
        )
    }

    /**
     * Built with zero delay and period, then set to 500 ms and 200 ms inside apply, which runs
     * within the lazy initializer before the task is handed out; each tick stores the current time
     * as lastUpdateTime.
     */
    private val mTimerTask by lazy {
        PeriodicTask(
            task = {
                lifecycleScope.launch {
                    recordLastUpdateTime()
                }
            },
            delayMillis = 0L,
            periodMillis = 0L,
        ).apply {
            delayMillis = 500L
            periodMillis = 200L
        }
    }

    override val viewModel: HomeViewModel
        get() = viewModelLazy

    override fun initUiState() {
        super.initUiState()

        // Runs whenever the selected device changes, including to null; the number, or an empty
        // string when there is none, is posted sticky for late subscribers and sent to Flutter.
        viewModelLazy.deviceEntity.observe(this) {

            val deviceNumber = it?.deviceNumber ?: ""
            DEBUG("lDeviceEntity >> deviceNumber=$deviceNumber")

            FlowHelp.postStick("currentDeviceNumber", deviceNumber)
            MessageChannel.transmitMap(
                hashMapOf("number" to deviceNumber),
                "NativeToFlutter_Device_number"
            )
            it?.run {

                // getAndSet(false) consumes the flag raised when the device number changes in the
                // database observer below, so each change schedules at most one device sync.
                if (viewModelLazy.manualFlag.getAndSet(false)) {
                    WorkScheduler.enqueueDeviceSync(
                        AppGlobals.workScheduler(),
                        this.deviceNumber
                    )
                }

                // The SDK service is started again on each non-null device update; the event
                // handlers below start it as well.
                VelmetecSDKService.startService(requireActivity())
            }

        }


        viewModelLazy.errorState.observe(this) { state ->
            DEBUG("lPileState ++++++++++ state=$state")

            // Counter 1 is set only by a stop request in updateChargingState; while it is pending,
            // any state that is null or for which canStopCharging() is not true ends the request
            // through stopCharging, which resets the counter to 0 and cancels the timeout job.
            if (viewModelLazy.counter == 1 && state?.canStopCharging() != true) {
                stopCharging("")
            }
        }


        val deviceEntityLiveData = AppDatabase.deviceEntityLiveData

        deviceEntityLiveData.observe(this)
        {
            DEBUG("deviceEntityLiveData++++++++++")
            // Only the first row is used; an empty table yields null, which clears the selected
            // device below.
            val deviceEntity = it.firstOrNull()
            DEBUG("deviceEntityLiveData >>> entity=$deviceEntity")

            // True when the number is unchanged, including null to null; a different number raises
            // manualFlag before deviceEntity is assigned, so the deviceEntity observer can consume
            // it.
            val newDeviceFlag =
                viewModelLazy.deviceEntity.value?.deviceNumber == deviceEntity?.deviceNumber

            if (!newDeviceFlag) {
                //deviceNumber change
                viewModelLazy.manualFlag.flag = true
            }

            viewModelLazy.deviceEntity.value = deviceEntity

            FlowHelp.postStick("device_info", deviceEntity)

            CurrentDevice.device = deviceEntity

            // With no device, the connection flag is cleared and searching is allowed again.
            if (deviceEntity == null) {
                CurrentDevice.connected = false
                CurrentDevice.canSearch = true
            }

            (activity as? MainActivity)?.run {

                if (CurrentDevice.device != null) {
                    // stateHolder is consumed with getAndSet(false), so each time it is raised, a
                    // present device triggers at most one Bluetooth permission request.
                    if ((getViewModel() as MainViewModel).stateHolder.getAndSet(false)) {
                        requestBluetoothPermission("isManual")
                    }
                }
            }

        }


        val deviceChargingDataLiveData = AppDatabase.deviceChargingDataLiveData
        deviceChargingDataLiveData.observe(this) { list ->

            DEBUG("deviceChargingDataLiveData++++++++++")

            DEBUG("deviceChargingDataLiveData deviceNumber=${CurrentDevice.device?.deviceNumber}")
            DEBUG("deviceChargingDataLiveData data=${list}")

            // Only the record for the current device is applied; if none matches, pendingState
            // keeps its previous value.
            list.firstOrNull { it.deviceNumber == CurrentDevice.device?.deviceNumber }
                ?.let {
                    viewModelLazy.pendingState.value = it
                }
        }


        FlowHelp.register<Any>(
            key = "network_status",
            lifecycleOwner = this
        ) {
            val connect = it as Boolean
            DEBUG("networkUtils >> NETWORK_STATUS = $connect")

            // Only a lost network changes the connect state here; regaining it just restarts the
            // service.
            if (!connect) {
                viewModelLazy.updateConnectState(false)
            }

            VelmetecSDKService.startService(requireActivity())
        }


        FlowHelp.register<Any>(
            key = "system_bluetooth_state",
            lifecycleOwner = this
        ) {
            val state = it as Int

            DEBUG("state SYSTEM_BLUETOOTH_STATE = $state")
            VelmetecSDKService.startService(requireActivity())

            // 蓝牙关闭且为近场连接模式时，标记为未连接
            if (state == BluetoothAdapter.STATE_OFF &&
                viewModelLazy.getConnectMode() == ConnectState.Mode.PROXIMITY
            ) {

                val connectState = ConnectState(
                    viewModelLazy.getConnectMode(),
                    ConnectState.State.NOT_CONNECTED,
                    viewModelLazy.connectState.value?.isOnline == true
                )

                // Posted rather than written directly, so the connectDeviceState subscriber stays
                // the one place here that updates viewModel.connectState.
                FlowHelp.postStick("connectDeviceState", connectState)
            }
        }


        // Sticky, so the last socket status is replayed when this registers; any status, true or
        // false, clears connectingFlag.
        FlowHelp.registerStick<Any>(
            key = "socket_status",
            lifecycleOwner = this
        ) {
            val connect = it as Boolean
            viewModelLazy.connectingFlag.value = false
            VelmetecSDKService.startService(requireActivity())
        }

        FlowHelp.register<Any>(
            key = "system_gps_state",
            lifecycleOwner = this
        ) {
            // 处理 GPS 状态变化通知
            val gpsState = it as Int
            VelmetecSDKService.startService(requireActivity())
        }



        FlowHelp.register<Any>(
            "ReadStatusResponse",
            lifecycleOwner = this
        ) {

            val response = it as ReadStatusResponse
            DEBUG("ReadStatusResponse data=${response}")

            val statusCode = response.statusCode.bleStateToPile()
            updatePileState(statusCode)
        }

        FlowHelp.register<Any>(
            "device_net_status",
            lifecycleOwner = this
        ) {

            val connect = it as Boolean
            DEBUG("initUiState >> DEVICE_NET_STATUS=$connect")

            // Both true and false are forwarded, unlike the phone network handler above, which
            // only forwards false.
            viewModelLazy.updateConnectState(connect)

        }

        FlowHelp.register<Any>(
            key = "get_charging_data_info",
            lifecycleOwner = this
        ) {
            val result = it as Pair<*, *>
            DEBUG("FlowHelp deviceNumber=${result.first}")
            val data = result.second as GetChargingDataInfo
            DEBUG("FlowHelp GetChargingDataInfo=${data}")

            // The mapped state is always stored for TempSmartModeClient, even for another device,
            // but the screen updates only for the current device and only when the link is remote
            // or the pile reports online.
            val pileState = data.status.netStateToPile()

            TempSmartModeClient.pileState = pileState

            if (CurrentDevice.device?.deviceNumber == result.first &&
                (viewModelLazy.currentConnectState().isRemoteConnected || pileState.isOnline())
            ) {
                updatePileState(pileState)
            }

        }

        FlowBus.with<DeviceStatusNotify>("DeviceStatusNotify")
            .register(this) {
                DEBUG("DeviceStatusNotify data=${it}")
                // The pushed status is recorded first; the SDK service restarts when the pile is
                // offline or there is no remote link, and the screen updates unless a proximity
                // link is up while the pile is offline, so a Bluetooth-connected charger is not
                // shown offline by a push.
                val statusCode = getNetPileState(it.status)

                TempSmartModeClient.pileState = statusCode

                if (!statusCode.isOnline() ||
                    !viewModelLazy.currentConnectState().isRemoteConnected
                ) {
                    VelmetecSDKService.startService(requireActivity())
                }

                if (!viewModelLazy.currentConnectState().isProximityConnected ||
                    statusCode.isOnline()
                ) {
                    updatePileState(statusCode)
                }
            }


        // Sticky, so the latest ConnectState posted by the handlers in this fragment is delivered
        // on registration; this is where viewModel.connectState is written.
        FlowHelp.registerStick<Any>(
            "connectDeviceState",
            lifecycleOwner = this
        ) {
            val connectState = it as ConnectState
            DEBUG("CONNECT_DEVICE_STATE ConnectState=$connectState")
            viewModelLazy.connectState.value = connectState
        }


        // Bound to the fragment lifecycle, so it is removed when the fragment is destroyed.
        FlowHelp.register<Any>(
            "connectDeviceResponse",
            lifecycleOwner = this
        ) {
            val data = (it as Pair<*, *>)
            DEBUG("CONNECT_DEVICE_RESPONSE Mode=${data.first}")
            DEBUG("CONNECT_DEVICE_RESPONSE State=${(data.second as Int).toState()}")

            // Mode and state come from the SDK pair; the online flag is copied from the current
            // state, so a connection event leaves it unchanged.
            val connectState = ConnectState(
                (data.first as ConnectMode).toMode(),
                (data.second as Int).toState(),
                viewModelLazy.connectState.value?.isOnline == true
            )

            FlowHelp.postStick("connectDeviceState", connectState)
        }

        FlowHelp.register<Any>(
            "connectDeviceStateChange",
            lifecycleOwner = this
        ) {

            val data = it as Pair<*, *>

            // Only state code 48 is acted on, posting NOT_CONNECTED for the given mode; other
            // codes are ignored.
            if ((data.second as Int) == 48) {

                val connectState = ConnectState(
                    (data.first as ConnectMode).toMode(),
                    ConnectState.State.NOT_CONNECTED,
                    viewModelLazy.connectState.value?.isOnline == true
                )

                FlowHelp.postStick("connectDeviceState", connectState)
            }
        }
    }

    override fun initView() {

        // The !! throws if no binding exists when this runs.
        val binding = this.binding!!
        binding.viewModel = viewModelLazy
        binding.proxyClick = HomeFragmentHolder(this)
        binding.lifecycleOwner = this
    }

    override fun initData() {
        StatusBarHelper.setTransparentStatusBar(this)
    }


    // 将状态码按蓝牙状态重新映射后更新桩状态
    private fun updatePileState(state: PileState) {
        // Only the remapped statusCode reaches errorState, whose observer in initUiState runs the
        // stop-charging check.
        viewModelLazy.errorState.value = state.statusCode.bleStateToPile()
    }


    /**
     * The notification listener is removed before super.onDestroy; afterwards the BLE client is
     * disconnected and destroyed, and CurrentDevice is reset so searching can start again.
     */
    override fun onDestroy() {
        // 销毁时取消注册
        CDBleClient.getInstance().unregisterNotificationListener()
        super.onDestroy()
        CDBleClient.getInstance().setCommandCountListener(null) // 移除监听器
        CDBleClient.getInstance().disconnect()
        CDBleClient.getInstance().destroy()
        CurrentDevice.connected = false
        CurrentDevice.canSearch = true
    }


    fun updateChargingState(isStartCharging: Boolean) {

        // The loading indicator is hidden first on both paths.
        hideLoading(this)
        DEBUG("chargeOption>>>>>>>>>>>>isStartCharging=${isStartCharging}")

        if (isStartCharging) {

            //开启充电
            viewModelLazy.counter = 2
            // Counter 2 marks a pending start; this timeout job is not stored in currentJob.
            lifecycleScope.commonRunning(HomeTimeoutCallback(this, 0))
        } else {

            //关闭充电
            if (currentJob != null && currentJob!!.isActive) {
                // A stop timeout that is still running means a stop is already pending, so the
                // repeated request returns without starting another job.
                hideLoading(this)
                return
            }


            viewModelLazy.counter = 1
            // Counter 1 lets the errorState observer end the request on a qualifying state;
            // keeping the job lets stopCharging cancel it.
            currentJob = lifecycleScope.commonRunning(HomeTimeoutCallback(this, 1))
        }
    }


    fun stopCharging(msg: String) {

        // Resets the counter to 0 so the errorState observer stops checking for a pending stop.
        viewModelLazy.counter = 0

        viewModelLazy.showMessage(msg)

        currentJob?.cancel()
    }


    override fun onResume() {
        super.onResume()

        // The status polling and the view model's delay job run only while the fragment is
        // resumed; onPause stops both.
        mReadStateTask.start()
        viewModelLazy.loadDelayJob()

    }


    override fun onPause() {
        super.onPause()
        mReadStateTask.stop()

        viewModelLazy.cancelDelayJob()
    }


}
