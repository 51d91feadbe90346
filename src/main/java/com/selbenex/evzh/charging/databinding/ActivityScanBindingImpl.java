/*
 * Concrete binding for the scan layout: a FrameLayout root holding the preview view and the
 * overlay, with no binding expressions. The id table lets the constructor find both views. The
 * setters only store the variables and executeBindings only clears the dirty flags, so the
 * variables never update the views.
 */
package com.selbenex.evzh.charging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.scan.ScanViewModel;
import com.selbenex.evzh.charging.widgets.ScanOverlayView;

import scanactions.ScanClickProxy;

/**
 * activity_scan has no binding expressions: the variables are kept and the views looked up.
 */
public class ActivityScanBindingImpl extends ActivityScanBinding {
    /**
     * Slot 0 is the root, so the preview takes slot 1 and the overlay slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.overlay, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the overlay first, so slot 2 is passed before slot 1; the order
        // follows the parameter list, not the slot numbers.
        super(bindingComponent, root, 0, (ScanOverlayView) bindings[2], (PreviewView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 selects the click handler and 3 the view model; any other id returns false, which
        // tells the caller the variable was not used here.
        if (2 == variableId) {
            setProxyClick((ScanClickProxy) variable);
        } else if (3 == variableId) {
            setViewModel((ScanViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProxyClick(@Nullable ScanClickProxy proxyClick) {
        this.mProxyClick = proxyClick;
    }

    @Override
    public void setViewModel(@Nullable ScanViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
