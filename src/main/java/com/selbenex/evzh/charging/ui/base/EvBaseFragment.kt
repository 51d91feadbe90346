/*
 * Base fragment for the charging screens that fixes the order of setup and reaches the hosting
 * activity to control its loading dialog. onViewCreated is final, so subclasses hook in through
 * initView, then initUiState, then initData, always in that order and always after the view
 * exists.
 */
package com.selbenex.evzh.charging.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.common.arch.base.BaseVMFragment
import com.common.arch.base.BaseViewModel

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class EvBaseFragment<VB : ViewBinding, VM : BaseViewModel> constructor(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseVMFragment<VB, VM>(inflate) {

    companion object {
        /**
         * @param fragment 当前fragment
         */
        @JvmStatic
        fun hideLoading(fragment: EvBaseFragment<*, *>) {
            val activity = fragment.requireActivity()
            if (activity is EvBaseActivity<*, *>) {
                activity.showLoading(null)
            }
        }
    }

    /**
     * 消息显示完
     */
    fun onMessageShown() {
        // requireActivity throws when the fragment is detached, so call this only while attached;
        // a host that is not an EvBaseActivity is left untouched.
        val activity = requireActivity()
        if (activity is EvBaseActivity<*, *>) {
            activity.dismissLoading()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Final so the three hooks can't be skipped or reordered; observers set up in initUiState can
     * rely on views already bound in initView.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initUiState()
        initData()
    }

    /**
     * 初始化View
     */
    open fun initView() {

    }

    /**
     * 监听通用uiState事件
     */
    open fun initUiState() {}

    /**
     * After the views and observers: the page's own start-up (the status bar...).
     */
    open fun initData() {}
}
