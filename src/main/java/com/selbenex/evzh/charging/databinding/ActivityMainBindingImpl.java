/*
 * Concrete binding for the main layout: a LinearLayout root holding the view pager and the bottom
 * navigation bar, with no binding expressions. The static id table lets the constructor find both
 * views in one pass. The setters only store the variables and executeBindings only clears the
 * dirty flags, so the variables never update the views.
 */
package com.selbenex.evzh.charging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.main.MainViewModel;
import com.selbenex.evzh.charging.widgets.BottomNavigationBar;
import com.selbenex.evzh.charging.widgets.SelbenexViewPager;

import app.ui.MainProxyClick;

/**
 * activity_main has no binding expressions: the variables are kept and the views looked up.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the pager lands
     * at 1 and the bar at 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the pager and the bar, numbered as in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the bar before the pager, so slot 2 is passed first and slot 1
        // second; the order follows the parameter list, not the slot numbers.
        super(bindingComponent, root, 0, (BottomNavigationBar) bindings[2], (SelbenexViewPager) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        if (2 == variableId) {
            setProxyClick((MainProxyClick) variable);
        } else if (3 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProxyClick(@Nullable MainProxyClick proxyClick) {
        this.mProxyClick = proxyClick;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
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
