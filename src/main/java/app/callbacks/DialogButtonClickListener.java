/*
 * Turns a click on one of a multi-button dialog's buttons into a fragment result and then closes
 * the dialog. Each listener holds the dialog and a button index. On click it puts an int under
 * "click" into a Bundle and publishes it to the dialog's parent FragmentManager under the key
 * "CommonMultipleDialogFragment". It then dismisses the dialog with state loss allowed. Index 0
 * reports 0 and any other index reports 1.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selbenex.evzh.charging.dialog.common.CommonMultipleDialogFragment;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final CommonMultipleDialogFragment fragment;
    public final int buttonIndex;

    public DialogButtonClickListener(CommonMultipleDialogFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = buttonIndex;
        CommonMultipleDialogFragment dialog = fragment;
        // Any index other than 0, such as 1, 2 or -1, takes the default branch and reports 1.
        switch (index) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putInt("click", 0);
                FragmentManager fragmentManager = dialog.getParentFragmentManager();
                fragmentManager.setFragmentResult("CommonMultipleDialogFragment", bundle);
                dialog.dismissAllowingStateLoss();
                break;
            default:
                int click = 1;
                Bundle resultBundle = new Bundle();
                resultBundle.putInt("click", click);
                FragmentManager parentManager = dialog.getParentFragmentManager();
                parentManager.setFragmentResult("CommonMultipleDialogFragment", resultBundle);
                dialog.dismissAllowingStateLoss();
        }
    }
}
