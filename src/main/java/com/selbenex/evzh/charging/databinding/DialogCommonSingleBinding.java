/*
 * Binds the dialog_common_single layout to typed, non-null view fields. inflate builds the view
 * tree without letting the inflater attach it, adds the root to the parent itself if asked, and
 * then passes that root to bind. bind looks up each required child by ID in a fixed order and
 * stops at the first one that is absent. It reports that ID by resource name in a
 * NullPointerException. Once built, the object only holds the view references and does no further
 * work.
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

import com.csdn.roundview.RoundConstraintLayout;
import com.selbenex.evzh.charging.R;

public final class DialogCommonSingleBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView commonCenterBtn;

  @NonNull
  public final TextView commonContent;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final ConstraintLayout top;

  /**
   * Private, so instances come only from bind, which reaches this call only after every child
   * lookup returned non-null.
   */
  private DialogCommonSingleBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView commonCenterBtn, @NonNull TextView commonContent,
      @NonNull TextView commonTitle, @NonNull View divider1, @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.commonCenterBtn = commonCenterBtn;
    this.commonContent = commonContent;
    this.commonTitle = commonTitle;
    this.divider1 = divider1;
    this.top = top;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it instead. This way bind always
    // receives the layout's own root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_common_single, parent, false);
    // If attachToParent is true and parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if common_title is absent, the first two lookups succeed and the
    // message names common_title.
    missingId: {
      id = R.id.common_center_btn;
      TextView commonCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonCenterBtn == null) {
        break missingId;
      }

      id = R.id.common_content;
      TextView commonContent = ViewBindings.findChildViewById(rootView, id);
      if (commonContent == null) {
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

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root cast runs only after all five children were found, so a root of another type
      // fails here with ClassCastException, not with the missing-ID exception.
      return new DialogCommonSingleBinding((RoundConstraintLayout) rootView, commonCenterBtn,
          commonContent, commonTitle, divider1, top);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
