/*
 * View binding for the barcode scanning screen layout. inflate turns the layout into views, and
 * bind finds each required child by id and fails fast if any is missing. It then keeps the root
 * ConstraintLayout and the eight children in final fields for the activity.
 */
package com.common.lib.mlkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.mlkit.ScanOverlay;
import com.selbenex.evzh.charging.R;

public final class ActivityBarcodeScanningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout albumLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final View bottomBg;

    @NonNull
    public final LinearLayout flashLightLayout;

    @NonNull
    public final ImageView lightImage;

    @NonNull
    public final ScanOverlay overlay;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final TextView title;

    private ActivityBarcodeScanningBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull LinearLayout albumLayout, @NonNull ImageView backIcon, @NonNull View bottomBg,
                                           @NonNull LinearLayout flashLightLayout, @NonNull ImageView lightImage,
                                           @NonNull ScanOverlay overlay, @NonNull PreviewView previewView, @NonNull TextView title) {
        this.rootView = rootView;
        this.albumLayout = albumLayout;
        this.backIcon = backIcon;
        this.bottomBg = bottomBg;
        this.flashLightLayout = flashLightLayout;
        this.lightImage = lightImage;
        this.overlay = overlay;
        this.previewView = previewView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBarcodeScanningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeScanningBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, which bind needs; the root is then added by hand. With attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_barcode_scanning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarcodeScanningBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a view is missing, the break leaves
        // id naming that view for the error message below.
        missingId:
        {
            id = R.id.album_layout;
            // A view of the wrong class is not skipped here: the generic result is cast on
            // assignment and throws ClassCastException.
            LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumLayout == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.bottom_bg;
            View bottomBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.flash_light_layout;
            LinearLayout flashLightLayout = ViewBindings.findChildViewById(rootView, id);
            if (flashLightLayout == null) {
                break missingId;
            }

            id = R.id.light_image;
            ImageView lightImage = ViewBindings.findChildViewById(rootView, id);
            if (lightImage == null) {
                break missingId;
            }

            id = R.id.overlay;
            ScanOverlay overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.preview_view;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight views were found; rootView must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ActivityBarcodeScanningBinding((ConstraintLayout) rootView, albumLayout,
                    backIcon, bottomBg, flashLightLayout, lightImage, overlay, previewView, title);
        }
        // getResourceName turns the numeric id into its full resource name, including package and
        // type, so the message names the view as declared in resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
