/*
 * Turns a button click in the privacy dialog fragment into a fragment result on the parent
 * fragment manager under "CommonMultipleDialogFragment", with an int under "click" recording the
 * button, then closes the fragment. A FragmentResultForwarder registered for that key on the same
 * manager receives the bundle.
 */
package dialog.listeners;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_common.DialogHelper;
import com.selbenex.evzh.charging.dialog.PrivacyDialogFragment;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyDialogFragment fragment;

    public PrivacyDialogClickListener(PrivacyDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        PrivacyDialogFragment privacyDialogFragment = fragment;
        switch (i) {
            case 0:
                DialogHelper companion = PrivacyDialogFragment.companion;
                f.h(privacyDialogFragment, "this$0");
                Bundle bundle = new Bundle();
                // Action 0 reports click 0 and every other action reports click 1, so the receiver
                // can tell only these two buttons apart.
                bundle.putInt("click", 0);
                privacyDialogFragment.getParentFragmentManager().setFragmentResult("CommonMultipleDialogFragment", bundle);
                // The result is set before dismissing, and dismissAllowingStateLoss still closes
                // the dialog after the host's state was saved instead of throwing.
                privacyDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                DialogHelper companion2 = PrivacyDialogFragment.companion;
                f.h(privacyDialogFragment, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putInt("click", 1);
                privacyDialogFragment.getParentFragmentManager().setFragmentResult("CommonMultipleDialogFragment", bundle2);
                privacyDialogFragment.dismissAllowingStateLoss();
                return;
        }
    }
}
