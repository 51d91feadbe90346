/*
 * Activity base that turns the view model's uiState and resultData LiveData into a loading dialog,
 * toasts and onUiResult calls. Subclasses that override initUiState must call super, or these
 * observers are never registered.
 */
package com.selbenex.evzh.charging.ui.base

import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.drake.tooltip.toast

@Suppress("MemberVisibilityCanBePrivate")
abstract class EvCommonUiActivity<UM, VB : ViewBinding, VM : EvCommonUiViewModel<UM>> constructor(inflate: (LayoutInflater) -> VB) :
    EvBaseActivity<VB, VM>(inflate) {

    /**
     * 监听通用uiState事件
     */
    @CallSuper
    override fun initUiState() {
        // getViewModel must return an EvCommonUiViewModel, or this cast throws.
        val viewModel = getViewModel() as EvCommonUiViewModel<*>
        viewModel.uiState.observe(this) { uiEvent ->
            uiEvent?.run {
                if (isLoading) {
                    showLoading(null)
                }
                // An unhandled message closes the loading dialog; an empty one, as clearMessage
                // sends, closes it without a toast.
                uiState?.takeIf { !it.handled }?.content?.run {
                    dismissLoading()
                    if (isNotEmpty()) {
                        toast(this)
                    }
                }
            }
        }

        viewModel.resultData.observe(this) {
            onUiResult(it)
        }
    }

    /**
     * 回调返回数据
     */
    open fun onUiResult(data: Any?) {}

}
