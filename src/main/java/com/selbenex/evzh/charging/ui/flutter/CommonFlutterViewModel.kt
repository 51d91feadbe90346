/*
 * Hilt-built view model that adds nothing to EvCommonUiViewModel except exposing the injected
 * ChargeConfigRepository as a public property.
 */
package com.selbenex.evzh.charging.ui.flutter

import android.app.Application

import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import repository.ChargeConfigRepository

@HiltViewModel
class CommonFlutterViewModel @Inject constructor(
    application: Application,
    val repository: ChargeConfigRepository
) : EvCommonUiViewModel<Any>(application) {
}
