/*
 * Base binding for the scan layout. It holds the camera preview view and the scan overlay from the
 * inflated layout, plus the click handler and view model as bindable variables whose setters the
 * generated subclass supplies. The static inflate and bind methods go through ViewDataBinding with
 * the default binding component and cast the result to this type.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.scan.ScanViewModel;
import com.selbenex.evzh.charging.widgets.ScanOverlayView;

import scanactions.ScanClickProxy;

/**
 * Binding for activity_scan: the camera preview under the scan overlay, with the screen's view model
 * and click handler as variables.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
    @NonNull
    public final ScanOverlayView overlay;

    @NonNull
    public final PreviewView previewView;

    /**
     * Written by the subclass setter and read back through getProxyClick.
     */
    @Bindable
    protected ScanClickProxy mProxyClick;

    @Bindable
    protected ScanViewModel mViewModel;

    /**
     * Both view references are final and set only here, from the mapped views.
     */
    protected ActivityScanBinding(Object bindingComponent, View root, int localFieldCount,
            ScanOverlayView overlay, PreviewView previewView) {
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.previewView = previewView;
    }

    public abstract void setProxyClick(@Nullable ScanClickProxy proxyClick);

    @Nullable
    public ScanClickProxy getProxyClick() {
        return mProxyClick;
    }

    public abstract void setViewModel(@Nullable ScanViewModel viewModel);

    @Nullable
    public ScanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and does not attach, so the caller places the returned root view.
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that was already inflated from activity_scan instead of inflating a new one.
     */
    public static ActivityScanBinding bind(@NonNull View view) {
        return (ActivityScanBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_scan);
    }
}
