/*
 * Hilt-built view model that LoginActivity obtains through viewModels(). It receives
 * ChargeConfigRepository only as a constructor parameter, not as a property.
 */
package com.selbenex.evzh.charging.ui.login

import android.app.Application

import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import repository.ChargeConfigRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    application: Application,
    repository: ChargeConfigRepository
) : EvCommonUiViewModel<Any>(application) {
}
