/*
 * Flutter page container used by CommonFlutterDialog. Over EvFlutterBoostFragment it only adds a
 * transparent status bar, set shortly after each resume.
 */
package com.selbenex.evzh.charging.ui.flutter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.selbenex.evzh.charging.ui.base.EvFlutterBoostFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.selbenex.evzh.charging.ui.base.StatusBarHelper

class CommonFlutterFragment : EvFlutterBoostFragment() {
    override fun onResume() {
        super.onResume()
        // Runs StatusBarHelper.setTransparentStatusBar on the main thread 20 ms after each resume; lifecycleScope cancels the call
        // if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(20)
            // StatusBarHelper works on the fragment's window, so after the delay off the main
            // thread the call switches back to the main dispatcher.
            withContext(Dispatchers.Main) {
                StatusBarHelper.setTransparentStatusBar(this@CommonFlutterFragment)
            }
        }
    }

    /**
     * Only delegates, so the view comes from EvFlutterBoostFragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Passes hidden changes straight to the base class with no extra handling.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
