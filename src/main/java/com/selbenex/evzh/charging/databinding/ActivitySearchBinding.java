/*
 * Declares the typed handle for the search screen layout. It has one final field per view that
 * code needs to reach, and two bindable variables, a click helper and a view model, whose setters
 * a concrete subclass implements. Every static inflate and bind factory resolves to the
 * activity_search layout through the data binding library, which picks the concrete binding class
 * for that layout. Callers inflate or bind first, then set the view model and the click helper.
 * The view fields are fixed at construction and never reassigned.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.csdn.roundview.RoundButton;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.search.SearchConfirmHelper;
import com.selbenex.evzh.charging.ui.search.SearchViewModel;
import com.selbenex.evzh.charging.widgets.TitleBarView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bindSuccessIcon;

  @NonNull
  public final ConstraintLayout bindSuccessLayout;

  @NonNull
  public final ConstraintLayout bottomBindSuccessLayout;

  @NonNull
  public final LinearLayout bottomSearchingLayout;

  @NonNull
  public final TextView chargeModeTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvChargeMode;

  @NonNull
  public final RoundButton saveSetting;

  @NonNull
  public final TextView searchingDevice;

  @NonNull
  public final LinearLayout searchingLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ImageView topBackground;

  /**
   * Backing store for the click helper, written only by the subclass setter and read by
   * getProxyClick, so it is null until setProxyClick runs.
   */
  @Bindable
  protected SearchConfirmHelper mProxyClick;

  /**
   * Backing store for the view model, null until setViewModel is called; getViewModel returns
   * whatever was last set, including null.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The subclass supplies the view arguments after mapping the inflated layout, and
   * _localFieldCount tells the base class how many observable sources it may register.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bindSuccessIcon, ConstraintLayout bindSuccessLayout,
      ConstraintLayout bottomBindSuccessLayout, LinearLayout bottomSearchingLayout,
      TextView chargeModeTitle, RecyclerView rv, RecyclerView rvChargeMode,
      RoundButton saveSetting, TextView searchingDevice, LinearLayout searchingLayout,
      TitleBarView titleBar, ImageView topBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindSuccessIcon = bindSuccessIcon;
    this.bindSuccessLayout = bindSuccessLayout;
    this.bottomBindSuccessLayout = bottomBindSuccessLayout;
    this.bottomSearchingLayout = bottomSearchingLayout;
    this.chargeModeTitle = chargeModeTitle;
    this.rv = rv;
    this.rvChargeMode = rvChargeMode;
    this.saveSetting = saveSetting;
    this.searchingDevice = searchingDevice;
    this.searchingLayout = searchingLayout;
    this.titleBar = titleBar;
    this.topBackground = topBackground;
  }

  public abstract void setProxyClick(@Nullable SearchConfirmHelper proxyClick);

  @Nullable
  public SearchConfirmHelper getProxyClick() {
    return mProxyClick;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so a component set globally on DataBindingUtil applies to
   * this binding.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_search into root, attaching it only when attachToRoot is
   * true, and returns the binding created for that layout.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating one. The view is expected to be the
   * root of activity_search.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
