/*
 * Hosts the main screen: a ViewPager of fragments from MainPagerAdapter, kept in step with a
 * bottom navigation bar, plus the Bluetooth and GPS receivers, the location manager,
 * VelmetecSDKService and a device sync job. initUiState subscribes to bus events. Device config
 * lists are matched against CurrentDevice and reposted sticky as "device_config". Network status
 * updates the view model. "pageLife" push and pop events maintain MainViewModel.pageStack, which
 * onBackPressed reads to choose between the home screen and forwarding the gesture to Flutter.
 * onDestroy unregisters, stops and resets what the start-up hooks set up.
 */
package com.selbenex.evzh.charging.ui.main

import app.ui.MainActivityActionCallback
import app.ui.MainProxyClick
import app.ui.MainTabSelector
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.common.arch.base.BaseViewModel
import com.didi.drouter.annotation.Router
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.ActivityMainBinding
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.flutter.channel.MessageChannel
import com.selbenex.evzh.charging.flutter.model.PageLifeBean
import com.selbenex.evzh.charging.location.EvLocationManager
import com.selbenex.evzh.charging.service.VelmetecSDKService
import com.selbenex.evzh.charging.ui.adapter.MainPagerAdapter
import com.selbenex.evzh.charging.utils.flow.FlowBus
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.selbenex.evzh.charging.work.WorkScheduler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import logging2.LogFacade
import app.charging.monitor.LocationReceiverHolder
import app.charging.monitor.ProviderObserver
import session.AppSession

@Router(scheme = "selbenex", host = "app", path = "/app/main")
@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity<Any, ActivityMainBinding, MainViewModel>(ActivityMainBinding::inflate) {

    private val viewModel: MainViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Lazy, so initView creates each instance when it registers the receivers and onDestroy reuses
     * that same instance to unregister them; if initView never ran, onDestroy would create one at
     * that point.
     */
    private val gpsMonitorUtil by lazy { LocationReceiverHolder(this) }
    private val bluetoothMonitorUtil by lazy { ProviderObserver(this) }
    /**
     * Assigned in initView; the page listener and the flutterNoBindDevice handler read it, so
     * using it before initView throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentPagerAdapter: MainPagerAdapter

    override fun initView() {
        mBinding.apply {
            viewModel = this@MainActivity.viewModel
            proxyClick = MainProxyClick()
            lifecycleOwner = this@MainActivity
            //
            fragmentPagerAdapter = MainPagerAdapter(supportFragmentManager)
            viewPager.adapter = fragmentPagerAdapter
            viewPager.userInputEnabled = false
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Maps the page index back to its tab key so the bar follows the pager, e.g.
                // setCurrentItem(0) selects tabs[0].first.
                override fun onPageSelected(position: Int) {
                    bottomNavigation.selectTab(fragmentPagerAdapter.tabs[position].first)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // A limit equal to the page count keeps every page's fragment retained while
            // switching; with 4 tabs, all 4 stay created.
            viewPager.offscreenPageLimit = fragmentPagerAdapter.count
            //
            bottomNavigation.fadePagesIfCountChanged(fragmentPagerAdapter.count)
            // Selects by the literal tab key rather than by index, so it only highlights a tab if
            // the adapter uses that same key.
            bottomNavigation.selectTab("HomeFragment")
            bottomNavigation.setOnItemClickListener(MainTabSelector(this@MainActivity))
        }
        bluetoothMonitorUtil.observeReceivers()
        gpsMonitorUtil.observeReceivers()
    }

    override fun isImmersive(): Boolean = true

    fun onPermissionResult(permission: String) {
        EasyPermissionManager.onPermissionResult(permission)
    }

    override fun getStatusBarColor(): Int = R.color.transparent

    override fun initWork() {
        WorkScheduler.enqueueUserDeviceSync()
    }


    override fun initService() {
        // Passing lifecycleScope means any coroutines the manager launches in that scope are
        // cancelled when this activity is destroyed.
        EvLocationManager.initialize(lifecycleScope)
        VelmetecSDKService.initActivity(this)
    }

    override fun initUiState() {
        super.initUiState()
        // Each emission is searched for the entry whose deviceNumber equals the current device's.
        // Null is posted when there is no device or number, and firstOrNull also yields null when
        // no entry matches. Sticky posting lets later subscribers receive the last value.
        AppDatabase.deviceConfigEntityLiveData.observe(this) {
            LogFacade.debug("deviceConfigEntityLiveData++++++++++")
            CurrentDevice.device?.deviceNumber?.let { number ->
                val nfcEntity = it.firstOrNull { entity -> entity.deviceNumber == number }
                LogFacade.debug("deviceConfigEntityLiveData >>> entity=$nfcEntity")
                FlowHelp.postStick("device_config", nfcEntity)
            } ?: FlowHelp.postStick("device_config", null)
        }

        // Each true value enqueues another device sync, so a sync follows every reconnect; false
        // only updates the LiveData.
        FlowHelp.register(
            "network_status",
            this
        ) { it: Boolean ->
            viewModel.networkState.value = it
            if (it) {
                WorkScheduler.enqueueUserDeviceSync()
            }
        }
        // page_push appends a new PageLifeBean. page_pop removes the first entry with the same
        // routeName: with [A, B, A], popping A leaves [B, A]. Popping an unknown route leaves the
        // stack unchanged but still reposts the size. Other states are ignored.
        FlowBus.with<PageLifeBean>("pageLife")
            .register(this) {
                LogFacade.debug("PAGE_LIFE >> pageState=${it.pageState}  routeName=${it.routeName}")
                when (it.pageState) {
                    "page_push" -> {
                        viewModel.let { mainViewModel ->
                            val pageLifeBean = PageLifeBean(it.pageState, it.routeName)
                            mainViewModel.pageStack.add(pageLifeBean)
                            mainViewModel.pageCount.value = mainViewModel.pageStack.size
                        }
                    }

                    "page_pop" -> {
                        viewModel.let { mainViewModel ->
                            val pageLifeBean = PageLifeBean(it.pageState, it.routeName)
                            mainViewModel.pageStack.firstOrNull { pageBean ->
                                pageBean.routeName == pageLifeBean.routeName
                            }?.let { result ->
                                mainViewModel.pageStack.remove(result)
                            }
                            mainViewModel.pageCount.value = mainViewModel.pageStack.size
                        }
                    }

                    else -> {}
                }
            }
        // The string payload is unused; the event returns both the bar and the pager to the first
        // tab, and the pager jumps without a smooth scroll.
        FlowBus.with<String>("flutterNoBindDevice").register(this) {
            lifecycleScope.launch {
                lifecycle.currentState
                //切回第一个标签页
                mBinding.bottomNavigation.selectTab(fragmentPagerAdapter.tabs[0].first)
                mBinding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    /**
     * 请求使用蓝牙的权限
     * @param type 请求类型
     */
    fun requestBluetoothPermission(type: String) {
        //手动点击扫码使用功能,如果主动拒绝使用本地蓝牙权限,则不再请求
        if (type == "isManual") {
            // Only "isManual" requests consult the refusal flag; every other type always reaches
            // the permission request.
            if (AppSession.isRefuseToUsePermission) {///手动点击扫码使用功能且拒绝使用蓝牙，则不再请求
                LogFacade.debug("requestToUseBluetooth >>> isRefuseToUsePermission = true")
                return
            }
        }
        EasyPermissionManager.requestPermission(MainActivityActionCallback(type, this))
    }

    override fun onBackPressed() {
        // An empty stack counts too, so the app is sent to the home screen before any Flutter page
        // has been pushed; super.onBackPressed is never called, so this activity is not finished
        // here.
        if (viewModel.pageStack.size <= 1) {//页面栈中最多只有一个页面时回到桌面
            LogFacade.debug("onBackPressed+++++++++1")
            val launcherIntent = Intent(Intent.ACTION_MAIN)
            launcherIntent.addCategory(Intent.CATEGORY_HOME)
            startActivity(launcherIntent)
        } else {//交给Flutter层处理返回手势
            MessageChannel.transmitMap(null, "NativeToFlutter_App_Gesture")
            LogFacade.debug("onBackPressed+++++++++2")
        }
    }

    /**
     * When coarse location is granted, location updates are removed first; the receivers, the
     * service and the DeviceState flags below are released either way.
     */
    override fun onDestroy() {
        // super.onDestroy runs first, and the cleanup below follows it.
        super.onDestroy()
        //有定位权限时先移除定位更新
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ).takeIf { value -> value == PackageManager.PERMISSION_GRANTED }
            ?.let {
                EvLocationManager.removeLocationUpdates()
            }
        // 注销蓝牙和定位状态广播
        bluetoothMonitorUtil.destroyReceiver()
        gpsMonitorUtil.destroyReceiver()
        //停止蓝牙后台服务
        this.stopService(
            Intent(this, VelmetecSDKService::class.java)
        )
        CurrentDevice.connected = false
        CurrentDevice.canSearch = true
    }


}
