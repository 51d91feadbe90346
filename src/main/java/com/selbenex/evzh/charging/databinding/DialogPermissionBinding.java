/*
 * Binds the dialog_permission layout to typed fields. inflate creates the view tree without
 * attaching it through the inflater, adds it to the parent if asked, and passes the root to bind.
 * bind finds agree, center, content and exit in that order and throws a NullPointerException
 * naming the first absent ID. rootLayout is not looked up like the others; it is the root view
 * itself, so rootLayout and getRoot() return the same object.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final View center;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView exit;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull View center, @NonNull TextView content, @NonNull TextView exit,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.agree = agree;
    this.center = center;
    this.content = content;
    this.exit = exit;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the four children are searched by ID. The root itself needs no matching ID to bind.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. It is reached
      // only after all four children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogPermissionBinding((ConstraintLayout) rootView, agree, center, content, exit,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
