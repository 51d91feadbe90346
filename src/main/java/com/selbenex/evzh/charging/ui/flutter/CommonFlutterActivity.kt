/*
 * Hosts one Flutter page, chosen by the page_path and page_arguments intent extras, in a
 * FlutterBoostFragment and serves that page's charging requests. parseIntent must fill pagePath
 * and pageArguments before initView uses them to create the fragment. initUiState subscribes to
 * four FlowBus channels posted from Flutter. Setting a charge mode or a schedule runs a
 * ScheduleChargeContinuation behind the loading dialog, while the two queries reply on
 * MessageChannel.
 */
package com.selbenex.evzh.charging.ui.flutter

import android.os.Build
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.velmetec.charger.library.model.ScheduledChargeTimeRange
import com.common.arch.base.BaseViewModel
import com.didi.drouter.annotation.Router
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.databinding.ActivityCommonFlutterBinding
import com.selbenex.evzh.charging.flutter.model.OptionScheduleBean
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import com.selbenex.evzh.charging.utils.coroutine.commonRunning
import com.selbenex.evzh.charging.utils.flow.FlowBus
import dagger.hilt.android.AndroidEntryPoint
import flutterpage.ObserverSets
import logging2.LogFacade
import app.charge.schedule.CommonFlutterProxyClick
import app.charge.schedule.ScheduleChargeContinuation
import app.net.AppConstants
import app.charge.schedule.BlockCallback
import charging.callback.ChargeManager
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore
import com.selbenex.evzh.charging.flutter.channel.MessageChannel
import kotlinx.coroutines.launch

/**
 * 通用Flutter页
 */
@AndroidEntryPoint
@Router(scheme = "selbenex", host = "app", path = "/app/common_flutter")
open class CommonFlutterActivity :
    Hilt_CommonFlutterActivity<Any, ActivityCommonFlutterBinding, CommonFlutterViewModel>(ActivityCommonFlutterBinding::inflate) {
    @JvmField
    var pagePath: String = ""

    /**
     * Arguments for the Flutter page; from the intent extra only entries with String keys are
     * kept.
     */
    @JvmField
    val pageArguments = HashMap<String, Any?>()

    val backgroundColorRes: Int
        get() = R.color.transparent

    private val viewModel: CommonFlutterViewModel by viewModels()

    /**
     * Final and backed by the viewModels delegate, so the inherited observers in initUiState watch
     * this same CommonFlutterViewModel.
     */
    final override fun getViewModel(): BaseViewModel = viewModel

    lateinit var mFlutterBoostFragment: FlutterBoostFragment

    final override fun parseIntent() {
        pagePath = intent.getStringExtra("page_path").orEmpty()
        // API 33 and later use the typed getSerializableExtra; older versions use the deprecated
        // form with a safe cast, so a missing or non-map extra gives null and leaves pageArguments
        // empty.
        val tempArguments = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("page_arguments", HashMap::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("page_arguments") as? HashMap<*, *>
        }

        if (tempArguments != null) {
            val newMap = HashMap<String, Any?>()

            // Non-String keys are dropped: an extra of {id=5, 3=x} where 3 is an Int becomes
            // {id=5}.
            for ((key, value) in tempArguments) {
                if (key is String) {
                    newMap[key] = value
                }
            }

            pageArguments += newMap
        }
    }

    final override fun initUiState() {
        // super registers the uiState and resultData observers first, so the loading events posted
        // below are shown.
        super.initUiState()

        FlowBus.with<ChargeModeEnum>("flutterSetChargeMode").register(this) { chargeType ->
            LogFacade.debug("FLUTTER_CHARGE_MODE >> chargeType=$chargeType")

            EvCommonUiViewModel.showLoading(viewModel)

            // Runs in viewModelScope, so the request is tied to the view model's lifetime rather
            // than to this activity instance.
            viewModel.viewModelScope.commonRunning(ScheduleChargeContinuation(chargeType, viewModel))
        }

        FlowBus.with<String>("flutterQueryChargeMode").register(this) { text ->
            LogFacade.debug("FLUTTER_CHARGE_MODE >> $text")

            viewModel.viewModelScope.launch {
                scheduleQuery(viewModel)
            }
        }

        FlowBus.with<String>("flutterQueryScheduleTime").register(this) { text ->
            LogFacade.debug("FLUTTER_QUERY_SCHEDULE_TIME >> $text")

            viewModel.viewModelScope.launch {
                scheduleQuery(viewModel, true)
            }
        }

        FlowBus.with<OptionScheduleBean>("flutterSetScheduleTime").register(this) { optionSchedule ->
            LogFacade.debug("FLUTTER_OPTION_SCHEDULE >> optionSchedule=$optionSchedule")

            EvCommonUiViewModel.showLoading(viewModel)

            // Times become minutes of the day: 22:30 gives 1350 and 06:00 gives 360, so the second
            // constructor argument is true because the start is later than the stop.
            val beginTime = optionSchedule.startTime.toMinute()
            val endTime = optionSchedule.stopTime.toMinute()

            val weekFlag = "1111111"                            // 周星期
            val cycle = "0"

            // Both parts are constants, so flag is always 01111111, the check passes and toByte(2)
            // gives 127; a leading 1 would exceed the Byte range and throw.
            var flag = cycle + weekFlag
            if (flag.length != 8 || !weekFlag.matches(Regex("[01]+"))) {
                flag = "00000000"
            }

            val scheduledChargeTimeRange = ScheduledChargeTimeRange(
                true,
                beginTime > endTime,
                flag.toByte(2),                         // 默认每周都有效
                beginTime,
                endTime,
                32
            )

            val beanList = ArrayList<ScheduledChargeTimeRange>().apply {
                add(scheduledChargeTimeRange)
            }

            viewModel.viewModelScope.commonRunning(ScheduleChargeContinuation(viewModel, beanList))
        }
    }

    final override fun initView() {
        window.setBackgroundDrawableResource(backgroundColorRes)
        mBinding.viewModel = viewModel
        mBinding.proxyClick = CommonFlutterProxyClick()
        mBinding.lifecycleOwner = this

        // After recreation the fragment restored in R.id.container is reused; otherwise a new
        // CommonFlutterFragment is built from pagePath and pageArguments.
        mFlutterBoostFragment = supportFragmentManager.findFragmentById(R.id.container) as? FlutterBoostFragment
            ?: ObserverSets.createFragment(CommonFlutterFragment::class.java, pagePath, pageArguments)

        supportFragmentManager.beginTransaction()
            .also {
                // Committing only when the fragment is not yet added keeps a restored fragment
                // from being added twice.
                if (!mFlutterBoostFragment.isAdded) {
                    it.add(R.id.container, mFlutterBoostFragment).commit()
                }
            }
    }

    /**
     * Answers a query from Flutter: the charger's charge mode as Blue_queryChargeType, or with
     * [schedule] the stored schedule as Blue_queryScheduleTime (start and stop "HH:mm", empty when
     * there is none).
     */
    private suspend fun scheduleQuery(viewModel: CommonFlutterViewModel, schedule: Boolean = false) {
        if (schedule) {
            // Only the first stored schedule for the current device is reported, and the boolean
            // sent is whether one was found.
            val range = DeviceScheduleStore.byNumber(CurrentDevice.device?.deviceNumber ?: "").firstOrNull()?.let { DeviceScheduleStore.startAndFinish(it) }
            MessageChannel.transmitBoolean("Blue_queryScheduleTime", range != null,
                hashMapOf("startTime" to (range?.first ?: ""), "stopTime" to (range?.second ?: "")))
            return
        }
        // The charge mode is fetched through ChargeManager; the boolean sent is true only for a
        // ChargeModeEnum result, else chargeType is -1, and the last block posts the timeout
        // message through the view model.
        commonRunning<Any>(AppConstants.TIMEOUT * 1000, { task ->
            ChargeManager.queryChargeMode(BlockCallback(task, 0))
        }, { result ->
            MessageChannel.transmitBoolean("Blue_queryChargeType", result is ChargeModeEnum,
                hashMapOf("chargeType" to ((result as? ChargeModeEnum)?.mode ?: -1)))
        }, { viewModel.showTimeoutMessage() })
    }

    /** "HH:mm" as minutes of the day. */
    private fun String.toMinute(): Int = split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
