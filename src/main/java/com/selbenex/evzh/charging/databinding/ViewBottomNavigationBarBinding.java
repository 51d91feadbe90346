/*
 * Gives typed access to the view_bottom_navigation_bar layout: a LinearLayout root and three
 * LinearLayout entries for history, home and mine. inflate inflates without attaching, optionally
 * adds the root to the parent, then calls bind. bind resolves the three entries by id in order and
 * fails on the first one missing.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbenex.evzh.charging.R;

public final class ViewBottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigationHistory;

  @NonNull
  public final LinearLayout bottomNavigationHome;

  @NonNull
  public final LinearLayout bottomNavigationMine;

  private ViewBottomNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomNavigationHistory, @NonNull LinearLayout bottomNavigationHome,
      @NonNull LinearLayout bottomNavigationMine) {
    this.rootView = rootView;
    this.bottomNavigationHistory = bottomNavigationHistory;
    this.bottomNavigationHome = bottomNavigationHome;
    this.bottomNavigationMine = bottomNavigationMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the root is added by hand so that the
    // inflated view, not the parent, is returned.
    View root = inflater.inflate(R.layout.view_bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    // Checks run history, then home, then mine, so if several are missing only the first in that
    // order is reported.
    missingId: {
      id = R.id.bottom_navigation_history;
      LinearLayout bottomNavigationHistory = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationHistory == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_home;
      LinearLayout bottomNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationHome == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_mine;
      LinearLayout bottomNavigationMine = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a LinearLayout root.
      return new ViewBottomNavigationBarBinding((LinearLayout) rootView, bottomNavigationHistory,
          bottomNavigationHome, bottomNavigationMine);
    }
    // Example: if bottom_navigation_home is absent, id still holds that value and the exception
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
