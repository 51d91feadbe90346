/*
 * Holds typed references to the views of the view_title_bar layout. The root is a FrameLayout
 * holding back, title and next sections, each a LinearLayout with an icon and a text, plus a
 * divider. Both inflate overloads end in the three-argument one, which inflates the layout
 * detached, adds it to the parent only if asked, and then hands the root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent, so an instance
 * exists only when every view was found.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbenex.evzh.charging.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView titleBarBackIcon;

  @NonNull
  public final LinearLayout titleBarBackLayout;

  @NonNull
  public final TextView titleBarBackText;

  @NonNull
  public final View titleBarDivider;

  @NonNull
  public final ImageView titleBarNextIcon;

  @NonNull
  public final LinearLayout titleBarNextLayout;

  @NonNull
  public final TextView titleBarNextText;

  @NonNull
  public final FrameLayout titleBarRootLayout;

  @NonNull
  public final ImageView titleBarTitleIcon;

  @NonNull
  public final LinearLayout titleBarTitleLayout;

  @NonNull
  public final TextView titleBarTitleText;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup has returned
   * non-null.
   */
  private ViewTitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView titleBarBackIcon,
      @NonNull LinearLayout titleBarBackLayout, @NonNull TextView titleBarBackText,
      @NonNull View titleBarDivider, @NonNull ImageView titleBarNextIcon,
      @NonNull LinearLayout titleBarNextLayout, @NonNull TextView titleBarNextText,
      @NonNull FrameLayout titleBarRootLayout, @NonNull ImageView titleBarTitleIcon,
      @NonNull LinearLayout titleBarTitleLayout, @NonNull TextView titleBarTitleText) {
    this.rootView = rootView;
    this.titleBarBackIcon = titleBarBackIcon;
    this.titleBarBackLayout = titleBarBackLayout;
    this.titleBarBackText = titleBarBackText;
    this.titleBarDivider = titleBarDivider;
    this.titleBarNextIcon = titleBarNextIcon;
    this.titleBarNextLayout = titleBarNextLayout;
    this.titleBarNextText = titleBarNextText;
    this.titleBarRootLayout = titleBarRootLayout;
    this.titleBarTitleIcon = titleBarTitleIcon;
    this.titleBarTitleLayout = titleBarTitleLayout;
    this.titleBarTitleText = titleBarTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent to resolve its layout_* attributes
    // against, so the caller gets a bare, detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout root itself, which bind expects.
    // Attaching is done by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at its end. The return
    // inside is reached only when all ten child lookups succeed.
    missingId: {
      id = R.id.titleBar_back_icon;
      ImageView titleBarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackIcon == null) {
        break missingId;
      }

      id = R.id.titleBar_back_layout;
      LinearLayout titleBarBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackLayout == null) {
        break missingId;
      }

      id = R.id.titleBar_back_text;
      TextView titleBarBackText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackText == null) {
        break missingId;
      }

      id = R.id.titleBar_divider;
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.titleBar_next_icon;
      ImageView titleBarNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNextIcon == null) {
        break missingId;
      }

      id = R.id.titleBar_next_layout;
      LinearLayout titleBarNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNextLayout == null) {
        break missingId;
      }

      id = R.id.titleBar_next_text;
      TextView titleBarNextText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNextText == null) {
        break missingId;
      }

      // The root is not looked up; it is the view passed in. A root that is not a FrameLayout
      // fails here with a ClassCastException instead of the missing-view error.
      FrameLayout titleBarRootLayout = (FrameLayout) rootView;

      id = R.id.titleBar_title_icon;
      ImageView titleBarTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleIcon == null) {
        break missingId;
      }

      id = R.id.titleBar_title_layout;
      LinearLayout titleBarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleLayout == null) {
        break missingId;
      }

      id = R.id.titleBar_title_text;
      TextView titleBarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitleText == null) {
        break missingId;
      }

      return new ViewTitleBarBinding((FrameLayout) rootView, titleBarBackIcon, titleBarBackLayout,
          titleBarBackText, titleBarDivider, titleBarNextIcon, titleBarNextLayout, titleBarNextText,
          titleBarRootLayout, titleBarTitleIcon, titleBarTitleLayout, titleBarTitleText);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message names
    // the missing view, e.g. one ending in "id/titleBar_title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
