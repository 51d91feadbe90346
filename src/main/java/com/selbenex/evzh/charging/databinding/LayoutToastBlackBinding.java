/*
 * Gives typed access to the layout_toast_black layout: a root FrameLayout, the inner
 * toast_parent_layout and the toastText view. inflate always inflates without attaching, adds the
 * root to the parent only when asked, and then calls bind. bind looks each child up by id and
 * either returns a binding or throws NullPointerException naming the first id it could not find.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbenex.evzh.charging.R;

public final class LayoutToastBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toastParentLayout;

  @NonNull
  public final TextView toastText;

  private LayoutToastBlackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toastParentLayout, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastParentLayout = toastParentLayout;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root rather than the parent,
    // so bind gets the right view; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toast_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBlackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing, so a break leaves id holding exactly the missing view's
    // id for the error below.
    missingId: {
      id = R.id.toast_parent_layout;
      FrameLayout toastParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastParentLayout == null) {
        break missingId;
      }

      id = R.id.toastText;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a FrameLayout.
      return new LayoutToastBlackBinding((FrameLayout) rootView, toastParentLayout, toastText);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
