/*
 * Holds main-screen state: networkState, seeded in init from NetworkUtils and later written by
 * MainActivity, and the pageStack of pushed Flutter routes, whose size is mirrored into pageCount.
 */
package com.selbenex.evzh.charging.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selbenex.evzh.charging.flutter.model.PageLifeBean
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import com.selbenex.evzh.charging.utils.sys.NetworkUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import logging2.LogFacade
import repository.ChargeConfigRepository
import flag.ManualFlag
import javax.inject.Inject

/**
 * 首页的ViewModel
 * @property  networkState 网络状态
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    application: Application,
    chargeConfigLocalDataSource: ChargeConfigRepository
) : EvCommonUiViewModel<Any>() {

    val networkState: MutableLiveData<Boolean> = MutableLiveData()
    val pageStack: ArrayList<PageLifeBean> = arrayListOf()
    /**
     * Starts at 0 because pageStack is empty at construction. It does not track the list by
     * itself, so any code changing pageStack must also set pageCount, as MainActivity does.
     */
    val pageCount: MutableLiveData<Int> = MutableLiveData(pageStack.size)
    val currentIndex = MutableLiveData(0)
    val stateHolder = ManualFlag()

    init {
        //获取当前网络状态
        val networkUtils = NetworkUtils(application)
        val netWorkStatus = networkUtils.isNetworkAvailable
        LogFacade.debug("networkUtils >> networkState = ${netWorkStatus}")
        // Gives observers a value before any network_status event arrives.
        networkState.value = netWorkStatus

    }

}
