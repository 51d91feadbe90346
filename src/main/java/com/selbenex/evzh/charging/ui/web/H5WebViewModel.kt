/*
 * Holds the WebView screen's state. It keeps the url, whose changes the activity observes to load
 * pages, the load progress starting at 0, and lWebState, which chooses between the page and the
 * retry view.
 */
package com.selbenex.evzh.charging.ui.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.ChargeConfigRepository

@HiltViewModel
class H5WebViewModel @Inject constructor(
    application: Application,
    repository: ChargeConfigRepository,
) : EvCommonUiViewModel<Any>(application) {

    val url = MutableLiveData<String>()

    val progress = MutableLiveData(0)

    /**
     * 0 the page shows, 1 it failed to load (the retry view shows).
     */
    @JvmField
    val lWebState = MutableLiveData(0)

}
