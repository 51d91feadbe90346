/*
 * Base binding for the agreement layout. It holds the title bar, the web view and the progress bar
 * from the inflated layout, and declares no variables. The static inflate and bind methods go
 * through ViewDataBinding with the default binding component and cast the generated subclass to
 * this type.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.widgets.TitleBarView;

/**
 * Binding for activity_protocol: a title bar over the web view showing an agreement page.
 */
public abstract class ActivityProtocolBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final WebView webview;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each view reference is final and set only here, from the mapped views.
     */
    protected ActivityProtocolBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBarView titleBar, WebView webview, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.webview = webview;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_protocol,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and does not attach, so the caller places the returned root view.
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that was already inflated from activity_protocol instead of inflating a new
     * one.
     */
    public static ActivityProtocolBinding bind(@NonNull View view) {
        return (ActivityProtocolBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_protocol);
    }
}
