/*
 * Gives typed access to the dialog_common_multiple layout, all inside a RoundConstraintLayout
 * root. It covers a title, the content text, left and right button texts, two divider views and an
 * inner top container. bind checks each required child in turn and either builds the binding with
 * all seven or throws, so a constructed binding never holds a null view field. inflate creates the
 * view tree and always finishes through bind.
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

public final class DialogCommonMultipleBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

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

  @NonNull
  public final ConstraintLayout top;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogCommonMultipleBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView commonContent, @NonNull TextView commonLeftBtn,
      @NonNull TextView commonRightBtn, @NonNull TextView commonTitle, @NonNull View divider1,
      @NonNull View divider2, @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.commonContent = commonContent;
    this.commonLeftBtn = commonLeftBtn;
    this.commonRightBtn = commonRightBtn;
    this.commonTitle = commonTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.top = top;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static DialogCommonMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view, so the exception names only
   * that id even if later views are missing too. For example, with common_title absent, id holds
   * R.id.common_title when the block is left, and that name goes into the message.
   */
  @NonNull
  public static DialogCommonMultipleBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout, so binding a view with a different root type
      // throws ClassCastException.
      return new DialogCommonMultipleBinding((RoundConstraintLayout) rootView, commonContent,
          commonLeftBtn, commonRightBtn, commonTitle, divider1, divider2, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
