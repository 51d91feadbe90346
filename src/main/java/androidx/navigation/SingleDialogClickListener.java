package androidx.navigation;

import android.os.Bundle;
import android.view.View;

import com.selbenex.evzh.charging.dialog.common.CommonSingleDialogFragment;

/**
 * The one button of CommonSingleDialogFragment: reports click 1 under "CommonMultipleDialogFragment"
 * to the parent fragment manager, then dismisses the dialog.
 */
public final class SingleDialogClickListener implements View.OnClickListener {
    public final CommonSingleDialogFragment fragment;
    public final int kind;

    public SingleDialogClickListener(CommonSingleDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Bundle result = new Bundle();
        result.putInt("click", 1);
        fragment.getParentFragmentManager().setFragmentResult("CommonMultipleDialogFragment", result);
        fragment.dismissAllowingStateLoss();
    }
}
