/*
 * A ConstraintLayout that inflates the load-state layout into itself and exposes its retry button,
 * so callers can attach a reload action.
 */
package com.selbenex.evzh.charging.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.csdn.roundview.RoundTextView
import com.selbenex.evzh.charging.databinding.ViewWebLoadStateBinding

/**
 * 设置一套通用的布局。
 *
 * 用于 WebView 加载失败时的一个遮盖层。
 */
class WebLoadStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewWebLoadStateBinding =
        ViewWebLoadStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Returns the same retry view from the binding on each call.
     */
    fun getRefreshView(): RoundTextView = binding.retry

}
