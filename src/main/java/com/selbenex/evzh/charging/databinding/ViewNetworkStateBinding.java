/*
 * Wraps the root RoundConstraintLayout of the view_network_state layout without referencing any
 * child view. inflate inflates without attaching, adds the root to the parent only when asked, and
 * binds it.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.csdn.roundview.RoundConstraintLayout;
import com.selbenex.evzh.charging.R;

public final class ViewNetworkStateBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  private ViewNetworkStateBinding(@NonNull RoundConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_network_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkStateBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so null is rejected explicitly and reported as
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a RoundConstraintLayout.
    return new ViewNetworkStateBinding((RoundConstraintLayout) rootView);
  }
}
