/*
 * Inflates the constructor's binding in onCreateView without attaching it to the container, makes
 * the view lifecycle the owner for data bindings, and clears the binding in onDestroyView.
 */
package com.common.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    /**
     * Null outside the view's lifetime, and mBinding throws NullPointerException if read then.
     */
    protected var binding: VB? = null

    /** The binding while the view exists. */
    val mBinding: VB get() = binding!!


    /**
     * Final, so subclasses cannot override how the view is created or released.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container, false)
        when (val current = this.binding!!) {
            is ViewDataBinding -> { //databinding
                when (this as Any) {
                    is ComponentActivity -> current.lifecycleOwner =
                        this
                    else -> current.lifecycleOwner =
                        viewLifecycleOwner
                }
            }
        }
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held while the fragment lives
        // on.
        binding = null
    }
}
