/*
 * Shows either the load-state view or the nested web view, depending on the integer in the view
 * model's lWebState LiveData. Setting the view model marks a dirty bit and requests a rebind. The
 * LiveData registered in executeBindings reports later value changes through onFieldChange, which
 * sets another dirty bit. executeBindings takes and clears all dirty bits under the lock,
 * re-registers the LiveData and applies visibility to both views. Setting the proxy click variable
 * only stores it.
 */
package com.selbenex.evzh.charging.databinding;

import ui.HistoryProxyClick;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.VisibilityAdapter;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.main.HistoryViewModel;
import com.selbenex.evzh.charging.widgets.NestedWebView;
import com.selbenex.evzh.charging.widgets.WebLoadStateView;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    /**
     * No included layouts, so mapBindings gets no include metadata.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fixed slots for ID-only views: title goes to index 3 and progress_bar to index 4. The
        // root and the two bound views are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // OBJECT LIFECYCLE
    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used as slot 0 for the lWebState LiveData registration.
        super(bindingComponent, root, 1
            , (WebLoadStateView) bindings[2]
            , (NestedWebView) bindings[1]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find the bound views.
        this.loadStateView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nestedWebView.setTag(null);
        // Stores this binding on the root, so the library can find the binding from the view.
        setRootTag(root);
        // Forces a complete first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It is part of the 0xd mask, so a full invalidate
                // recomputes both visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 maps to the proxy click and 3 to the view model, the same ID that
        // notifyPropertyChanged(3) uses. Any other ID returns false, telling the caller the
        // variable was not set.
        if (2 == variableId) {
            setProxyClick((HistoryProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable HistoryProxyClick ProxyClick) {
        // No dirty bit or rebind here, because no expression in executeBindings reads this field.
        this.mProxyClick = ProxyClick;
    }
    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model changed; it is inside the 0xd mask checked in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it immediately, so several changes can
        // share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field; it holds the lWebState registration made in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLWebState((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLWebState(MutableLiveData<Integer> ViewModelLWebState, int fieldId) {
        // fieldId 0 is the LiveData's whole-value change. It sets bit 0x1, and returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a change that arrives mid-bind sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangIntegerRawViewModelLWebStateValue = 0;
        LiveData<Integer> ViewModelLWebState = null;
        Integer ViewModelLWebStateValue = null;
        boolean BooleanViewVisibleLoadStateViewTrueViewGONEViewModelLWebStateG1013 = false;
        boolean BooleanViewVisibleNestedWebViewFalseViewVISIBLEViewModelLWebState2013 = false;
        HistoryViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, so this runs when the LiveData value, the view model or
        // everything changed.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.lWebState
                    ViewModelLWebState = viewModel.lWebState;
                }
                // With a null view model this registers null, which drops any earlier slot-0
                // registration. A replaced view model therefore stops triggering rebinds.
                updateLiveDataRegistration(0, ViewModelLWebState);

                if (ViewModelLWebState != null) {
                    // read viewModel.lWebState.getValue()
                    ViewModelLWebStateValue = ViewModelLWebState.getValue();
                }

                // a missing value unboxes to 0
                javaLangIntegerRawViewModelLWebStateValue = ViewDataBinding.safeUnbox(ViewModelLWebStateValue);
                // the load state view shows for state 1, the web view for state 0
                BooleanViewVisibleLoadStateViewTrueViewGONEViewModelLWebStateG1013 = javaLangIntegerRawViewModelLWebStateValue == 1;
                // Any other value, for example 2, leaves both booleans false.
                BooleanViewVisibleNestedWebViewFalseViewVISIBLEViewModelLWebState2013 = javaLangIntegerRawViewModelLWebStateValue == 0;
        }
        // Same mask as above, so the views are touched only in a pass that just recomputed the
        // booleans.
        if ((dirtyFlags & 0xdL) != 0) {
            VisibilityAdapter.setVisibleOrGone(this.loadStateView, BooleanViewVisibleLoadStateViewTrueViewGONEViewModelLWebStateG1013);
            VisibilityAdapter.setVisibleOrGone(this.nestedWebView, BooleanViewVisibleNestedWebViewFalseViewVISIBLEViewModelLWebState2013);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lWebState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
