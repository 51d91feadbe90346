/*
 * Inflates the binding passed to the constructor when the activity is created, makes this activity
 * the lifecycle owner for data bindings, and shows the binding's root as the content.
 */
package com.common.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Activity基类
 * @param inflate 方法，传递ViewBinding方法
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflate(layoutInflater)
        val binding = mBinding
        if (binding is ViewDataBinding) { //databinding
            binding.lifecycleOwner = this
        } else if (binding is ViewDataBinding && (this as Any) is Fragment) {
            binding.lifecycleOwner = ((this as Any) as Fragment).viewLifecycleOwner
        }
        setContentView(mBinding.root)
    }

}
