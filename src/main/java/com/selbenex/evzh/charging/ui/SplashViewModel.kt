/*
 * Carries the splash screen's launched flag in a Hilt-injected view model, so the flag outlives
 * activity recreation.
 */
package com.selbenex.evzh.charging.ui

import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.ChargeConfigRepository
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(

    localRepositoryA: ChargeConfigRepository
) :
    EvCommonUiViewModel<Any>() {
    var launched = false

}
