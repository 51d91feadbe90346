package com.google.android.gms.internal.mlkit_common;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.drouter.router.Request;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.dialog.common.CommonSingleDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dialog helpers, and PrivacyDialogFragment's companion. Every button dialog reports
 * Bundle{"click": 0|1} to its fragment manager under the key "CommonMultipleDialogFragment";
 * the owner of a dialog is the Fragment or FragmentActivity it is shown from.
 */
public final class DialogHelper {
    public static final String RESULT_KEY = "CommonMultipleDialogFragment";

    /** Hands a dialog result to left (click 0) or right (click 1). */
    public void dispatchClick(Bundle result, Function0 left, Function0 right) {
        if (result.getInt("click") == 0) {
            left.invoke();
        } else {
            right.invoke();
        }
    }

    /** A one-button dialog; a null title is hidden, a null button text keeps the layout's. */
    public static CommonSingleDialogFragment singleDialog(String title, String content, String center, boolean canceledOutside,
            int centerColorRes) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("center", center);
        args.putBoolean("canceledOutside", canceledOutside);
        args.putInt("centerColor", centerColorRes);
        CommonSingleDialogFragment dialog = new CommonSingleDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    /** Gives the owner's next dialog result (the click) to callback. */
    public static void listenForClick(DialogFragment dialog, Object owner, Function1 callback) {
        FragmentManager manager = managerOf(owner);
        if (manager != null) {
            manager.setFragmentResultListener(RESULT_KEY, (androidx.lifecycle.LifecycleOwner) owner,
                    (key, result) -> callback.invoke(result.getInt("click")));
        }
    }

    /** Shows the dialog from its owner. */
    public static void show(DialogFragment dialog, Object owner) {
        FragmentManager manager = managerOf(owner);
        if (manager != null) {
            dialog.show(manager, dialog.getClass().getSimpleName());
        }
    }

    /** Shows a one-button dialog with the message contentRes; callback (may be null) gets the click. */
    public static void showMessage(Object owner, int contentRes, boolean canceledOutside, int centerColorRes, Function1 callback) {
        Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
        CommonSingleDialogFragment dialog = singleDialog(null, context.getString(contentRes), context.getString(R.string.btn_ok),
                canceledOutside, centerColorRes);
        if (callback != null) {
            listenForClick(dialog, owner, callback);
        }
        show(dialog, owner);
    }

    /** Opens an agreement page. */
    public static void openAgreement(String title, String url) {
        Request.build("selbenex://app/app/protocol")
                .putExtra("bundle_protocol_title", title)
                .putExtra("bundle_protocol_url", url)
                .start();
    }

    private static FragmentManager managerOf(Object owner) {
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getChildFragmentManager();
        }
        if (owner instanceof FragmentActivity) {
            return ((FragmentActivity) owner).getSupportFragmentManager();
        }
        return null;
    }
}
