/*
 * Concrete binding for the H5 web page layout that shows either the load-state view or the web
 * view depending on the view model's lWebState LiveData. Setting the view model sets dirty bit 0x4
 * and requests a rebind. executeBindings then registers that LiveData as local field 0 and reads
 * its current value, and later LiveData changes set bit 0x1 through onFieldChange. The click proxy
 * is only stored.
 */
package com.selbenex.evzh.charging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.VisibilityAdapter;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.web.H5WebViewModel;

import app.web.H5ProxyClick;

public class ActivityH5WebviewBindingImpl extends ActivityH5WebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no expressions get fixed slots in the bindings array: status bar
        // 3, title bar 4, progress bar 5. The constructor reads slot 0 as the root, 1 as the web
        // view and 2 as the load-state view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityH5WebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root and the five child views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityH5WebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, the lWebState LiveData observed in executeBindings.
        super(bindingComponent, root, 1
                , (com.selbenex.evzh.charging.widgets.WebLoadStateView) bindings[2]
                , (ProgressBar) bindings[5]
                , (View) bindings[3]
                , (com.selbenex.evzh.charging.widgets.TitleBarView) bindings[4]
                , (com.selbenex.evzh.charging.widgets.NestedWebView) bindings[1]
        );
        // The root and the two views with bindings have their tags cleared after mapping.
        this.loadStateView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProxyClick(@Nullable H5ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
    }

    @Override
    public void setViewModel(@Nullable H5WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 marks the view model as changed, so the next executeBindings re-reads its
            // LiveData.
            mDirtyFlags |= 0x4;
        }
        // Property id 3 is the same id that setVariable uses for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (2 == variableId) {
            setProxyClick((H5ProxyClick) variable);
            variableSet = true;
        } else if (3 == variableId) {
            setViewModel((H5WebViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set here. executeBindings tests the mask 0xd, which is 0x1, 0x4 and 0x8
            // together, so a LiveData change, a view model change or a full invalidation each
            // triggers the visibility update.
            mDirtyFlags = 0x8;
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
        // Local field 0 is the LiveData registered in executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLWebState((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLWebState(MutableLiveData<Integer> ViewModelLWebState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        H5WebViewModel viewModel = mViewModel;
        boolean showLoadState = false;
        boolean showWebView = false;

        if ((dirtyFlags & 0xdL) != 0) {
            LiveData viewModelLWebState = null;
            // With a null view model the LiveData stays null and no value is read.
            if (viewModel != null) {
                viewModelLWebState = viewModel.lWebState;
            }
            updateLiveDataRegistration(0, viewModelLWebState);
            // safeUnbox turns a null Integer into 0, so a missing view model or unset state shows
            // the web view. A value such as 2 hides both views.
            int webState = ViewDataBinding.safeUnbox(
                    viewModelLWebState != null ? (Integer) viewModelLWebState.getValue() : null);
            // state 1 shows the load-state view, state 0 shows the page
            showLoadState = webState == 1;
            showWebView = webState == 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setVisibleOrGone applies the two booleans computed above; if the mask did not match,
            // both views keep their current visibility.
            VisibilityAdapter.setVisibleOrGone(this.loadStateView, showLoadState);
            VisibilityAdapter.setVisibleOrGone(this.webView, showWebView);
        }
    }
}
