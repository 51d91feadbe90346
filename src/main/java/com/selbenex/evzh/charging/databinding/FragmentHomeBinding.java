/*
 * Declares the data-binding type for fragment_home: eighteen public view fields set by the
 * constructor, two bindable variables, and static factories for the layout. The one- and
 * three-argument inflate factories and the one-argument bind fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home and cast the result to this
 * type. The setters are abstract, so the concrete subclass decides how a new view model or proxy
 * click reaches the views. The getters only return the stored references.
 */
package com.selbenex.evzh.charging.databinding;

import app.ui.HomeFragmentHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundConstraintLayout;
import com.csdn.roundview.RoundTextView;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.main.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boundDeviceLayout;

  @NonNull
  public final RoundConstraintLayout deviceCenterLayout;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout deviceNameLayout;

  @NonNull
  public final RoundTextView deviceState;

  @NonNull
  public final LinearLayout deviceSubLayout;

  @NonNull
  public final TextView deviceSubName;

  @NonNull
  public final FrameLayout homeLayout;

  @NonNull
  public final RoundConstraintLayout itemLeftLayout;

  @NonNull
  public final RoundConstraintLayout itemRightLayout;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final FrameLayout optionLayout;

  @NonNull
  public final ConstraintLayout scanDeviceLayout;

  @NonNull
  public final FrameLayout scanLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  @Bindable
  protected HomeFragmentHolder mProxyClick;

  /**
   * Holds the current view model, possibly null. Only the subclass setter changes it.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations. The view arguments
   * arrive already resolved, and this constructor does no lookups or null checks.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout boundDeviceLayout, RoundConstraintLayout deviceCenterLayout,
      ImageView deviceIcon, TextView deviceName, LinearLayout deviceNameLayout,
      RoundTextView deviceState, LinearLayout deviceSubLayout, TextView deviceSubName,
      FrameLayout homeLayout, RoundConstraintLayout itemLeftLayout,
      RoundConstraintLayout itemRightLayout, View lineLeft, View lineRight, FrameLayout optionLayout,
      ConstraintLayout scanDeviceLayout, FrameLayout scanLayout, TextView title,
      TextView titleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundDeviceLayout = boundDeviceLayout;
    this.deviceCenterLayout = deviceCenterLayout;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceState = deviceState;
    this.deviceSubLayout = deviceSubLayout;
    this.deviceSubName = deviceSubName;
    this.homeLayout = homeLayout;
    this.itemLeftLayout = itemLeftLayout;
    this.itemRightLayout = itemRightLayout;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.optionLayout = optionLayout;
    this.scanDeviceLayout = scanDeviceLayout;
    this.scanLayout = scanLayout;
    this.title = title;
    this.titleDesc = titleDesc;
  }

  /**
   * Abstract so the concrete subclass can mark dirty bits or request a rebind along with storing
   * the value.
   */
  public abstract void setProxyClick(@Nullable HomeFragmentHolder proxyClick);

  @Nullable
  public HomeFragmentHolder getProxyClick() {
    return mProxyClick;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflater inside inflateInternal adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a plain ViewDataBinding. The cast holds only if the library maps
    // fragment_home to a subclass of this type.
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_home, instead of inflating a new one.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
