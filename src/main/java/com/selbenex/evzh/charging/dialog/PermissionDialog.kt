/*
 * Builds a dialog whose window fills the screen, sits at the bottom and has a transparent
 * background. It has two buttons whose clicks go to PermissionDialogClickListener, with index 0
 * for exit and 1 for agree. The two block fields start as no-op lambdas that
 * PermissionDialogShowBlock can replace.
 */
package com.selbenex.evzh.charging.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.selbenex.evzh.charging.databinding.DialogPermissionBinding
import dialog.listeners.PermissionDialogClickListener

class PermissionDialog(context: Context, themeResId: Int) :
    AppCompatDialog(context, themeResId) {

    @JvmField
    var agreeButtonClickBlock: (PermissionDialog.() -> Unit) = { }
    @JvmField
    var cancelButtonClickBlock: (PermissionDialog.() -> Unit) = { }

    init {
        val binding = DialogPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            setGravity(Gravity.BOTTOM)
            // The transparent drawable lets the layout's own background show in place of the
            // default window frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.exit.setOnClickListener(PermissionDialogClickListener(this, 0))
        binding.agree.setOnClickListener(PermissionDialogClickListener(this, 1))
    }
}
