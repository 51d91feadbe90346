/*
 * Exposes the mode name text, rounded container and selection icon of one item_bind_charge_mode
 * row, plus one ChargeModeBean variable. The static inflate and bind methods pass the
 * item_bind_charge_mode layout id to ViewDataBinding, with DataBindingUtil's default component
 * unless one is given. They cast the result to this type, which the concrete subclass implements.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundRelativeLayout;
import com.selbenex.evzh.charging.data.bean.local.ChargeModeBean;

public abstract class ItemBindChargeModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView modeName;

  @NonNull
  public final RoundRelativeLayout roundLayout;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Written only by the subclass setter; getViewModel returns it as-is, null until a bean is set.
   */
  @Bindable
  protected ChargeModeBean mViewModel;

  /**
   * The three views are resolved by the subclass before this runs, so they are never reassigned
   * afterwards.
   */
  public ItemBindChargeModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modeName, RoundRelativeLayout roundLayout, ImageView selectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeName = modeName;
    this.roundLayout = roundLayout;
    this.selectIcon = selectIcon;
  }

  public abstract void setViewModel(@Nullable ChargeModeBean viewModel);

  @Nullable
  public ChargeModeBean getViewModel() {
    return mViewModel;
  }

  /**
   * In a list adapter, pass the parent with attachToRoot false so the row gets the parent's layout
   * parameters without being added twice.
   */
  @NonNull
  public static ItemBindChargeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBindChargeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static ItemBindChargeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBindChargeModeBinding)ViewDataBinding.inflateInternal(inflater, com.selbenex.evzh.charging.R.layout.item_bind_charge_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBindChargeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBindChargeModeBinding)ViewDataBinding.inflateInternal(inflater, com.selbenex.evzh.charging.R.layout.item_bind_charge_mode, null, false, component);
  }

  /**
   * Only valid on a view inflated from item_bind_charge_mode, because that layout id is what bind
   * is told to expect.
   */
  public static ItemBindChargeModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindChargeModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBindChargeModeBinding)bind(component, view, com.selbenex.evzh.charging.R.layout.item_bind_charge_mode);
  }
}
