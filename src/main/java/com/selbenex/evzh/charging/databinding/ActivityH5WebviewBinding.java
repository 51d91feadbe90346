/*
 * Abstract view binding for the activity_h5_webview layout. The static inflate and bind overloads
 * all use that layout id through ViewDataBinding, with the default component when none is given.
 * It exposes five views, a load-state view, a progress bar, a status bar view, a title bar and a
 * nested web view, as final fields set once in the constructor. It holds a click proxy and a view
 * model as bindable variables, and the concrete subclass decides how setting them affects the
 * views.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.web.H5WebViewModel;

import app.web.H5ProxyClick;

public abstract class ActivityH5WebviewBinding extends ViewDataBinding {

    @NonNull
    public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The attach flag z is passed through; with true the inflated root is added to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityH5WebviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_h5_webview,
                viewGroup, z, obj);
    }

    /**
     * Parameter order is load-state view, progress bar, status bar, title bar, web view; the
     * subclass fills them from its mapped bindings array in that order. The int is the count of
     * observed local fields, which the subclass passes as 1.
     */
    public ActivityH5WebviewBinding(Object obj, View view, int i,
            com.selbenex.evzh.charging.widgets.WebLoadStateView webLoadStateView, ProgressBar progressBar, View view2,
            com.selbenex.evzh.charging.widgets.TitleBarView titleBarView,
            com.selbenex.evzh.charging.widgets.NestedWebView nestedWebView) {
        super(obj, view, i);
        this.loadStateView = webLoadStateView;
        this.progressBar = progressBar;
        this.statusBar = view2;
        this.titleBar = titleBarView;
        this.webView = nestedWebView;
    }

    @NonNull
    public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        // Inflates with no parent and never attaches, so the caller adds the root.
        return (ActivityH5WebviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_h5_webview, null, false, obj);
    }

    public static ActivityH5WebviewBinding bind(@NonNull View view) {
        return (ActivityH5WebviewBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityH5WebviewBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityH5WebviewBinding) ViewDataBinding.bind(obj, view, R.layout.activity_h5_webview);
    }

    /**
     * Its visibility, and the web view's, is driven by the view model's web state in the concrete
     * binding.
     */
    @NonNull
    public final com.selbenex.evzh.charging.widgets.WebLoadStateView loadStateView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View statusBar;

    @NonNull
    public final com.selbenex.evzh.charging.widgets.TitleBarView titleBar;

    @NonNull
    public final com.selbenex.evzh.charging.widgets.NestedWebView webView;

    /**
     * Both variables are null until the subclass setters run; the getters below return them
     * unchanged.
     */
    @Bindable
    protected H5ProxyClick mProxyClick;

    @Bindable
    protected H5WebViewModel mViewModel;

    public abstract void setProxyClick(@Nullable H5ProxyClick h5ProxyClick);

    public abstract void setViewModel(@Nullable H5WebViewModel h5WebViewModel);

    @Nullable
    public H5ProxyClick getProxyClick() {
        return mProxyClick;
    }

    @Nullable
    public H5WebViewModel getViewModel() {
        return mViewModel;
    }
}
