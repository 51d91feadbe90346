/*
 * Binds the time wheel picker layout to typed view references. inflate builds the layout and
 * passes its root to bind, which finds six children: hour, minute and second TextView labels, then
 * the matching WheelView wheels. It wraps them with the root LinearLayout, and callers reach them
 * through the public fields once bind succeeds. Every child is required, so a layout lacking any
 * of them fails at bind time rather than later at use.
 */
package com.common.arch.wheelpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.arch.wheelpicker.wheelview.WheelView;
import com.selbenex.evzh.charging.R;

public final class WheelPickerTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHourLabel;

  @NonNull
  public final TextView tvMinuteLabel;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  @NonNull
  public final WheelView wheelViewSecond;

  private WheelPickerTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHourLabel,
      @NonNull TextView tvMinuteLabel, @NonNull TextView tvSecondLabel,
      @NonNull WheelView wheelViewHour, @NonNull WheelView wheelViewMinute,
      @NonNull WheelView wheelViewSecond) {
    this.rootView = rootView;
    this.tvHourLabel = tvHourLabel;
    this.tvMinuteLabel = tvMinuteLabel;
    this.tvSecondLabel = tvSecondLabel;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
    this.wheelViewSecond = wheelViewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root and not the parent; a
    // true attachToParent with a null parent makes the next addView call throw.
    View root = inflater.inflate(R.layout.wheel_picker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Lookups run labels first, then wheels, and the break leaves id set to the failing lookup; if
    // only the second wheel were absent, the three labels and the hour wheel pass and id ends as
    // R.id.wheelViewSecond.
    missingId: {
      id = R.id.tvHourLabel;
      TextView tvHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHourLabel == null) {
        break missingId;
      }

      id = R.id.tvMinuteLabel;
      TextView tvMinuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondLabel;
      TextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.wheelViewHour;
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheelViewMinute;
      WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      id = R.id.wheelViewSecond;
      WheelView wheelViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewSecond == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, which is what makes the fields safe to
      // mark NonNull; the cast throws ClassCastException if the root is not a LinearLayout.
      return new WheelPickerTimeBinding((LinearLayout) rootView, tvHourLabel, tvMinuteLabel,
          tvSecondLabel, wheelViewHour, wheelViewMinute, wheelViewSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name so the absent view can be told apart
    // from the others.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
