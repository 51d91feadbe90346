/*
 * Exposes the rounded name text and rounded container of one item_search_device row and a
 * MyBluetoothDeviceBean variable. The concrete subclass fills the name from that bean. Each static
 * inflate or bind method forwards to ViewDataBinding with the item_search_device layout id and
 * DataBindingUtil's default component unless one is supplied, then casts the result to this type.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundTextView;
import com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean;

public abstract class ItemSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView name;

  @NonNull
  public final RoundFrameLayout roundItem;

  /**
   * Holds the device bean last passed to setViewModel; null until one is set, which leaves the
   * name text empty in the subclass.
   */
  @Bindable
  protected MyBluetoothDeviceBean mViewModel;

  /**
   * name and roundItem are resolved by the subclass and stay fixed for the binding's life.
   */
  public ItemSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView name, RoundFrameLayout roundItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.roundItem = roundItem;
  }

  public abstract void setViewModel(@Nullable MyBluetoothDeviceBean viewModel);

  @Nullable
  public MyBluetoothDeviceBean getViewModel() {
    return mViewModel;
  }

  /**
   * Pass the parent with attachToRoot false when a list adapter adds the row itself.
   */
  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads accept an explicit binding component in place of the default.
   */
  @Deprecated
  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.selbenex.evzh.charging.R.layout.item_search_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSearchDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.selbenex.evzh.charging.R.layout.item_search_device, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_search_device layout.
   */
  public static ItemSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchDeviceBinding)bind(component, view, com.selbenex.evzh.charging.R.layout.item_search_device);
  }
}
