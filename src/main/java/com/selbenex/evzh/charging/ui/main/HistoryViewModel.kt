/*
 * Holds the order screen's state: the page URL the fragment loads, a flag that skips one refresh
 * on resume, a refresh counter and the web load state.
 */
package com.selbenex.evzh.charging.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import flag.ManualFlag
import javax.inject.Inject
import repository.ChargeConfigRepository

@HiltViewModel
class HistoryViewModel  @Inject constructor(application: Application, chargeConfigRepository: ChargeConfigRepository) :
    EvCommonUiViewModel<Any>(
) {
    val manualFlag = ManualFlag();

    val orderUrl = MutableLiveData<String>()

    val refreshCount = MutableLiveData(0)

    /**
     * 0 the page shows, 1 it failed to load (the retry view shows).
     */
    @JvmField
    val lWebState = MutableLiveData(0)
}
