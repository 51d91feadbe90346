/*
 * Abstract view binding for the activity_common_flutter layout. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * and uses the default binding component when none is passed. It exposes the layout's root
 * FrameLayout as container and holds two bindable variables, a click proxy and a view model, whose
 * setters are left to the concrete subclass.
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

import app.charge.schedule.CommonFlutterProxyClick;

public abstract class ActivityCommonFlutterBinding extends ViewDataBinding {


    /**
     * The attach flag z is passed through unchanged; with true the inflated root is added to
     * viewGroup.
     */
    @NonNull
    public static ActivityCommonFlutterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonFlutterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityCommonFlutterBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_common_flutter, viewGroup, z, obj);
    }

    /**
     * The int is ViewDataBinding's count of observed local fields; the concrete subclass passes 0
     * here.
     */
    public ActivityCommonFlutterBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }

    @NonNull
    public static ActivityCommonFlutterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonFlutterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // itself.
        return (ActivityCommonFlutterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_flutter, null, false, obj);
    }

    public static ActivityCommonFlutterBinding bind(@NonNull View view) {
        return (ActivityCommonFlutterBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommonFlutterBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view that is already inflated from this layout instead of inflating a new one.
        return (ActivityCommonFlutterBinding) ViewDataBinding.bind(obj, view, R.layout.activity_common_flutter);
    }

    @NonNull
    public final FrameLayout container;

    /**
     * Both variables stay null until the subclass setters run, and the getters below return
     * whatever was stored last.
     */
    @Bindable
    protected CommonFlutterProxyClick mProxyClick;

    @Bindable
    protected com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel mViewModel;

    public abstract void setProxyClick(@Nullable CommonFlutterProxyClick commonFlutterProxyClick);

    public abstract void setViewModel(@Nullable com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel commonFlutterViewModel);

    @Nullable
    public CommonFlutterProxyClick getProxyClick() {
        return mProxyClick;
    }

    @Nullable
    public com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel getViewModel() {
        return mViewModel;
    }
}
