/*
 * Gates app start on privacy consent, then sends the user to the main or login screen after a
 * one-second delay. checkPrivacy either continues at once or shows PrivacyDialogFragment and waits
 * for its fragment result, while initUiState also listens for "agreeGdpr" events on FlowBus. Both
 * paths end in delayLauncherMain, which sets the view model's launched flag. onStop reads that
 * flag to close the splash once navigation is under way.
 */
package com.selbenex.evzh.charging.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.common.arch.base.BaseViewModel
import com.didi.drouter.router.Request
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.databinding.ActivitySplashBinding
import com.selbenex.evzh.charging.dialog.PrivacyDialogFragment
import com.selbenex.evzh.charging.utils.flow.FlowBus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.AppSession

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity :
    Hilt_SplashActivity<Any, ActivitySplashBinding, SplashViewModel>(
        ActivitySplashBinding::inflate
    ) {

    /**
     * Held in a ViewModel, so the launched flag survives configuration changes such as rotation.
     */
    private val viewModel by viewModels<SplashViewModel>()

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initUiState() {
        super.initUiState()
        // Registered with this activity as lifecycle owner; a true event hides the container
        // before launching, while a false one closes the splash.
        FlowBus.with<Boolean>("agreeGdpr").register(this) {
            if (it) {
                mBinding.container.visibility = View.GONE
                delayLauncherMain()
            } else {
                finish()
            }
        }
    }

    override fun checkPrivacy() {
        // Consent already stored skips the dialog entirely.
        if (AppSession.agreedPrivacy) {
            delayLauncherMain()
        } else {
            // Agreeing is stored, so the next launch goes straight on.
            val onAgree = {
                AppSession.agreedPrivacy = true
                delayLauncherMain()
            }
            val onRefuse = { finish() }
            // Pick the fragment manager that fits the host
            val host: Any = this
            // The dialog reports click 1 for agree and 0 for refuse; refusing finishes the activity.
            PrivacyDialogFragment()
                .apply { arguments = Bundle() }
                .also { dialog ->
                    if (host is Fragment) {
                        host.childFragmentManager
                    } else {
                        supportFragmentManager
                    }.setFragmentResultListener(
                        "CommonMultipleDialogFragment",
                        this
                    ) { _, result ->
                        if (result.getInt("click") == 1) onAgree() else onRefuse()
                    }
                    // The dialog must deliver its result under the request key registered above,
                    // or neither callback runs.
                    dialog.show(
                        if (host is Fragment) host.childFragmentManager else supportFragmentManager,
                        "CommonPermissionDialogFragment"
                    )
                }
        }
    }

    fun delayLauncherMain() {
        // Set before the delay, so that if the activity stops during the wait, onStop finishes it.
        viewModel.launched = true
        // MainScope is not tied to this activity, so finishing it in onStop does not cancel the
        // pending navigation.
        MainScope().launch {
            delay(1000L)
            if (AppSession.isLoggedIn()) {
                // Data and the charger service are set up only for a logged-in session, before the
                // main screen opens.
                AppDatabase.initLiveData()
                AppGlobals.startChargerService(this@SplashActivity)
                Request.build("selbenex://app/app/main").start()
            } else {
                // The session is marked logged out before routing to login, and the NEW_TASK and
                // CLEAR_TASK flags start login in a fresh task with no earlier screens behind it.
                AppSession.setLoggedIn(false)
                Request.build("selbenex://app/app/login")
                    .putExtra(
                        "router_start_activity_flags",
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    .start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Before launch, for example while the consent dialog is showing, stopping keeps the
        // splash alive.
        if (viewModel.launched) {
            finish()
        }
    }
}
