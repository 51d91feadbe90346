/*
 * Abstract view binding for the activity_login layout. The static inflate and bind overloads all
 * pass that layout id to ViewDataBinding, and use the default binding component when none is
 * given. It exposes the root FrameLayout as container and holds a login click proxy and a
 * LoginViewModel as bindable variables. Their setters are abstract, so what setting them does
 * depends on the concrete subclass.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbenex.evzh.charging.R;

import loginproxy.LoginProxyClick;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The attach flag z is passed through; with true the inflated root is added to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
       return (ActivityLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, viewGroup, z, obj);
    }

    /**
     * The int is ViewDataBinding's count of observed local fields, supplied by the concrete
     * subclass.
     */
    public ActivityLoginBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        // Inflates with no parent and never attaches, so the caller adds the root.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, null, false, obj);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return (ActivityLoginBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityLoginBinding) ViewDataBinding.bind(obj, view, R.layout.activity_login);
    }

    @NonNull
    public final FrameLayout container;

    /**
     * Both variables stay null until the subclass setters run; the getters below return them as
     * stored.
     */
    @Bindable
    protected LoginProxyClick mProxyClick;

    @Bindable
    protected com.selbenex.evzh.charging.ui.login.LoginViewModel mViewModel;

    public abstract void setProxyClick(@Nullable LoginProxyClick loginProxyClick);

    public abstract void setViewModel(@Nullable com.selbenex.evzh.charging.ui.login.LoginViewModel loginViewModel);

    @Nullable
    public LoginProxyClick getProxyClick() {
        return mProxyClick;
    }

    @Nullable
    public com.selbenex.evzh.charging.ui.login.LoginViewModel getViewModel() {
        return mViewModel;
    }
}
