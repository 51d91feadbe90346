/*
 * Exposes the dialog_common_permission layout: a center view, the content text and left and right
 * button texts, all inside a ConstraintLayout root. bind resolves the four children by id and
 * throws a NullPointerException naming the first one missing. The root also serves as rootLayout.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbenex.evzh.charging.R;

public final class DialogCommonPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final TextView commonContent;

  @NonNull
  public final TextView commonLeftBtn;

  @NonNull
  public final TextView commonRightBtn;

  /**
   * The same object as rootView, made public because otherwise getRoot is the only way to reach
   * it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogCommonPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
      @NonNull TextView commonContent, @NonNull TextView commonLeftBtn,
      @NonNull TextView commonRightBtn, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.center = center;
    this.commonContent = commonContent;
    this.commonLeftBtn = commonLeftBtn;
    this.commonRightBtn = commonRightBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with addView
   * after inflation and not by the inflater.
   */
  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * center is looked up as a plain View, so a view of any type with that id is accepted.
   */
  @NonNull
  public static DialogCommonPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.common_content;
      TextView commonContent = ViewBindings.findChildViewById(rootView, id);
      if (commonContent == null) {
        break missingId;
      }

      id = R.id.common_left_btn;
      TextView commonLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonLeftBtn == null) {
        break missingId;
      }

      id = R.id.common_right_btn;
      TextView commonRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonRightBtn == null) {
        break missingId;
      }

      // rootLayout needs no lookup because the root view itself fills that role, so it can never
      // be missing and never reaches the error path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogCommonPermissionBinding((ConstraintLayout) rootView, center, commonContent,
          commonLeftBtn, commonRightBtn, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
