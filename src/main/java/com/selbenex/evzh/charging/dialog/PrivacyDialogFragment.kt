/*
 * Shows a dialog fragment that cannot be cancelled. It has two buttons and a body text whose
 * user-agreement and privacy-policy links open pages through DialogHelper.openAgreement. The
 * binding is inflated in onCreateView and wired up in onViewCreated. The left and right buttons
 * route to PrivacyDialogClickListener with indices 0 and 1. onResume sets the window to full width
 * and content height.
 */
package com.selbenex.evzh.charging.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.google.android.gms.internal.mlkit_common.DialogHelper
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.DialogPrivacyBinding
import com.selbenex.evzh.charging.dialog.base.BaseDialogFragment
import com.selbenex.evzh.charging.utils.InformationUtils
import dialog.listeners.PrivacyDialogClickListener

class PrivacyDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.commonDialogStyle
        )
    }

    private var binding: DialogPrivacyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPrivacyBinding.inflate(inflater, container, false)
        // Window.requestFeature must be called before the window's content is set, which is why it
        // runs here, before the view is attached.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false);
        // Together with the previous line, this makes back presses and outside touches leave the
        // dialog open.
        dialog?.setCancelable(false);
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.commonLeftBtn.setOnClickListener(PrivacyDialogClickListener(this, 0))
        binding!!.commonRightBtn.setOnClickListener(PrivacyDialogClickListener(this, 1))
        binding!!.commonContent.apply {
            // LinkMovementMethod makes the clickable spans in the returned text respond to taps.
            // Without it, the links are drawn but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            // The first lambda handles the user agreement link and the second the privacy policy.
            // Each passes its localized title and page address to DialogHelper.openAgreement.
            text = InformationUtils.getUserAgreementAndPrivacyPolicy(requireActivity(), {
                DialogHelper.openAgreement(
                    getString(R.string.tv_user_agreement),
                    "https://resource.vendor.example/private/app/agreement_cn.html"
                )
            }, {
                DialogHelper.openAgreement(
                    getString(R.string.tv_privacy_policy),
                    "https://resource.vendor.example/private/app/policy_cn.html"
                )
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting the size in onResume means it runs after the dialog window is shown. The width
        // matches the parent and the height follows the content.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        /** Hands this dialog's result to the agree or refuse callback. */
        @JvmField
        val companion = DialogHelper()
    }
}
