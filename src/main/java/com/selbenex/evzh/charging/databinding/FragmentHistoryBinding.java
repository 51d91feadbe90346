/*
 * Declares the data-binding type for fragment_history: four view fields, two bindable variables,
 * and static factories for the layout. The non-deprecated factories fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_history and cast the result. The
 * setters are abstract, so the concrete subclass decides whether setting a variable schedules a
 * rebind. The getters only return the stored fields.
 */
package com.selbenex.evzh.charging.databinding;

import ui.HistoryProxyClick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.main.HistoryViewModel;
import com.selbenex.evzh.charging.widgets.NestedWebView;
import com.selbenex.evzh.charging.widgets.WebLoadStateView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final WebLoadStateView loadStateView;

  @NonNull
  public final NestedWebView nestedWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @Bindable
  protected HistoryProxyClick mProxyClick;

  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations, such as LiveData.
   * The views arrive already resolved, and this constructor does no lookups or null checks.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebLoadStateView loadStateView, NestedWebView nestedWebView, ProgressBar progressBar,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadStateView = loadStateView;
    this.nestedWebView = nestedWebView;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * Abstract so the subclass controls dirty marking. In FragmentHistoryBindingImpl, this setter
   * only stores the value.
   */
  public abstract void setProxyClick(@Nullable HistoryProxyClick proxyClick);

  @Nullable
  public HistoryProxyClick getProxyClick() {
    return mProxyClick;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaching, when requested, happens through the inflater inside inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a plain ViewDataBinding. The cast holds only if the library maps
    // fragment_history to a subclass of this type.
    return (FragmentHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from this layout, instead of inflating a new
    // one.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
