/*
 * Holds typed references to the view_web_load_state layout: a ConstraintLayout root that also
 * serves as netErrorRootLayout, and the retry button inside it. inflate creates the view detached,
 * attaches it only when asked, and passes it to bind, which fails with a NullPointerException if
 * the retry view is absent.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.selbenex.evzh.charging.R;

public final class ViewWebLoadStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout netErrorRootLayout;

  @NonNull
  public final RoundTextView retry;

  private ViewWebLoadStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout netErrorRootLayout, @NonNull RoundTextView retry) {
    this.rootView = rootView;
    this.netErrorRootLayout = netErrorRootLayout;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_web_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebLoadStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself with no lookup, so a root that is not a ConstraintLayout fails
      // this cast first.
      ConstraintLayout netErrorRootLayout = (ConstraintLayout) rootView;

      id = R.id.retry;
      // retry is the only child looked up, so it is the only id the error below can name.
      RoundTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new ViewWebLoadStateBinding((ConstraintLayout) rootView, netErrorRootLayout, retry);
    }
    // Resolves the numeric id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
