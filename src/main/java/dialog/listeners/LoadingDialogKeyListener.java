/*
 * Key listener holding a LoadingDialog that lets every key press through untouched.
 */
package dialog.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.dialog.LoadingDialog;

public final class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {
    public final LoadingDialog dialog;

    public LoadingDialogKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface,int key,KeyEvent event){
        f.h(dialog,"this$0");
        // Returning false leaves every key, back included, unconsumed, so the dialog's default key
        // handling still runs.
        return false;
    }
}
