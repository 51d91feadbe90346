/*
 * Flutter fragment for the login page hosted by LoginActivity. Over EvFlutterBoostFragment it only
 * reapplies a transparent status bar on every resume; view creation and hidden changes go straight
 * to the base class.
 */
package com.selbenex.evzh.charging.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selbenex.evzh.charging.ui.base.EvFlutterBoostFragment

import com.selbenex.evzh.charging.ui.base.StatusBarHelper

class LoginFragment : EvFlutterBoostFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // Calls StatusBarHelper.setTransparentStatusBar on every resume, straight away, unlike CommonFlutterFragment's delayed call.
        StatusBarHelper.setTransparentStatusBar(this@LoginFragment)
    }
}
