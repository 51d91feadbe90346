/*
 * Activity base that inherits binding setup and requires subclasses to supply a view model of type
 * VM.
 */
package com.common.arch.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Activity基类
 * @param inflate 方法，传递ViewBinding方法
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate) {


    abstract fun getViewModel(): VM
}
