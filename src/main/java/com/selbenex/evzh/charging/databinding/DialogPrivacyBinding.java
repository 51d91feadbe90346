/*
 * Binds the dialog_privacy layout, a ConstraintLayout root with four TextViews and two plain
 * Views, to typed fields. inflate builds the tree without the inflater attaching it, adds the root
 * to the parent itself when asked, and hands the root to bind. bind resolves the six children in a
 * fixed order and throws a NullPointerException naming the first missing ID. Only a fully resolved
 * set of views ever reaches the private constructor.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonContent;

  @NonNull
  public final TextView commonLeftBtn;

  @NonNull
  public final TextView commonRightBtn;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Private, so every instance comes from bind with all six children already checked as non-null.
   */
  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonContent, @NonNull TextView commonLeftBtn,
      @NonNull TextView commonRightBtn, @NonNull TextView commonTitle, @NonNull View divider1,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.commonContent = commonContent;
    this.commonLeftBtn = commonLeftBtn;
    this.commonRightBtn = commonRightBtn;
    this.commonTitle = commonTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is content, left, right, title, divider1, divider2. For example, if only divider2 is
    // missing, five lookups succeed and the message names divider2. If several are missing, the
    // earliest in this order is reported.
    missingId: {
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

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // children were found.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, commonContent, commonLeftBtn,
          commonRightBtn, commonTitle, divider1, divider2);
    }
    // The message is the fixed prefix followed by the resource name, such as package:id/divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
