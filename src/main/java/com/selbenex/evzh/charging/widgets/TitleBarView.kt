/*
 * A title bar with back, title and next areas plus an optional divider, inflated from a binding
 * into this FrameLayout. At construction it reads styled attributes by index from
 * AttrIds.styleableAttrIds and applies texts, colors, icons, the back margin and visibilities.
 * Later, setters change the same views, and getters hand out the next-area views for direct edits.
 * The click setters wrap callbacks in CallbackClickListener, passing 0 for back, 1 for next and 2
 * for title.
 */
package com.selbenex.evzh.charging.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.ViewTitleBarBinding
import listeners.CallbackClickListener
import app.di2.AttrIds

/**
 * 通用标题栏：返回、标题、下一步三个区域，以及可选的分割线
 */

class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run in order, so the binding exists before init reads
     * it.
     */
    private val binding: ViewTitleBarBinding = ViewTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The indices below are positions in this attribute array, so their meaning follows the
        // array's order. The array is recycled once all values are read.
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.styleableAttrIds)

        // Defaults to 0 px when the attribute is absent.
        val backMarginStart =
            typedArray.getDimensionPixelSize(3, defaultValue)
        val backTextStr = typedArray.getText(1)
        val backTextColor = typedArray.getColor(
            2, ContextCompat.getColor(context, R.color.primary_text_normal_theme)
        )

        val backIconDrawable = typedArray.getDrawable(0)

        // The back icon is shown unless this is set to false. The divider (index 4) is hidden
        // unless set to true.
        val backVisibility = typedArray.getBoolean(8, true)

        val titleStr = typedArray.getText(10)

        val titleColor = typedArray.getColor(
            11, ContextCompat.getColor(context, R.color.primary_text_normal_theme)
        )

        val titleIconDrawable = typedArray.getDrawable(9)

        val nextTextStr = typedArray.getText(6)
        val nextTextColor = typedArray.getColor(
            7, ContextCompat.getColor(context, R.color.primary_text_normal_theme)
        )

        val nextIconDrawable = typedArray.getDrawable(5)

        val isShowDivider = typedArray.getBoolean(4, false)

        typedArray.recycle()

        // A missing text leaves the text from the layout in place. Colors, by contrast, are always
        // applied, falling back to the primary text color.
        if (backTextStr != null) {
            binding.titleBarBackText.text = backTextStr
        }
        binding.titleBarBackText.setTextColor(backTextColor)
        with(binding.titleBarBackText) {
            // Applied only when the params support margins. It sets the left margin and sets top,
            // right and bottom to 0.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(backMarginStart, 0, 0, 0)
                requestLayout()
            }
        }

        if (backIconDrawable != null) {
            binding.titleBarBackIcon.setImageDrawable(backIconDrawable)
        }
        // GONE also removes the icon's space from the layout.
        binding.titleBarBackIcon.visibility = if (backVisibility) View.VISIBLE else View.GONE


        if (titleStr != null) {
            binding.titleBarTitleText.text = titleStr
        }
        binding.titleBarTitleText.setTextColor(titleColor)

        if (titleIconDrawable != null) {
            binding.titleBarTitleIcon.setImageDrawable(titleIconDrawable)
        }

        if (nextTextStr != null) {
            binding.titleBarNextText.text = nextTextStr
        }
        binding.titleBarNextText.setTextColor(nextTextColor)

        if (nextIconDrawable != null) {
            binding.titleBarNextIcon.setImageDrawable(nextIconDrawable)
        }

        binding.titleBarDivider.visibility =
            if (!isShowDivider) View.GONE else View.VISIBLE
    }

    /**
     * The numbers 0, 1 and 2 passed to CallbackClickListener in the click setters distinguish
     * back, next and title.
     */
    fun setBackOnClickListener(callback: () -> Unit) {
        binding.titleBarBackLayout.setOnClickListener(
            CallbackClickListener(
                0, callback
            )
        )
    }

    fun setBackText(@StringRes resId: Int) {
        binding.titleBarBackText.setText(resId)
    }

    fun setNextOnClickListener(callback: () -> Unit) {
        binding.titleBarNextLayout.setOnClickListener(
            CallbackClickListener(
                1, callback
            )
        )
    }

    fun setNextText(@StringRes resId: Int) {
        binding.titleBarNextText.setText(resId)
    }

    fun setTitleOnClickListener(callback: () -> Unit) {
        binding.titleBarTitleLayout.setOnClickListener(
            CallbackClickListener(
                2, callback
            )
        )
    }

    fun setTitleText(@StringRes resId: Int) {
        binding.titleBarTitleText.setText(resId)
    }

    fun setBackText(text: String) {
        binding.titleBarBackText.text = text
    }

    fun setNextText(text: String) {
        binding.titleBarNextText.text = text
    }

    fun setTitleText(text: String) {
        binding.titleBarTitleText.text = text
    }

    fun setBackIcon(@DrawableRes iconRes: Int) {
        binding.titleBarBackIcon.setImageResource(iconRes)
    }

    fun setNextIcon(@DrawableRes iconRes: Int) {
        binding.titleBarNextIcon.setImageResource(iconRes)
    }

    /**
     * Returns the live view, so any change to it persists in the bar.
     */
    fun getNextIcon(): ImageView {
        return binding.titleBarNextIcon
    }

    fun getNextText(): TextView {
        return binding.titleBarNextText
    }

    /**
     * The color resource is resolved with this view's context at the time of the call.
     */
    fun setNextTextColor(@ColorRes colorRes: Int) {
        binding.titleBarNextText.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTitleBarBackgroundColor(@ColorRes colorRes: Int) {
        binding.titleBarRootLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                colorRes
            )
        )
    }

    fun setTitleIcon(@DrawableRes iconRes: Int) {
        binding.titleBarTitleIcon.setImageResource(iconRes)
    }

    fun getNextLayout(): LinearLayout {
        return binding.titleBarNextLayout
    }

    companion object {
        /**
         * Default back margin in pixels when the attribute is not set.
         */
        const val defaultValue = 0
    }
}
