/*
 * Binds the alarm-clock wheel picker layout to typed view references. inflate builds the layout
 * and hands its root to bind, which finds the hour and minute Wheel3DView children and wraps them
 * with the root LinearLayout. Callers place getRoot in their UI and drive the wheels through the
 * public fields.
 */
package com.common.arch.wheelpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.arch.wheelpicker.core.Wheel3DView;
import com.selbenex.evzh.charging.R;

public final class WheelPickerAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Wheel3DView wheelViewHour;

  @NonNull
  public final Wheel3DView wheelViewMinute;

  private WheelPickerAlarmClockBinding(@NonNull LinearLayout rootView,
      @NonNull Wheel3DView wheelViewHour, @NonNull Wheel3DView wheelViewMinute) {
    this.rootView = rootView;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view itself is returned; it is attached on the next
    // line only when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wheel_picker_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerAlarmClockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The labelled block lets any failed lookup skip the constructor and jump to the error path
    // while id still holds the id that was not found; if the hour wheel is found but the minute
    // one is missing, id is R.id.wheelViewMinute when the break runs.
    missingId: {
      id = R.id.wheelViewHour;
      Wheel3DView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheelViewMinute;
      Wheel3DView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WheelPickerAlarmClockBinding((LinearLayout) rootView, wheelViewHour,
          wheelViewMinute);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
