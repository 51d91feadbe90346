/*
 * Shared view model base that publishes UI events to the EvCommonUi screens: loading or message
 * events through uiState, and free-form results through resultData. The helpers resolve string
 * resources through the application object and wrap them as message events. Because of @JvmStatic,
 * Java callers can use the companion functions as static methods.
 */
package com.selbenex.evzh.charging.ui.base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.common.arch.base.BaseViewModel
import com.selbenex.evzh.charging.EvApplication
import com.selbenex.evzh.charging.R
import uistate.UiState
import uievent.UiEvent

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class EvCommonUiViewModel<UM>() : BaseViewModel() {
    /**
     * The form the screens' view models call; resources come from EvApplication.instance.
     */
    constructor(application: Application) : this()

    val uiState = MutableLiveData<UiEvent>()

    /**
     * Results passed to onUiResult in the observing screens; any type, null included.
     */
    val resultData = MutableLiveData<Any?>()

    /**
     * 展示消息字符串
     */
    fun showMessage(msg: String?) {
        // A null message becomes an empty string, which observers treat as closing the loading
        // dialog with no toast.
        val uiState = UiState(msg ?: "")

        // Assigning value directly means these helpers must run on the main thread; LiveData keeps
        // only the latest event, so a message replaces a pending loading event.
        this.uiState.value = UiEvent(false, uiState)
    }

    /**
     * 展示消息字符串
     */
    fun showMessageRes(@StringRes msgId: Int) {
        showMessage(EvApplication.instance.resources.getString(msgId))
    }

    /**
     * 展示网络连接超时消息
     */
    fun showTimeoutMessage() {
        showMessageRes(R.string.toast_timeout)
    }

    companion object {
        /**
         * 清除消息显示
         */
        @JvmStatic
        fun clearMessage(model: EvCommonUiViewModel<*>) {
            model.showMessage("")
        }

        /**
         * 显示加载框
         */
        @JvmStatic
        fun showLoading(model: EvCommonUiViewModel<*>) {
            // A loading event carries no message, so observers only open the loading dialog.
            model.uiState.value = UiEvent(true, null)
        }

        /**
         * 提示先插枪
         */
        @JvmStatic
        fun notifyNotPlugged(model: EvCommonUiViewModel<*>) {
            model.showMessageRes(R.string.toast_please_plug_in_first)
        }
    }
}
