/*
 * Fragment counterpart of EvCommonUiActivity: it reads the same uiState and resultData LiveData of
 * its view model and routes them to the host activity's loading dialog, to toasts and to
 * onUiResult.
 */
package com.selbenex.evzh.charging.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drake.tooltip.toast

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class EvCommonUiFragment<UM, VB : ViewBinding, VM : EvCommonUiViewModel<UM>> constructor(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    EvBaseFragment<VB, VM>(inflate) {

    override fun initUiState() {
        // Bound to viewLifecycleOwner, so observers live as long as the fragment's view.
        viewModel.uiState.observe(viewLifecycleOwner) { uiEvent ->
            uiEvent?.run {
                if (isLoading) {
                    hideLoading(this@EvCommonUiFragment)
                }
                // An unhandled message dismisses the host's loading dialog through onMessageShown
                // and is toasted only when non-empty, so showMessage(null) or clearMessage only
                // closes the dialog.
                uiState?.takeIf { !it.handled }?.content?.run {
                    onMessageShown()
                    if (isNotEmpty()) {
                        toast(this)
                    }
                }
            }
        }

        viewModel.resultData.observe(viewLifecycleOwner) {
            onUiResult(it)
        }
    }

    /**
     * 回调返回数据
     */
    open fun onUiResult(data: Any?) {}
}
