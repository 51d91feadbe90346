/*
 * Login screen registered with DRouter at path "/app/login". A LoginFragment in R.id.container
 * shows the Flutter route "/SMSLoginPage" under an immersive, transparent status bar. initView
 * binds the view model, a LoginProxyClick and the lifecycle owner to the layout, then places the
 * Flutter fragment. initUiState listens on the FlowBus channel "loginInfo". Each String posted
 * there starts the charger service, routes to the main screen and finishes this activity.
 */
package com.selbenex.evzh.charging.ui.login

import androidx.activity.viewModels

import com.common.arch.base.BaseViewModel
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.Request
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.ActivityLoginBinding
import com.selbenex.evzh.charging.utils.flow.FlowBus

import dagger.hilt.android.AndroidEntryPoint

import logging2.LogFacade

import flutterpage.ObserverSets

import loginproxy.LoginProxyClick

@Router(path = "/app/login", scheme = "selbenex", host = "app")
@AndroidEntryPoint
class LoginActivity :
    Hilt_LoginActivity<Any, ActivityLoginBinding, LoginViewModel>(ActivityLoginBinding::inflate) {
    private lateinit var mFlutterBoostFragment: FlutterBoostFragment
    private val mViewModel: LoginViewModel by viewModels()

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return R.color.transparent
    }

    override fun initUiState() {
        super.initUiState()
        // Registered with the activity as lifecycle owner; the posted String itself is never read,
        // only its arrival matters.
        FlowBus.with<String>("loginInfo").register(this) {
            LogFacade.debug("LOGIN_INFO >>> ")
            AppGlobals.startChargerService(this@LoginActivity)
            Request.build("selbenex://app/app/main").start(null, null)
            finish()
        }
    }

    override fun initView() {
        with(mBinding) {
            viewModel = mViewModel
            proxyClick = LoginProxyClick()
            lifecycleOwner = this@LoginActivity
        }
        // After recreation, the fragment manager has already restored the fragment in the
        // container, so that one is reused instead of building a second.
        mFlutterBoostFragment =
            (supportFragmentManager.findFragmentById(R.id.container) as? FlutterBoostFragment)
                ?: ObserverSets.createFragment(LoginFragment::class.java, "/SMSLoginPage") as FlutterBoostFragment

        supportFragmentManager.beginTransaction().let {
            // Skips the add when the reused fragment is already attached, since adding the same
            // fragment twice throws.
            if (!mFlutterBoostFragment.isAdded) {
                it.add(R.id.container, mFlutterBoostFragment).commit()
            }
        }
    }
}
