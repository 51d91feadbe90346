package com.selbenex.evzh.charging.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * hideSoftInput does nothing by default. Tab subclasses override it when needed.
 */
abstract class EvBaseTabFragment<UM, VB : ViewBinding, VM : EvCommonUiViewModel<UM>> constructor(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    EvCommonUiFragment<UM, VB, VM>(inflate) {

    /**
     * 隐藏软键盘
     */
    open fun hideSoftInput() {

    }

    /**
     * Called when its tab is selected again; tabs override it to reload.
     */
    open fun refresh() {}
}
