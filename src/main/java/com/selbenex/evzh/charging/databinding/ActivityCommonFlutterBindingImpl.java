/*
 * Concrete binding for the common Flutter layout that only stores its two variables. The setters
 * record the click proxy and view model without marking anything dirty, and executeBindings just
 * clears the dirty flags, so neither variable updates any view. Only the root FrameLayout is
 * mapped.
 */
package com.selbenex.evzh.charging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbenex.evzh.charging.ui.flutter.CommonFlutterViewModel;

import app.charge.schedule.CommonFlutterProxyClick;

public class ActivityCommonFlutterBindingImpl extends ActivityCommonFlutterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set so a binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommonFlutterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view, the root at index 0, with no included layouts and no
        // extra id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityCommonFlutterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProxyClick(@Nullable CommonFlutterProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
    }

    @Override
    public void setViewModel(@Nullable CommonFlutterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Id 2 selects the click proxy and id 3 the view model; any other id returns false,
        // telling the caller the variable was not accepted.
        if (2 == variableId) {
            setProxyClick((CommonFlutterProxyClick) variable);
            variableSet = true;
        } else if (3 == variableId) {
            setViewModel((CommonFlutterViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true from here until executeBindings resets the flags to
            // zero.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
