/*
 * Hilt-built view model for the scan screen whose injected permissionState flag ScanActivity reads
 * and clears in onResume.
 */
package com.selbenex.evzh.charging.ui.scan

import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import flag.ManualFlag
import javax.inject.Inject
import repository.ChargeConfigRepository

@HiltViewModel
class ScanViewModel @Inject constructor(
    repository: ChargeConfigRepository,
    val permissionState: ManualFlag
) : EvCommonUiViewModel<Any>() {
}
