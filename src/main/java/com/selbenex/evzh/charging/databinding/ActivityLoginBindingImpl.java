/*
 * Concrete binding for the login layout, whose root FrameLayout is the container and which has no
 * binding expressions. The constructor maps the one view, clears its tag and marks the binding
 * dirty. The two setters only store the click handler and view model, and executeBindings only
 * clears the dirty flags, so the views never change after inflation.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selbenex.evzh.charging.ui.login.LoginViewModel;

import loginproxy.LoginProxyClick;

/**
 * activity_login has no binding expressions: the variables are only kept, the container is the root.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 1 view and is given no id table, so the array holds only the root
        // at index 0, which becomes the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProxyClick(@Nullable LoginProxyClick proxyClick) {
        this.mProxyClick = proxyClick;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 selects the click handler and 3 the view model; any other id returns false, which
        // tells the caller the variable was not used here.
        if (2 == variableId) {
            setProxyClick((LoginProxyClick) variable);
        } else if (3 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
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
