/*
 * Builds a PermissionDialog with the CommonDialog style, lets PermissionDialogShowBlock attach the
 * agree and cancel callbacks, and then shows it.
 */
package com.selbenex.evzh.charging.dialog;

import android.app.Dialog;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.R;

public abstract class PermissionDialogHelper {
    public static void showPermissionDialog(ComponentActivity activity, Function1 agreeButtonClickBlock, Function1 cancelButtonClickBlock) {
        f.h(activity, "activity");
  Dialog d = new PermissionDialog(activity, R.style.CommonDialog);
        Dialog dialog = d;
         // Configuration runs before show(), so both callbacks are attached before the dialog
         // appears.
         new PermissionDialogShowBlock(agreeButtonClickBlock,cancelButtonClickBlock).invoke((PermissionDialog) dialog);
       dialog.show();

    }
}
