/*
 * Shows a loading dialog fragment, styled by loadingDialogStyle, with an optional line of message
 * text, and ignores touches outside it. The binding is created in onCreateView and read in
 * onViewCreated, so the code depends on the fragment lifecycle calling them in that order. Key
 * events go to a LoadingDialogKeyListener that receives this fragment.
 */
package com.selbenex.evzh.charging.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.DialogLoadingBinding
import com.selbenex.evzh.charging.dialog.base.BaseDialogFragment
import dialog.listeners.LoadingDialogKeyListener

class LoadingDialog(private val message: String? = null) : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.loadingDialogStyle
        )
    }

    /**
     * The binding is held nullable and dereferenced with !!, so reading it before onCreateView
     * runs throws.
     */
    private var binding: DialogLoadingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null message hides the text view with GONE, which frees its layout space. Any non-null
        // message, even an empty one, leaves the view visible.
        binding!!.loadingText.visibility = if (message != null) View.VISIBLE else View.GONE
        message?.let {
            binding!!.loadingText.text = message
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(LoadingDialogKeyListener(this))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart because the dialog object exists only after onCreateDialog has
        // run.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
