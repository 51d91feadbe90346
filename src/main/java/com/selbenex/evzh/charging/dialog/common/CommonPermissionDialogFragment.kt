/*
 * Shows a permission prompt with a message and two buttons, taking texts, button colours and
 * cancelability from lazily read arguments. It follows the same lifecycle steps as the two-button
 * dialog, but removes the window title and never hides a view. Empty texts keep what the layout
 * defines. Clicks go to PermissionButtonClickListener with indices 0 and 1. The companion's m
 * routes a result Bundle by its click entry to one of two handlers.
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
import app.callbacks.PermissionButtonClickListener
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.DialogCommonPermissionBinding
import com.selbenex.evzh.charging.dialog.base.BaseDialogFragment

/**
 * desc     :公共的权限提示弹窗
 */
class CommonPermissionDialogFragment : BaseDialogFragment() {
    var binding: DialogCommonPermissionBinding? = null//数据绑定

    /**
     * 主要内容文本
     */
    private val contentText by lazy {
        arguments?.getString("content", "") ?: ""
    }

    /**
     * 左按钮文本
     */
    private val leftText by lazy {
        arguments?.getString("left", "") ?: ""
    }

    /**
     * 右按钮文本
     */
    private val rightText by lazy {
        arguments?.getString("right", "") ?: ""
    }

    /**
     * 左按钮颜色，默认次获取次文字
     */
    private val leftColorRes by lazy {
        arguments?.getInt("leftColor", R.color.secondary_text_normal_theme)
            ?: R.color.secondary_text_normal_theme
    }

    /**
     * 右按钮颜色，默认为品牌颜色
     */
    private val rightColorRes by lazy {
        arguments?.getInt("rightColor", R.color.brand_normal_theme) ?: R.color.brand_normal_theme
    }

    /**
     * 是否可以在背景处点击消失
     * 默认能
     */
    private val canceledOutside by lazy {
        // Read first in onCreateView; false blocks both outside-touch and Back cancellation.
        arguments?.getBoolean("canceledOutside", true) ?: true
    }

    /**
     * 文字不为空则设置
     */
    private fun setTextIfNotEmpty(view: TextView, text: String?) {
        // Unlike the two-button dialog, empty text never hides the view; the layout's default text
        // stays.
        if (!text.isNullOrEmpty()) {
            view.text = text
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //绑定
        binding = DialogCommonPermissionBinding.inflate(inflater, container, false)
        //权限提示不能有标题栏
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        //设置是否能整体点击消失
        dialog?.setCanceledOnTouchOutside(canceledOutside)
        //设置是否能点击物理back消失
        dialog?.setCancelable(canceledOutside)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.commonLeftBtn.apply {
            // Index 0 is given to the left button here and 1 to the right below.
            setOnClickListener(PermissionButtonClickListener(this@CommonPermissionDialogFragment,0))
            setTextColor(ContextCompat.getColor(requireContext(), leftColorRes))
        }
        binding!!.commonRightBtn.apply {
            setOnClickListener(PermissionButtonClickListener(this@CommonPermissionDialogFragment,1))
            setTextColor(ContextCompat.getColor(requireContext(), rightColorRes))
        }
        //设置文本
        setTextIfNotEmpty(binding!!.commonContent, contentText)
        setTextIfNotEmpty(binding!!.commonLeftBtn, leftText)
        setTextIfNotEmpty(binding!!.commonRightBtn, rightText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.commonDialogStyle)//设置对话框风格
    }

    companion object {
        /** Hands this dialog's result to [left] (click 0, cancel) or [right] (click 1, open settings). */
        fun m(result: Bundle, left: () -> Any?, right: () -> Any?) {
            // A Bundle without a click entry reads 0 and goes to left. Any other value, such as 1,
            // goes to right.
            if (result.getInt("click") == 0) left() else right()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on each resume so the window spans the full width and wraps its content
        // height.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams
                .WRAP_CONTENT
        ) //设置对话框大小
    }
}
