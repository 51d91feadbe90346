/*
 * Fragment base that inherits binding lifecycle handling and requires subclasses to provide a view
 * model of type VM.
 */
package com.common.arch.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Fragment基类
 *
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment<VB>(inflate) {

    abstract val viewModel: VM
}
