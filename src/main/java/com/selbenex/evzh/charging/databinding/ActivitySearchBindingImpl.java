/*
 * Connects the search screen's view model to its views. The view model's loading and bindResult
 * LiveData decide which layouts are visible, and the save button forwards clicks to the click
 * helper. Each setter, observed LiveData update or invalidateAll sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and reapplies only the
 * views they affect. Observation of the two LiveData values runs through local field slots 0 and
 * 1, which onFieldChange routes to their own bits.
 */
package com.selbenex.evzh.charging.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.VisibilityAdapter;
import com.selbenex.evzh.charging.R;

import callback.ClickCallback;
import callback.ClickCallbackListener;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to slots 8 to 12 of the
        // bindings array, and slots 0 to 7 hold the views the bindings update.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_background, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.searching_device, 10);
        sViewsWithIds.put(R.id.bind_success_icon, 11);
        sViewsWithIds.put(R.id.rv, 12);
    }
    // bit set of bindings that still need to be re-evaluated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of view slots, indices 0 to 12, that the private constructor then
        // reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 2 is the number of observable sources, matching the two slots that onFieldChange
        // handles.
        super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.csdn.roundview.RoundButton) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (com.selbenex.evzh.charging.widgets.TitleBarView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        );
        // The bound views are held in fields now, so the tags used to locate them are cleared, and
        // setRootTag then ties the root view to this binding.
        this.bindSuccessLayout.setTag(null);
        this.bottomBindSuccessLayout.setTag(null);
        this.bottomSearchingLayout.setTag(null);
        this.chargeModeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChargeMode.setTag(null);
        this.saveSetting.setTag(null);
        this.searchingLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackListener(this, 1);
        // Leaves only the invalidate bit set, and that bit falls inside every mask executeBindings
        // tests, so the first pass reads both LiveData values and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x10 alone already forces every view
                // update in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next executeBindings clears it. That
            // includes the proxyClick bit 0x4, which no mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, meaning the variable does not belong to this layout.
        if (2 == variableId) {
            setProxyClick((com.selbenex.evzh.charging.ui.search.SearchConfirmHelper) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.selbenex.evzh.charging.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.selbenex.evzh.charging.ui.search.SearchConfirmHelper ProxyClick) {
        // No executeBindings mask includes bit 0x4. The helper is read from mProxyClick at click
        // time, so a new helper takes effect without rebinding any view.
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selbenex.evzh.charging.ui.search.SearchViewModel ViewModel) {
        // Bit 0x8 is in both LiveData masks, so a new view model causes loading and bindResult to
        // be read again and re-registered, which replaces the old observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with viewModel.loading and slot 1 with viewModel.bindResult. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLBindState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLFirstBind((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLBindState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLBindState, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and returning true lets the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLFirstBind(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLFirstBind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelLBindState = null;
        boolean viewModelLBindStateGet = false;
        boolean viewModelLFirstBindViewModelLBindStateInvViewModelLFirstBindViewModelLBindStateGetBoolean1 = false;
        LiveData<java.lang.Boolean> viewModelLFirstBind = null;
        boolean viewModelLFirstBindGet = false;
        com.selbenex.evzh.charging.ui.search.SearchViewModel viewModel = mViewModel;

        // Bit 0x1 means loading changed, 0x2 bindResult changed, 0x8 a new view model, 0x10 a full
        // invalidate. Mask 0x1b covers all four, 0x19 the loading work and 0x1a the bindResult
        // work.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLBindState = viewModel.loading;
                }
                // When the view model is null, registering a null LiveData drops any earlier
                // observer in slot 0.
                updateLiveDataRegistration(0, viewModelLBindState);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLBindStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLBindState != null ? viewModelLBindState.getValue() : null);
                // safeUnbox maps null to false. So with no view model or no value yet, loading
                // counts as false and this inverse is true; if loading holds true, the inverse is
                // false.
                viewModelLFirstBindViewModelLBindStateInvViewModelLFirstBindViewModelLBindStateGetBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelLBindStateGet));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindResult
                    viewModelLFirstBind = viewModel.bindResult;
                }
                updateLiveDataRegistration(1, viewModelLFirstBind);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bindResult.getValue())
                viewModelLFirstBindGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLFirstBind != null ? viewModelLFirstBind.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With loading true, both success layouts are visible and both searching layouts are
            // gone. False, null or a missing view model gives the opposite.
            VisibilityAdapter.setVisibleOrGone(this.bindSuccessLayout, viewModelLBindStateGet);
            VisibilityAdapter.setVisibleOrGone(this.bottomBindSuccessLayout, viewModelLBindStateGet);
            VisibilityAdapter.setVisibleOrGone(this.bottomSearchingLayout, viewModelLFirstBindViewModelLBindStateInvViewModelLFirstBindViewModelLBindStateGetBoolean1);
            VisibilityAdapter.setVisibleOrGone(this.searchingLayout, viewModelLFirstBindViewModelLBindStateInvViewModelLFirstBindViewModelLBindStateGetBoolean1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The charge mode title and list are shown only while bindResult holds true, and a
            // null value counts as false.
            VisibilityAdapter.setVisibleOrGone(this.chargeModeTitle, viewModelLFirstBindGet);
            VisibilityAdapter.setVisibleOrGone(this.rvChargeMode, viewModelLFirstBindGet);
        }
        // Only a full invalidate attaches the listener, and since the listener never changes,
        // later passes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {

            this.saveSetting.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only saveSetting is given this callback. The helper is
        // read at click time, so a null helper makes the click do nothing.
        com.selbenex.evzh.charging.ui.search.SearchConfirmHelper proxyClick = mProxyClick;
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;



        proxyClickJavaLangObjectNull = (proxyClick) != (null);
        if (proxyClickJavaLangObjectNull) {


            proxyClick.confirm();
        }
    }
}
