/*
 * Stamps the view model's lastUpdateTime with the current wall-clock milliseconds.
 */
package com.selbenex.evzh.charging.ui.main

internal fun HomeFragment.recordLastUpdateTime() {

    viewModel.lastUpdateTime.value = System.currentTimeMillis()
}
