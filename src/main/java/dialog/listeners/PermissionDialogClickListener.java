/*
 * Handles the two buttons of a permission dialog. The action code picks whether a click runs the
 * dialog's cancel block or its agree block, and each block is given the dialog itself.
 */
package dialog.listeners;

import android.view.View;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.dialog.PermissionDialog;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionDialog dialog;

    public PermissionDialogClickListener(PermissionDialog dialog,int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                PermissionDialog dialog = this.dialog;
                f.h(dialog, "this$0");
                dialog.cancelButtonClickBlock.invoke(dialog);
                // Only the cancel path dismisses. The agree path leaves the dialog showing, so
                // closing it after agreeing is up to the agree block.
                dialog.dismiss();
                return;
            default:
                PermissionDialog dialog2 = this.dialog;
                f.h(dialog2, "this$0");
                dialog2.agreeButtonClickBlock.invoke(dialog2);
                return;
        }
    }
}
