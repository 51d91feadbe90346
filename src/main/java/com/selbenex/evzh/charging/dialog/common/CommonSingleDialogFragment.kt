/*
 * Shows a one-button dialog whose title, message, button text, button colour and cancelability
 * come from lazily read arguments. onCreate sets the style, and onCreateView inflates the binding,
 * removes the window title and applies cancelability. onViewCreated then wires the button and
 * fills text, and onResume sizes the window. The companion's showToastRes does not build this
 * fragment itself; it passes a message resource to DialogHelper.showMessage.
 */
package com.selbenex.evzh.charging.dialog.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.mlkit_common.DialogHelper
import androidx.navigation.SingleDialogClickListener
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.DialogCommonSingleBinding
import com.selbenex.evzh.charging.dialog.base.BaseDialogFragment

/**
 * @Description: 一个按钮的弹窗
 */
class CommonSingleDialogFragment : BaseDialogFragment() {
    var binding: DialogCommonSingleBinding? = null//数据绑定

    companion object{
        const val defaultValue = 0

        /** Shows the message [contentRes] with one OK button. */
        @JvmStatic
        fun showToastRes(fragment: Fragment, contentRes: Int) {
            // Only the Fragment and the content resource vary; the remaining three arguments are
            // fixed here.
            DialogHelper.showMessage(fragment, contentRes, true, R.color.brand_normal_theme, null)
        }
    }
    /**
     * 中间按钮颜色，默认为品牌颜色
     */
    private val centerColorRes by lazy {
        // Falls back to the brand colour resource when arguments are null or lack centerColor.
        arguments?.getInt("centerColor", R.color.brand_normal_theme)
            ?: R.color.brand_normal_theme
    }

    /**
     * 是否可以在背景处点击消失
     * 默认能
     */
    private val canceledOutside by lazy {
        arguments?.getBoolean("canceledOutside", true) ?: true
    }

    /**
     * 标题
     */
    private val titleText by lazy {
        arguments?.getString("title", "") ?: ""
    }

    /**
     * 主要内容文本
     */
    private val contentText by lazy {
        arguments?.getString("content", "") ?: ""
    }

    /**
     * 中间按钮文本
     */
    private val centerText by lazy {
        // An empty value leaves the button with its layout label.
        arguments?.getString("center", "") ?: ""
    }

    /**
     * 文字不为空则设置
     */
    private fun setTextIfNotEmpty(view: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.text = text
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //绑定
        binding = DialogCommonSingleBinding.inflate(inflater, container, false)
        //不显示标题栏
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        //设置是否能整体点击消失
        dialog?.setCanceledOnTouchOutside(canceledOutside)
        //设置是否能点击物理back消失
        dialog?.setCancelable(canceledOutside)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.commonCenterBtn.apply {
            // The single button's listener gets index 4, distinct from the 0 and 1 used by the
            // two-button dialogs.
            setOnClickListener(SingleDialogClickListener(this@CommonSingleDialogFragment, 4))
            setTextColor(ContextCompat.getColor(requireContext(), centerColorRes))
        }
        //设置文本
        setTextIfNotEmpty(binding!!.commonTitle, titleText)
        setTextIfNotEmpty(binding!!.commonContent, contentText)
        setTextIfNotEmpty(binding!!.commonCenterBtn, centerText)
        //标题为空则隐藏
        binding!!.commonTitle.visibility = if (titleText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before DialogFragment creates the dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.commonDialogStyle)//设置对话框风格
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, widening the window to the screen while keeping the height to its
        // content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
            .WRAP_CONTENT) //设置对话框大小
    }
}
