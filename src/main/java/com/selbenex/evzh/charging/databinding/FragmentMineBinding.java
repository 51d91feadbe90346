/*
 * Holds typed references to the views of the fragment_mine layout and two bindable variables: a
 * MineViewModel and a MineChargeScheduler used as the click handler. A concrete subclass supplies
 * the two setters. Every static inflate or bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_mine layout id, and uses DataBindingUtil's default
 * component when none is given. Callers inflate or bind first and then set the variables; until
 * then both getters return null.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.selbenex.evzh.charging.ui.main.MineViewModel;
import com.selbenex.evzh.charging.ui.main.MineChargeScheduler;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout bottomLayout;

  @NonNull
  public final TextView chargeShareTitle;

  @NonNull
  public final TextView economyTitle;

  @NonNull
  public final FrameLayout homeLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhoneNumber;

  @Bindable
  protected MineViewModel mViewModel;

  @Bindable
  protected MineChargeScheduler mProxyClick;

  /**
   * Each view arrives already located by the subclass, so the fields are fixed for the binding's
   * life; _localFieldCount tells ViewDataBinding how many observable fields the subclass will
   * track.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout bottomLayout, TextView chargeShareTitle, TextView economyTitle,
      FrameLayout homeLayout, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      TextView scheduleTitle, RoundImageView userAvatar, TextView userName,
      TextView userPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.chargeShareTitle = chargeShareTitle;
    this.economyTitle = economyTitle;
    this.homeLayout = homeLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.scheduleTitle = scheduleTitle;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userPhoneNumber = userPhoneNumber;
  }

  /**
   * Abstract so the subclass decides whether storing a variable also schedules a rebind of the
   * views.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  public abstract void setProxyClick(@Nullable MineChargeScheduler proxyClick);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MineChargeScheduler getProxyClick() {
    return mProxyClick;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because inflateInternal picks the binding class from the fragment_mine layout
   * id.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, com.selbenex.evzh.charging.R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, com.selbenex.evzh.charging.R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_mine layout, since the layout id passed
   * along is fixed.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, com.selbenex.evzh.charging.R.layout.fragment_mine);
  }
}
