/*
 * Shows the charging devices found during a search, lets the user pick the one whose number
 * matches the MD5 passed in the launching intent, binds it, and lets the user choose a charge
 * mode. initService asks VelmetecSDKService to search, and bundles arriving on the
 * "search_found_new_device" channel are checked, deduplicated by address and added to the device
 * list. A tap hashes the device number and compares it with viewModel.keyword: a match calls
 * viewModel.bindDevice, and a mismatch shows a dialog. onUiResult handles the view model's events
 * by storing the device and sending a bind intent, or by scheduling sync work and finishing.
 * onDestroy stops the search, clears BindingCharger.device and sends the service an auto-connect
 * intent.
 */
package com.selbenex.evzh.charging.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.common.arch.base.BaseViewModel
import com.bumptech.glide.DensityUtils
import com.csdn.roundview.RoundRelativeLayout
import com.didi.drouter.annotation.Router
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.gms.internal.mlkit_common.DialogHelper
import com.google.android.gms.internal.mlkit_vision_barcode.BindingCharger
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.data.bean.checkBluetoothName
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.local.ChargeModeBean
import com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity_
import com.selbenex.evzh.charging.databinding.ActivitySearchBinding
import com.selbenex.evzh.charging.dialog.common.CommonMultipleDialogFragment
import com.selbenex.evzh.charging.global.AppInitializeManager
import com.selbenex.evzh.charging.service.VelmetecSDKService
import com.selbenex.evzh.charging.service.BsType
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import com.selbenex.evzh.charging.work.WorkScheduler
import dagger.hilt.android.AndroidEntryPoint
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import java.security.MessageDigest
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging2.LogFacade
import search.ui.DataUiModel
import session.AppSession

@Router(scheme = "selbenex", host = "app", path = "/app/search")
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<DataUiModel, ActivitySearchBinding, SearchViewModel>(ActivitySearchBinding::inflate) {

  // 搜索过的结果
  private val foundDevices = ArrayList<MyBluetoothDeviceBean>()

  /**
   * One entry per charge mode. Which row shows as selected comes from viewModel.chargeMode, not
   * from the beans, so this list never changes.
   */
  private val chargeModes = arrayListOf(
    ChargeModeBean(ChargeModeEnum.CHARGE_AT_WILL),
    ChargeModeBean(ChargeModeEnum.PLUG_AND_CHARGE),
  )

  private val viewModel: SearchViewModel by viewModels()

  override fun getViewModel(): BaseViewModel = viewModel

  override fun readIntentExtras() {
    // The MD5 hex string that the device-row tap handler compares against. A missing extra becomes
    // an empty string through orEmpty.
    viewModel.keyword = intent.getStringExtra("device_number_md5").orEmpty()
  }

  override fun initUiState() {
    super.initUiState()
    // Bound to this activity as owner. Only bundles whose "type" is 2 are acted on; any other type
    // is logged and ignored.
    FlowHelp.register<Bundle>(
      "search_found_new_device", this
    ) {
      val type = it.getInt("type")
      LogFacade.debug("SEARCH_FOUND_NEW_DEVICE type=$type")
      when (type) {
        2 -> {
          val deviceNumber = it.getString("deviceNumber", "")
          val deviceAddress = it.getString("deviceAddress", "")
          // Runs off the main thread; the duplicate check and list update below switch back to
          // Main because the list and adapter may only be touched there.
          lifecycleScope.launch(Dispatchers.IO) {
            LogFacade.debug("processDevice deviceNumber=${deviceNumber}")
            // Numbers rejected by checkBluetoothName are dropped here, before any switch to the
            // main thread.
            if (!checkBluetoothName(deviceNumber)) return@launch
            withContext(Dispatchers.Main) {
              // 检查设备已经存在
              val isSameAddress = foundDevices.any { it.address == deviceAddress }
              // The duplicate check reads foundDevices, the list that initView assigns as the
              // device adapter's models. A second report with the same address is ignored even if
              // its number differs.
              if (isSameAddress) return@withContext

              // 将找到的设备信息添加到设备列表中
              val bluetoothDevice = MyBluetoothDeviceBean(deviceNumber, deviceAddress)
              val tempList = arrayListOf(bluetoothDevice)
              LogFacade.debug("${bluetoothDevice.deviceNumber}++++++++++++++==")
              // The new device is wrapped in a one-element list because addModels takes a list and
              // appends it to the adapter's rows.
              mBinding.rv.addModels(tempList)
            }
          }
        }
      }
    }
    // Listens for pairs whose second element is an Int. When that value is 100, the view model's
    // message is cleared and loading is switched on; every other value is only logged.
    FlowHelp.register<Pair<*, Int>>(
      "connectDeviceResponse", this
    ) {
      LogFacade.debug("CONNECT_DEVICE_STATE mode=$it")
      if (it.second == 100) {
        EvCommonUiViewModel.clearMessage(viewModel)
        viewModel.loading.value = true
      }
    }
  }

  override fun initView() {
    mBinding.viewModel = viewModel
    // SearchConfirmHelper receives the layout's click handlers through the binding's proxyClick
    // variable.
    mBinding.proxyClick = SearchConfirmHelper(this)
    mBinding.lifecycleOwner = this

    mBinding.titleBar.setBackOnClickListener { finish() }
    LogFacade.debug("initView >>> ++++++++++++++++++1")
    // Emptied before it becomes the adapter's models, so the list starts with no devices whenever
    // initView runs.
    foundDevices.clear()
    mBinding.rv.linear().setup {
      addType<MyBluetoothDeviceBean>(R.layout.item_search_device)
      onBind {
      }
      // Handles a tap anywhere on the row's round_item view, using the model bound to that row.
      R.id.round_item.onClick {
        val bluetoothDeviceBean = getModel<MyBluetoothDeviceBean>()
        // 连接蓝牙设备
        val connectBluetoothDevice = { isSameAddress: Boolean ->
          if (isSameAddress) {
            // 绑定设备
            viewModel.bindDevice(bluetoothDeviceBean)
          } else {
            // Mismatch path: the dialog names the tapped device number, and its click listener
            // does nothing further.
            val message = this@SearchActivity.resources.getString(
              R.string.tv_check_device_number,
              bluetoothDeviceBean.deviceNumber,
            )
            val confirmText = this@SearchActivity.resources.getString(R.string.btn_ok)
            val dialog = DialogHelper.singleDialog(null, message, confirmText, true, R.color.brand_normal_theme)
            DialogHelper.listenForClick(dialog, this@SearchActivity) { _: Any? -> }
            DialogHelper.show(dialog, this@SearchActivity)
          }
        }

        // 设备编号加前缀后取MD5，与页面传入的MD5比对
        val md5Str = with(MessageDigest.getInstance("MD5")) {
          // The hash input is "Corvano_" followed by the device number, encoded as UTF-8.
          val input = ("Corvano_" + "${bluetoothDeviceBean.deviceNumber}").toByteArray(
            Charsets.UTF_8,
          )
          val tempStr = digest(input)
          var md5Temp = ""
          for (index in tempStr.indices) {
            // Each digest byte becomes two lowercase hex digits, so a byte of -1 gives "ff" and 10
            // gives "0a". The 16 bytes of MD5 yield a 32-character string.
            md5Temp += "%02x".format(tempStr[index])
          }
          md5Temp
        }
        // The comparison is plain and case-sensitive, so the keyword only matches if it is also
        // lowercase hex.
        val isSameAddress = viewModel.keyword == md5Str
        connectBluetoothDevice(isSameAddress)
      }
    }.models = foundDevices
    LogFacade.debug("initView >>> ++++++++++++++++++2")

    mBinding.rvChargeMode.linear().setup {
      addType<ChargeModeBean>(R.layout.item_bind_charge_mode)

      onBind {
        val bindCharge = getModel<ChargeModeBean>()
        val chargeModeStr = "model = ${bindCharge.chargeModeEnum.name}"
        LogFacade.debug(chargeModeStr)

        val modeName = findView<TextView>(R.id.mode_name)
        val roundRelativeLayout = findView<RoundRelativeLayout>(R.id.round_layout)
        val selectIcon = findView<ImageView>(R.id.select_icon)

        // Every mode other than CHARGE_AT_WILL gets the plug-and-charge label.
        val modeNameRes = when (bindCharge.chargeModeEnum) {
          ChargeModeEnum.CHARGE_AT_WILL -> R.string.tv_authorization
          else -> R.string.tv_plug_and_charge
        }
        modeName.setText(modeNameRes)
        var selectIconVisible = false
        // A row counts as selected only when its mode equals the view model's current chargeMode.
        // That value drives the icon, stroke colour, activated state and text colour below.
        if (viewModel.chargeMode.value == bindCharge.chargeModeEnum) {
          selectIconVisible = true
        }

        selectIcon.visibility = if (selectIconVisible) View.VISIBLE else View.GONE

        val strokeColor = ContextCompat.getColor(
          roundRelativeLayout.context,
          if (selectIconVisible) R.color.brand_normal_theme else R.color.color_F5F5F5,
        )
        // 描边宽1dp，颜色随选中状态变化
        val roundDelegate = roundRelativeLayout.a
        val delegateContext = roundDelegate.mContext
        // The stroke width and colour are set only when the delegate has a context. The background
        // is rebuilt and redrawn only when it also holds a view.
        if (delegateContext != null) {
          // 1dp is converted to pixels for the device's density.
          roundDelegate.mStrokeWidth = DensityUtils.dpToPx(delegateContext, 1f)
          roundDelegate.mStrokeColor = strokeColor
          if (roundDelegate.mView != null) {
            roundDelegate.applyBackground(roundDelegate.mNormalDrawable, roundDelegate.mPressedDrawable)
            roundDelegate.mView.invalidate()
          }
        }
        // isActivated follows the selection so that any state-based drawables in the row match it.
        roundRelativeLayout.isActivated = selectIconVisible

        val textColor = ContextCompat.getColor(
          roundRelativeLayout.context,
          if (selectIconVisible) R.color.brand_normal_theme else R.color.secondary_text_normal_theme,
        )
        modeName.setTextColor(textColor)
      }

      // 切换充电模式
      R.id.round_layout.onClick {
        val bindCharge = getModel<ChargeModeBean>()
        // Any mode other than CHARGE_AT_WILL is stored as PLUG_AND_CHARGE.
        when (bindCharge.chargeModeEnum) {
          ChargeModeEnum.CHARGE_AT_WILL ->
            viewModel.chargeMode.value = ChargeModeEnum.CHARGE_AT_WILL

          else ->
            viewModel.chargeMode.value = ChargeModeEnum.PLUG_AND_CHARGE
        }
        // Every row is rebound because a row's selection depends on the shared chargeMode value,
        // so both the old and the new selected rows must redraw.
        mBinding.rvChargeMode.adapter?.notifyDataSetChanged()
      }
    }.models = chargeModes

    LogFacade.debug("initView >>> ++++++++++++++++++3")
  }

  override fun initData() {
    LogFacade.debug("initData >>> ++++++++++++++++++5")
  }

  override fun isImmersive(): Boolean = true

  override fun initService() {
    // The search starts in BIND_SEARCH mode. Found devices come back through the channel
    // registered in initUiState.
    startVelmetecService(BsType.BIND_SEARCH)
  }

  override fun getStatusBarColor(): Int = R.color.transparent

  /**
   * Each event field is nullable and skipped when absent. Both success events lead to bindDevice
   * after casting their content to MyBluetoothDeviceBean.
   */
  override fun onUiResult(data: Any?) {
    with(data as DataUiModel) {
      bindDeviceSuccess?.consume { device ->
        device?.let {
          LogFacade.debug("bindDeviceSuccess >>$it")
          bindDevice(it as MyBluetoothDeviceBean)
        }
      }
      bindDeviceAlreadySuccess?.consume {
        it?.let { device ->
          bindDevice(device as MyBluetoothDeviceBean)
        }
      }
      // Only non-null content counts as success. Sync work is scheduled only if bindDevice has
      // already stored a device in BindingCharger, and the screen then closes.
      confirmSuccess?.consume {
        if (it != null) {
          dismissLoading()
          BindingCharger.device?.deviceNumber?.let { deviceNumber ->
            // 绑定设备成功后，创建work
            WorkScheduler.enqueueDeviceSync(AppGlobals.workScheduler(), deviceNumber)
          }
          finish()
        }
      }
      bindDeviceFailureBindLimit?.onContent {
        dismissLoading()
        CommonMultipleDialogFragment.showMessage(
          this@SearchActivity,
          R.string.tv_bind_limit_desc,
          null,
        )
      }
      // Non-null failure content hides the loading state and shows a confirm dialog whose retry
      // action is empty.
      bindDeviceFailure?.consume { content ->
        content?.let {
          LogFacade.error("bindDeviceFailure content=$it")
          dismissLoading()
          CommonMultipleDialogFragment.showConfirmDialog(
            this@SearchActivity,
            R.string.tv_device_bind_fail,
            R.string.tv_check_device_powered_desc,
            R.string.btn_retry_again,
            {},
          )
        }
      }
    }
  }

  /**
   * Records the device in BindingCharger first, which confirmSuccess later reads. It then stores a
   * DeviceEntity for the current user, skipping this when userId is -1, and finally asks the
   * service to bind by number and address.
   */
  fun bindDevice(device: MyBluetoothDeviceBean) {
    LogFacade.debug("connectBindDevice >>name=${device.deviceNumber} ")
    BindingCharger.device = device

    val userId = AppSession.userId
    LogFacade.debug("bindDevice userId=$userId")
    if (userId != -1L) {
      // Looks up a row matching both the case-sensitive device number and the user. If none exists
      // a new entity is built, so put either updates the found row or inserts one, with no
      // duplicate for the same pair.
      val entity = AppDatabase.store.boxFor(DeviceEntity::class.java).run {
        query {
          equal(DeviceEntity_.deviceNumber, device.deviceNumber, QueryBuilder.StringOrder.CASE_SENSITIVE)
          equal(DeviceEntity_.userId, userId)
        }.findFirst()
      } ?: DeviceEntity(deviceNumber = device.deviceNumber, userId = userId)
      LogFacade.debug("bindDevice deviceNumber=${device.deviceNumber}")
      AppDatabase.store.boxFor(DeviceEntity::class.java).put(entity)
    }

    val deviceNumber = device.deviceNumber
    val address = device.address
    // Service intents are sent only once AppInitializeManager reports initialization; otherwise
    // the bind request is silently not sent, though the database row is still written.
    if (AppInitializeManager.initialized) {
      val intent = Intent(this, VelmetecSDKService::class.java)
      intent.action = "com.selbenex.ev.charging.ACTION_DEVICE_BIND_NEW_DEVICE"
      intent.putExtra("deviceNumber", deviceNumber)
      intent.putExtra("deviceAddress", address)
      startService(intent)
    }
  }

  /**
   * Sends the FOUND_NEW_DEVICE action with the mode's value as "type". Both starting and stopping
   * the search go through here.
   */
  fun startVelmetecService(type: BsType) {
    LogFacade.debug("startVelmetecSDKService >>> ++++++++++++++++++")
    if (AppInitializeManager.initialized) {
      val intent = Intent(this, VelmetecSDKService::class.java)
      intent.action = "com.selbenex.ev.charging.ACTION_DEVICE_FOUND_NEW_DEVICE"
      intent.putExtra("type", type.value)
      startService(intent)
    }
  }

  override fun onDestroy() {
    // The search is stopped and the pending device cleared before the service is switched to
    // auto-connect mode, and only then does super.onDestroy run.
    startVelmetecService(BsType.BIND_STATE_STOP)
    BindingCharger.device = null
    if (AppInitializeManager.initialized) {
      val intent = Intent(this, VelmetecSDKService::class.java)
      intent.action = "com.selbenex.ev.charging.ACTION_DEVICE_AUTO_CONNECT_MODE"
      startService(intent)
    }
    super.onDestroy()
  }
}
