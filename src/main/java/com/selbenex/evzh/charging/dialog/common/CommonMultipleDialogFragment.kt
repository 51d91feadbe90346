/*
 * Shows a two-button dialog whose title, message, button texts, button colours and cancelability
 * come from its arguments Bundle, each read lazily with a fallback. The lifecycle order matters:
 * onCreate sets the style, onCreateView inflates the binding and applies cancelability,
 * onViewCreated wires clicks and fills text, and onResume sizes the window. The companion helpers
 * build the Bundle through present. They then hand the dialog, and any click callback, to
 * DialogHelper with a Fragment or FragmentActivity as owner.
 */
package com.selbenex.evzh.charging.dialog.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.DialogButtonClickListener
import com.google.android.gms.internal.mlkit_common.DialogHelper
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.DialogCommonMultipleBinding
import com.selbenex.evzh.charging.dialog.base.BaseDialogFragment

/**
 * @Description: 两个选择按钮的弹窗
 */
class CommonMultipleDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and read with !! afterwards, so any access before onCreateView has run
     * throws.
     */
    var binding: DialogCommonMultipleBinding? = null//数据绑定

    /**
     * 左按钮颜色，默认次获取次文字
     */
    private val leftColorRes by lazy {
        // Falls back to the secondary text colour when arguments are null or hold no int under
        // leftColor. The value is a colour resource id passed to ContextCompat.getColor, not a
        // colour.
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
     * 标题
     */
    private val titleText by lazy {
        // Bundle.getString with a default also returns the default when the key maps to null, so
        // present's putString("title", null) reads back as an empty string.
        arguments?.getString("title", "") ?: ""
    }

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
     * 是否可以在背景处点击消失
     * 默认能
     */
    private val canceledOutside by lazy {
        // One flag drives both outside-touch and Back cancellation in onCreateView; false means
        // neither of them cancels the dialog.
        arguments?.getBoolean("canceledOutside", true) ?: true
    }

    /**文字不为空则设置，为空且需要时隐藏*/
    private fun setTextOrHide(view: TextView, text: String?, isTitle: Boolean) {
        // Empty text leaves the layout's own text in place. Only the title is hidden, so a missing
        // button label shows whatever the layout defines.
        if (!text.isNullOrEmpty()) {
            view.text = text
        } else {
            if (isTitle) {
                view.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //绑定
        binding = DialogCommonMultipleBinding.inflate(inflater, container, false)
        //设置是否能整体点击消失
        dialog?.setCanceledOnTouchOutside(canceledOutside)
        //设置是否能点击物理back消失
        dialog?.setCancelable(canceledOutside)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.commonLeftBtn.apply {
            // The second argument is the click index: 0 for the left button and 1 for the right.
            // The companion's show() tests for 1 to detect the right button.
            setOnClickListener(DialogButtonClickListener(this@CommonMultipleDialogFragment, 0))
            setTextColor(ContextCompat.getColor(requireContext(), leftColorRes))
        }
        binding!!.commonRightBtn.apply {
            setOnClickListener(DialogButtonClickListener(this@CommonMultipleDialogFragment, 1))
            setTextColor(ContextCompat.getColor(requireContext(), rightColorRes))
        }
        //设置文本
        setTextOrHide(binding!!.commonTitle, titleText, true)
        setTextOrHide(binding!!.commonContent, contentText, false)
        setTextOrHide(binding!!.commonLeftBtn, leftText, false)
        setTextOrHide(binding!!.commonRightBtn, rightText, false)
        //标题为空则隐藏
        binding!!.commonTitle.visibility = if (titleText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is created, which DialogFragment does after
        // onCreate, so this cannot move to onCreateView.
        setStyle(STYLE_NORMAL, R.style.commonDialogStyle)//设置对话框风格
    }

    companion object {
        /** Asks to confirm [contentRes]; [onConfirm] runs on the right button. */
        @JvmStatic
        fun show(fragment: Fragment, contentRes: Int, onConfirm: () -> Unit) {
            // Title and right text are null, so the title is hidden and the right button keeps its
            // layout text. onConfirm runs only for click 1.
            present(fragment, null, fragment.getString(contentRes), null) { click: Int -> if (click == 1) onConfirm() }
        }

        /** Titled dialog whose right button reads [confirmRes]; [callback] gets the click. */
        @JvmStatic
        fun showWithConfirm(fragment: Fragment, titleRes: Int, contentRes: Int, confirmRes: Int, callback: (Int) -> Any?) {
            present(fragment, fragment.getString(titleRes), fragment.getString(contentRes), fragment.getString(confirmRes), callback)
        }

        /**
         * Same as showWithConfirm, but owned by an activity, and strings are resolved from it.
         */
        @JvmStatic
        fun showConfirmDialog(activity: FragmentActivity, titleRes: Int, contentRes: Int, confirmRes: Int, callback: (Int) -> Any?) {
            present(activity, activity.getString(titleRes), activity.getString(contentRes), activity.getString(confirmRes), callback)
        }

        /** Shows [contentRes]; [callback], if any, gets the click. */
        @JvmStatic
        fun showMessage(activity: FragmentActivity, contentRes: Int, callback: ((Int) -> Any?)?) {
            present(activity, null, activity.getString(contentRes), null, callback)
        }

        /**
         * owner is typed Any so one path serves both Fragment and FragmentActivity callers. No
         * left text or colours are put, so those use the defaults above. A null callback skips
         * listener registration.
         */
        private fun present(owner: Any, title: String?, content: String, right: String?, callback: ((Int) -> Any?)?) {
            val dialog = CommonMultipleDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("right", right)
            }
            if (callback != null) {
                DialogHelper.listenForClick(dialog, owner, callback)
            }
            DialogHelper.show(dialog, owner)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, once the dialog's window exists; the width spans the screen
        // while the height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .WRAP_CONTENT
        ) //设置对话框大小
    }
}
