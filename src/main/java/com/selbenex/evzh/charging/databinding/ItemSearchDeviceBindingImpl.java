/*
 * Shows a Bluetooth device's number in the name text view of a search row. setViewModel stores the
 * bean, sets dirty bit 0, notifies property 3 and requests a rebind. executeBindings later
 * snapshots and clears the flags under the lock. If either bit is set, it reads getDeviceNumber,
 * or null when no bean is set, and writes it to name through TextViewBindingAdapter.
 */
package com.selbenex.evzh.charging.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbenex.evzh.charging.R;

public class ItemSearchDeviceBindingImpl extends ItemSearchDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only round_item is found by id; name sits in slot 1 without an entry because it carries
        // a binding expression and is found by its binding tag.
        sViewsWithIds.put(R.id.round_item, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, name at 1, round_item at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.csdn.roundview.RoundTextView) bindings[1]
            , (com.csdn.roundview.RoundFrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tag on name was only needed for the lookup, so it is cleared.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the rebind-everything bit, which executeBindings treats like a
                // viewModel change.
                mDirtyFlags = 0x2L;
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
        if (3 == variableId) {
            setViewModel((com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending full-rebind bit: after invalidateAll then setViewModel the
            // flags are 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewModel property, id 3, react before the views are
        // redrawn.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setViewModel arriving during this pass marks
            // a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean viewModel = mViewModel;
        java.lang.String viewModelDeviceNumber = null;

        // 0x3 covers both bits; flags 0x1 give 0x1 & 0x3 = 1 and flags 0x2 give 2, so either case
        // re-reads the device number.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelDeviceNumber = viewModel.getDeviceNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null number, from a null bean or a bean without a number, empties the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelDeviceNumber);
        }
    }
    // bit 0: viewModel changed, bit 1: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
