/*
 * Base binding for the main layout. It holds the bottom navigation bar and the view pager from the
 * inflated layout, plus the click handler and view model as bindable variables whose setters the
 * generated subclass supplies. The static inflate and bind methods go through ViewDataBinding with
 * the default binding component, so callers get that subclass cast to this type.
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

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.main.MainViewModel;
import com.selbenex.evzh.charging.widgets.BottomNavigationBar;
import com.selbenex.evzh.charging.widgets.SelbenexViewPager;

import app.ui.MainProxyClick;

/**
 * Binding for activity_main: the tab pages above the bottom navigation bar, with the page's view model
 * and click handler as variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationBar bottomNavigation;

    @NonNull
    public final SelbenexViewPager viewPager;

    @Bindable
    protected MainProxyClick mProxyClick;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * localFieldCount is the number of observable fields the subclass may track; both view
     * references are final and set only here.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            BottomNavigationBar bottomNavigation, SelbenexViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    public abstract void setProxyClick(@Nullable MainProxyClick proxyClick);

    @Nullable
    public MainProxyClick getProxyClick() {
        return mProxyClick;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and does not attach, so the caller adds the returned root view
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that was already inflated from activity_main instead of inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_main);
    }
}
