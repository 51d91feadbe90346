/*
 * Turns a click on a permission dialog's button into a fragment result and closes the dialog. The
 * listener reads its button index, puts 0 for index 0 or 1 for any other index into a Bundle under
 * "click", and publishes it to the dialog's parent FragmentManager. It then dismisses the dialog
 * with state loss allowed. The result key is "CommonMultipleDialogFragment", the same one the
 * multi-button dialog listener uses, so a parent listener on that key handles both dialogs alike.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selbenex.evzh.charging.dialog.common.CommonPermissionDialogFragment;

public final class PermissionButtonClickListener implements View.OnClickListener {
    public final CommonPermissionDialogFragment fragment;
    public final int buttonIndex;

    public PermissionButtonClickListener(CommonPermissionDialogFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = buttonIndex;
        CommonPermissionDialogFragment dialog = fragment;
        // For example, index 0 sends click=0, while index 1 or 3 both send click=1.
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
