/*
 * Binds a fragment layout to a HomeViewModel by observing six LiveData sources: connection state,
 * last update time, device entity, charging data, pile state and connecting flag. Each change sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits, reads only the values the set bits need, and refreshes each group of views whose mask
 * overlaps them: status text, bound and unbound layouts, the voltage, current, energy, power and
 * charge-time readouts, the start/stop button, and the signal and Bluetooth icons. Three clickable
 * views feed _internalCallbackOnClick, which reads the click holder at click time to open the QR
 * scanner, start or stop charging, or request Bluetooth permission.
 */
package com.selbenex.evzh.charging.databinding;

import app.ui.HomeFragmentHolder;
import app.ui.PileStateSwitchMap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import bindings.PileStateMappings;

import callback.ClickCallback;
import callback.ClickCallbackListener;

import com.csdn.roundview.RoundButton;
import com.didi.drouter.router.Request;
import com.google.android.gms.internal.mlkit_common.Formats;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.data.bean.PileState;
import com.selbenex.evzh.charging.data.bean.PileStateKt;
import com.selbenex.evzh.charging.data.bean.enums.ConnectState;
import com.selbenex.evzh.charging.data.bean.enums.ConnectStateKt;
import com.selbenex.evzh.charging.data.bean.enums.DeviceOptionEnum;
import com.selbenex.evzh.charging.data.database.DeviceChargingDataEntity;
import com.selbenex.evzh.charging.data.database.DeviceEntity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;
import com.selbenex.evzh.charging.ui.main.HomeFragment;
import com.selbenex.evzh.charging.ui.main.HomeViewModel;
import com.selbenex.evzh.charging.ui.main.MainActivity;
import com.selbenex.evzh.charging.ui.main.QrCodeResultHandler;

import logging2.LogFacade;

import routing.RouterResultCallback;

import util.ObserverSets;

/**
 * Implements ClickCallback so the three ClickCallbackListener instances built in the constructor
 * can route clicks back to _internalCallbackOnClick, each with the source id it was given.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ClickCallback {

    /**
     * Null because the layout maps no included sub-layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression, mapped to slots 15 to 29 of the 30-slot
        // array that mapBindings fills; slots 0 to 14 hold the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.scan_device_layout, 15);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.title, 16);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.title_desc, 17);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.scan_layout, 18);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.bound_device_layout, 19);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.device_name_layout, 20);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.device_name, 21);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.device_sub_layout, 22);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.device_icon, 23);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.device_center_layout, 24);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.line_left, 25);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.line_right, 26);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.item_left_layout, 27);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.item_right_layout, 28);
        sViewsWithIds.put(com.selbenex.evzh.charging.R.id.option_layout, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.csdn.roundview.RoundButton mboundView14;
    @NonNull
    private final com.csdn.roundview.RoundButton mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.csdn.roundview.RoundButton mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Source id 1: set on mboundView2 in executeBindings and handled as the QR scan click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3: set on mboundView14, the start/stop charging button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 2: set on mboundView5, the Bluetooth icon, which asks MainActivity for Bluetooth
     * permission.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit layout: 0x1 connect state, 0x2 last update time, 0x4 device entity, 0x8 charging data,
     * 0x10 pile state, 0x20 connecting flag, 0x40 click holder, 0x80 view model, 0x100 full
     * invalidation. The -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array, covering indices 0 to 29 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super is the number of observable local fields, matching localFieldId 0
        // to 5 in onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.csdn.roundview.RoundConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.csdn.roundview.RoundTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.csdn.roundview.RoundConstraintLayout) bindings[27]
            , (com.csdn.roundview.RoundConstraintLayout) bindings[28]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Tags are cleared once mapBindings has located the views, so the binding tags from the
        // layout are not left on them.
        this.deviceState.setTag(null);
        this.deviceSubName.setTag(null);
        this.homeLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.csdn.roundview.RoundButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.csdn.roundview.RoundButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (com.csdn.roundview.RoundButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallbackListener(this, 1);
        mCallback4 = new ClickCallbackListener(this, 3);
        mCallback3 = new ClickCallbackListener(this, 2);
        // Schedules the first full pass, which fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing so the -1 start value is discarded; 0x100 is part of
                // every mask in executeBindings, so the next pass refreshes every view group.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x40 alone, counts as pending even though a pass for 0x40
            // alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the only variables this layout accepts; any other id is rejected with
        // false so the caller can tell it was not set.
        if (2 == variableId) {
            setProxyClick((HomeFragmentHolder) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.selbenex.evzh.charging.ui.main.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable HomeFragmentHolder ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // 0x40 appears in no mask in executeBindings, so a new holder changes no view; click
            // handlers read mProxyClick when the click happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selbenex.evzh.charging.ui.main.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every data mask, so a new view model re-registers all six LiveData
            // sources and recomputes every data-driven view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateLiveDataRegistration in
        // executeBindings: 0 connect state, 1 update time, 2 device entity, 3 charging data, 4
        // pile state, 5 connecting flag. Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLConnectState((MutableLiveData<ConnectState>) object, fieldId);
            case 1 :
                return onChangeViewModelLCurrentTime((MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelLDeviceEntity((MutableLiveData<DeviceEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelLDeviceChargingDataEntity((MutableLiveData<DeviceChargingDataEntity>) object, fieldId);
            case 4 :
                return onChangeViewModelLPileState((MutableLiveData<PileState>) object, fieldId);
            case 5 :
                return onChangeViewModelLSocketState((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLConnectState(MutableLiveData<ConnectState> ViewModelLConnectState, int fieldId) {
        // Field id 0 means the LiveData value itself changed; any other id returns false and
        // leaves the flags untouched. The same rule holds for the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLCurrentTime(MutableLiveData<java.lang.Long> ViewModelLCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLDeviceEntity(MutableLiveData<DeviceEntity> ViewModelLDeviceEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLDeviceChargingDataEntity(MutableLiveData<DeviceChargingDataEntity> ViewModelLDeviceChargingDataEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLPileState(MutableLiveData<PileState> ViewModelLPileState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLSocketState(MutableLiveData<java.lang.Boolean> ViewModelLSocketState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being wiped out at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        boolean viewModelLDeviceEntityNull2 = true;
        boolean viewModelLDeviceEntityNull = false;
        DeviceChargingDataEntity viewModelLDeviceChargingDataEntityGetValue;
        PileState viewModelLPileStateGetValue;
        Long viewModelLCurrentTimeGetValue;
        String viewModelLDeviceEntityGetDeviceNumber;
        boolean viewModelLSocketStateSafeUnbox;
        ConnectState viewModelLConnectStateGetValue;

        // 0x1bf is every bit except 0x40; when only the click holder changed, every value falls
        // through to the defaults in the else branch.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // 0x19f covers the bits of every view group that reads connect state, charging data or
            // pile state, plus 0x2 and 0x4, so these three are read whenever any data source
            // changed.
            if ((dirtyFlags & 0x19fL) != 0) {
                MutableLiveData<ConnectState> viewModelLConnectState;
                MutableLiveData<DeviceChargingDataEntity> viewModelLDeviceChargingDataEntity;
                MutableLiveData<PileState> viewModelLPileState;
                // The charging data comes from getPendingState and the pile state from
                // getErrorState; their names do not match their roles in this binding.
                if (viewModel != null) {
                    viewModelLConnectState = viewModel.getConnectState();
                    viewModelLDeviceChargingDataEntity = viewModel.getPendingState();
                    viewModelLPileState = viewModel.getErrorState();
                } else {
                    viewModelLConnectState = null;
                    viewModelLPileState = null;
                    viewModelLDeviceChargingDataEntity = null;
                }
                // Registering with a null LiveData drops the earlier observation, so clearing the
                // view model stops updates from its old LiveData.
                updateLiveDataRegistration(0, viewModelLConnectState);
                updateLiveDataRegistration(3, viewModelLDeviceChargingDataEntity);
                updateLiveDataRegistration(4, viewModelLPileState);
                // Values are read once here and shared by every view group below, so one pass sees
                // a single consistent snapshot.
                viewModelLConnectStateGetValue = (viewModelLConnectState != null) ? viewModelLConnectState.getValue() : null;
                viewModelLDeviceChargingDataEntityGetValue = (viewModelLDeviceChargingDataEntity != null) ? viewModelLDeviceChargingDataEntity.getValue() : null;
                viewModelLPileStateGetValue = (viewModelLPileState != null) ? viewModelLPileState.getValue() : null;
            } else {
                viewModelLConnectStateGetValue = null;
                viewModelLDeviceChargingDataEntityGetValue = null;
                viewModelLPileStateGetValue = null;
            }
            // 0x19b matches the charge-time group, the only reader of the update time. For
            // example, a tick that sets only 0x2 reaches this point and the charge-time group, but
            // skips the readouts guarded by 0x199.
            if ((dirtyFlags & 0x19bL) != 0) {
                MutableLiveData<java.lang.Long> viewModelLCurrentTime = (viewModel != null) ? viewModel.getLastUpdateTime() : null;
                updateLiveDataRegistration(1, viewModelLCurrentTime);
                viewModelLCurrentTimeGetValue = (viewModelLCurrentTime != null) ? viewModelLCurrentTime.getValue() : null;
            } else {
                viewModelLCurrentTimeGetValue = null;
            }
            // 0x19d matches the status-text group. The device entity itself is only used when
            // 0x184 is set, which is why its derived values are reset in the inner else branch.
            if ((dirtyFlags & 0x19dL) != 0) {
                MutableLiveData<DeviceEntity> viewModelLDeviceEntity = (viewModel != null) ? viewModel.getDeviceEntity() : null;
                updateLiveDataRegistration(2, viewModelLDeviceEntity);
                DeviceEntity viewModelLDeviceEntityGetValue = (viewModelLDeviceEntity != null) ? viewModelLDeviceEntity.getValue() : null;
                if ((dirtyFlags & 0x184L) != 0) {
                    // The two flags are opposites: mboundView3 is shown when a device entity
                    // exists and mboundView1 when it does not.
                    viewModelLDeviceEntityNull = (viewModelLDeviceEntityGetValue) != (null);
                    viewModelLDeviceEntityNull2 = (viewModelLDeviceEntityGetValue) == (null);
                    viewModelLDeviceEntityGetDeviceNumber = (viewModelLDeviceEntityGetValue != null) ? viewModelLDeviceEntityGetValue.getDeviceNumber() : null;
                } else {
                    viewModelLDeviceEntityNull2 = false;
                    viewModelLDeviceEntityGetDeviceNumber = null;
                }
            } else {
                viewModelLDeviceEntityNull2 = false;
                viewModelLDeviceEntityGetDeviceNumber = null;
            }
            // The connecting flag is only needed by the mboundView8 visibility at the end.
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelLSocketState = (viewModel != null) ? viewModel.getConnectingFlag() : null;
                updateLiveDataRegistration(5, viewModelLSocketState);
                // safeUnbox maps a null Boolean to false, so a missing flag hides mboundView8.
                viewModelLSocketStateSafeUnbox = ViewDataBinding.safeUnbox((viewModelLSocketState != null) ? viewModelLSocketState.getValue() : null);
            } else {
                viewModelLSocketStateSafeUnbox = false;
            }
        } else {
            // Reached only when 0x40 is the sole dirty bit; none of the defaults here are read,
            // because no view group mask includes 0x40.
            viewModelLSocketStateSafeUnbox = false;
            viewModelLDeviceEntityNull = false;
            viewModelLDeviceEntityNull2 = false;
            viewModelLConnectStateGetValue = null;
            viewModelLPileStateGetValue = null;
            viewModelLDeviceChargingDataEntityGetValue = null;
            viewModelLCurrentTimeGetValue = null;
            viewModelLDeviceEntityGetDeviceNumber = null;
        }
        // batch finished
        if ((dirtyFlags & 0x19dL) != 0) {
            int pileStateGetViewAbleRes;
            if (ConnectStateKt.isAvailableDevice(viewModelLConnectStateGetValue)) {
                // PileStateMappings turns the enum ordinal into the case numbers 1 to 7 used
                // below; any ordinal it maps outside those numbers also ends in the default
                // branch.
                switch (viewModelLPileStateGetValue == null ? -1
                        : PileStateMappings.$SwitchMap$com$selbenex$evzh$charging$data$bean$PileState[viewModelLPileStateGetValue.ordinal()]) {
                    case 1:
                        pileStateGetViewAbleRes = R.string.tv_available;
                        break;
                    case 2:
                        // Case 2 shows tv_preparing only when isPlugged2 accepts the pile state
                        // together with the charging data; otherwise it shows tv_available, the
                        // same as case 1.
                        if (PileStateKt.isPlugged2(viewModelLPileStateGetValue, viewModelLDeviceChargingDataEntityGetValue)) {
                            pileStateGetViewAbleRes = R.string.tv_preparing;
                            break;
                        }
                        pileStateGetViewAbleRes = R.string.tv_available;
                        break;
                    case 3:
                        pileStateGetViewAbleRes = R.string.tv_suspended_ev;
                        break;
                    case 4:
                        pileStateGetViewAbleRes = R.string.tv_suspended_evse;
                        break;
                    case 5:
                        pileStateGetViewAbleRes = R.string.tv_charging;
                        break;
                    case 6:
                        pileStateGetViewAbleRes = R.string.tv_charge_complete;
                        break;
                    case 7:
                        pileStateGetViewAbleRes = R.string.tv_device_faulted;
                        break;
                    default:
                        pileStateGetViewAbleRes = R.string.tv_device_loss;
                        break;
                }
            } else {
                pileStateGetViewAbleRes = R.string.tv_device_loss;
            }
            this.deviceState.setText(pileStateGetViewAbleRes);
        }
        // 0x184 is exactly the view model, device entity and full-invalidation bits, so only these
        // change the device number and which layout is visible.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.deviceSubName, viewModelLDeviceEntityGetDeviceNumber);
            // mboundView1 and mboundView3 take opposite flags, so exactly one of them is visible
            // after each pass through here.
            com.bumptech.glide.VisibilityAdapter.setVisibleOrGone(this.mboundView1, viewModelLDeviceEntityNull2);
            com.bumptech.glide.VisibilityAdapter.setVisibleOrGone(this.mboundView3, viewModelLDeviceEntityNull);
        }
        // 0x199 leaves out 0x2 and 0x4, so update-time ticks and device-entity changes do not
        // redraw voltage, current, energy or power.
        if ((dirtyFlags & 0x199L) != 0) {
            TextView voltageView = this.mboundView10;
            // The dashed placeholder stays unless the device is available, the pile state maps to
            // case 5 and charging data exists; the text colour is set to match in each branch.
            String voltageText = "--.-V";
            if (!ConnectStateKt.isAvailableDevice(viewModelLConnectStateGetValue)) {
                voltageView.setTextColor(ContextCompat.getColor(voltageView.getContext(), R.color.color_EAEAEA));
            } else if ((viewModelLPileStateGetValue == null ? -1
                    : PileStateMappings.$SwitchMap$com$selbenex$evzh$charging$data$bean$PileState[viewModelLPileStateGetValue.ordinal()]) == 5
                    && viewModelLDeviceChargingDataEntityGetValue != null) {
                voltageView.setTextColor(ContextCompat.getColor(voltageView.getContext(),
                        R.color.primary_text_normal_theme));
                // The voltage is divided by 1000 before formatting. If Formats.orZero yields 230000 here,
                // the text is built from 230.0.
                voltageText = Formats.twoDecimals(Formats.orZero(viewModelLDeviceChargingDataEntityGetValue.getVoltageL1()) / 1000.0F).concat("V");
            } else {
                voltageView.setTextColor(ContextCompat.getColor(voltageView.getContext(), R.color.color_EAEAEA));
            }
            voltageView.setText(voltageText);

            TextView currentView = this.mboundView11;
            // Current follows the same three conditions as voltage and divides getCurrentL1 by
            // 1000, so a value of 16000 is formatted from 16.0.
            if (!ConnectStateKt.isAvailableDevice(viewModelLConnectStateGetValue) || (viewModelLPileStateGetValue == null ? -1
                    : PileStateMappings.$SwitchMap$com$selbenex$evzh$charging$data$bean$PileState[viewModelLPileStateGetValue.ordinal()]) != 5
                    || viewModelLDeviceChargingDataEntityGetValue == null) {
                currentView.setTextColor(ContextCompat.getColor(currentView.getContext(), R.color.color_EAEAEA));
                currentView.setText("--.-A");
            } else {
                currentView.setTextColor(ContextCompat.getColor(currentView.getContext(),
                        R.color.primary_text_normal_theme));
                currentView.setText(Formats.twoDecimals(Formats.orZero(viewModelLDeviceChargingDataEntityGetValue.getCurrentL1()) / 1000.0F).concat("A"));
            }

            TextView energyView = this.mboundView12;
            // Energy stays visible in case 6 as well as case 5, so the total is still shown after
            // charging completes, in the brand colour.
            if (ConnectStateKt.isAvailableDevice(viewModelLConnectStateGetValue)) {
                int pileStateIndex;
                if (viewModelLPileStateGetValue == null) {
                    pileStateIndex = -1;
                } else {
                    pileStateIndex = PileStateMappings.$SwitchMap$com$selbenex$evzh$charging$data$bean$PileState[viewModelLPileStateGetValue.ordinal()];
                }
                if ((pileStateIndex == 5 || pileStateIndex == 6) && viewModelLDeviceChargingDataEntityGetValue != null) {
                    energyView.setTextColor(ContextCompat.getColor(energyView.getContext(),
                            R.color.brand_normal_theme));
                    // getTotalElectricity is divided by 1000, so a value of 12500 is formatted
                    // from 12.5.
                    energyView.setText(Formats.twoDecimals(Formats.orZero(viewModelLDeviceChargingDataEntityGetValue.getTotalElectricity()) / 1000.0F).concat("kWh"));
                } else {
                    energyView.setTextColor(ContextCompat.getColor(energyView.getContext(), R.color.color_EAEAEA));
                    energyView.setText("--.--kWh");
                }
            } else {
                energyView.setTextColor(ContextCompat.getColor(energyView.getContext(), R.color.color_EAEAEA));
                energyView.setText("--.--kWh");
            }

            TextView powerView = this.mboundView9;
            // Power is shown only in case 5 with charging data present; every other combination
            // shows the dashed text in the grey colour.
            if (!ConnectStateKt.isAvailableDevice(viewModelLConnectStateGetValue)) {
                powerView.setTextColor(ContextCompat.getColor(powerView.getContext(), R.color.color_EAEAEA));
                powerView.setText("--.-kW");
            } else if ((viewModelLPileStateGetValue == null ? -1
                    : PileStateMappings.$SwitchMap$com$selbenex$evzh$charging$data$bean$PileState[viewModelLPileStateGetValue.ordinal()]) == 5
                    && viewModelLDeviceChargingDataEntityGetValue != null) {
                powerView.setTextColor(ContextCompat.getColor(powerView.getContext(),
                        R.color.primary_text_normal_theme));
                DeviceChargingDataEntity chargingData = viewModelLDeviceChargingDataEntityGetValue;
                Integer phaseType = chargingData.getType();
                double power;
                // A null type or any type other than 1 uses only the L1 pair; type 1 adds the L1,
                // L2 and L3 current-voltage products.
                if (phaseType == null || phaseType.intValue() != 1) {
                    power = (double) (Formats.orZero(chargingData.getCurrentL1()) / 1000.0F) * (Formats.orZero(chargingData.getVoltageL1()) / 1000.0F);
                } else {
                    // phase type 1: sum of the three current/voltage pairs
                    double powerA = (double) (Formats.orZero(chargingData.getCurrentL1()) / 1000.0F) * (Formats.orZero(chargingData.getVoltageL1()) / 1000.0F);
                    double currentB = Formats.orZero(chargingData.getCurrentL2()) / 1000.0F;
                    float voltageB = Formats.orZero(chargingData.getVoltageL2()) / 1000.0F;
                    // For example, with all three pairs giving 16.0 and 230.0 after division, each
                    // product is 3680.0 and the sum is 11040.0.
                    power = (double) (Formats.orZero(chargingData.getCurrentL3()) / 1000.0F) * (Formats.orZero(chargingData.getVoltageL3()) / 1000.0F) + (currentB * voltageB + powerA);
                }
                // The sum is divided by 1000 once more before formatting, so 11040.0 becomes
                // 11.04, and a single L1 pair of 3680.0 becomes 3.68.
                String powerText = Formats.twoDecimals(power / 1000.0F);
                LogFacade.debug("lChargeStatusModel power = ".concat(powerText));
                powerView.setText(powerText.concat("kW"));
            } else {
                powerView.setTextColor(ContextCompat.getColor(powerView.getContext(), R.color.color_EAEAEA));
                powerView.setText("--.-kW");
            }
        }
        // The labeled block lets the placeholder branches leave early with break periodBinding,
        // skipping the shared formatting code at its end.
        periodBinding: {
            // 0x19b includes the update-time bit, so this readout is recomputed on every time tick
            // as well as on state and data changes.
            if ((dirtyFlags & 0x19bL) != 0) {
                TextView periodView = this.mboundView13;
                if (ConnectStateKt.isAvailableDevice(viewModelLConnectStateGetValue)) {
                    int pileStateIndex;
                    if (viewModelLPileStateGetValue == null) {
                        pileStateIndex = -1;
                    } else {
                        pileStateIndex = PileStateMappings.$SwitchMap$com$selbenex$evzh$charging$data$bean$PileState[viewModelLPileStateGetValue.ordinal()];
                    }
                    DeviceChargingDataEntity chargingData = viewModelLDeviceChargingDataEntityGetValue;
                    Integer chargeDuration;
                    // Only case 5 (tv_charging) extrapolates the time; case 6 shows the reported
                    // duration; every other state shows the dashed placeholder.
                    if (pileStateIndex != 5) {
                        if (pileStateIndex != 6 || chargingData == null) {
                            periodView.setTextColor(ContextCompat.getColor(periodView.getContext(),
                                    R.color.color_EAEAEA));
                            periodView.setText("--:--");
                            break periodBinding;
                        }
                        // After completion the view tags are refreshed with the current time and
                        // data, so a later case 5 pass compares against this report.
                        periodView.setTextColor(ContextCompat.getColor(periodView.getContext(),
                                R.color.brand_normal_theme));
                        int duration = Formats.orZero(chargingData.getDuration());
                        periodView.setTag(R.id.tag_update_time, Long.valueOf(System.currentTimeMillis()));
                        periodView.setTag(R.id.tag_device_charging_data, chargingData);
                        chargeDuration = duration;
                    } else {
                        if (chargingData == null) {
                            periodView.setTextColor(ContextCompat.getColor(periodView.getContext(),
                                    R.color.color_EAEAEA));
                            periodView.setText("--:--");
                            break periodBinding;
                        }
                        periodView.setTextColor(ContextCompat.getColor(periodView.getContext(),
                                R.color.brand_normal_theme));
                        // chargeDuration starts as the reported duration and is replaced below
                        // only when the device repeats its previous value.
                        chargeDuration = chargingData.getDuration();
                        // The last charging data and the time it arrived are cached as tags on the
                        // view itself, so they persist between passes without any extra fields.
                        Object dataTag = periodView.getTag(R.id.tag_device_charging_data);
                        DeviceChargingDataEntity lastData;
                        if (dataTag instanceof DeviceChargingDataEntity) {
                            lastData = (DeviceChargingDataEntity) dataTag;
                        } else {
                            lastData = null;
                        }
                        boolean sameDuration;
                        if (lastData != null) {
                            Integer lastDuration = lastData.getDuration();
                            int duration = Formats.orZero(chargingData.getDuration());
                            // A null previous duration never counts as a match, so the tags are
                            // refreshed and the reported value is shown unchanged.
                            sameDuration = lastDuration != null && lastDuration.intValue() == duration;
                        } else {
                            sameDuration = false;
                        }
                        if (sameDuration) {
                            // the device has not reported a new duration: add the time elapsed since the last report
                            Object timeTag = periodView.getTag(R.id.tag_update_time);
                            Long updateTime;
                            if (timeTag instanceof Long) {
                                updateTime = (Long) timeTag;
                            } else {
                                updateTime = null;
                            }
                            // With no stored time yet, the current time is stored and used, so the
                            // added elapsed time starts at zero.
                            if (updateTime == null) {
                                long currentTimeMillis = System.currentTimeMillis();
                                periodView.setTag(R.id.tag_update_time, Long.valueOf(currentTimeMillis));
                                updateTime = currentTimeMillis;
                            }
                            // For example, a reported duration of 600 with an update time 5500
                            // after the stored time gives 5500 / 1000.0 = 5.5, cast to 5, for a
                            // total of 605.
                            chargeDuration = Formats.orZero(chargingData.getDuration())
                                    + (int) (Formats.orZero(Formats.orZero(viewModelLCurrentTimeGetValue) - Formats.orZero(updateTime)) / 1000.0F);
                        } else {
                            // A new duration resets the reference time, so elapsed time is counted
                            // from the moment this report arrived.
                            periodView.setTag(R.id.tag_update_time, Long.valueOf(System.currentTimeMillis()));
                            periodView.setTag(R.id.tag_device_charging_data, chargingData);
                        }
                    }
                    int seconds = Formats.orZero(chargeDuration);
                    String periodText;
                    // Zero and negative totals both show 00:00 rather than the dashed placeholder.
                    if (seconds <= 0) {
                        periodText = "00:00";
                    } else {
                        // For example, 3725 gives hours 3725 / 3600 = 1 and minutes 3725 / 60 % 60
                        // = 62 % 60 = 2, both passed to Formats.twoDigits; hours are not wrapped,
                        // so 360000 gives 100.
                        String minutes = Formats.twoDigits(seconds / 60 % 60);
                        periodText = Formats.twoDigits(seconds / 3600) + ":" + minutes;
                    }
                    periodView.setText(periodText);
                } else {
                    periodView.setTextColor(ContextCompat.getColor(periodView.getContext(), R.color.color_EAEAEA));
                    periodView.setText("--:--");
                }
            }
        }
        // Click listeners are attached only on a full invalidation; the listeners themselves never
        // change, because they read mProxyClick when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView14.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        // The start/stop button depends only on connect and pile state, besides the view model and
        // full-invalidation bits.
        if ((dirtyFlags & 0x191L) != 0) {
            RoundButton optionButton = this.mboundView14;
            int visibility;
            if (ConnectStateKt.isAvailableDevice(viewModelLConnectStateGetValue)) {
                Boolean canStopCharging;
                // A null pile state leaves canStopCharging null, which tags the button OTHER and
                // hides it.
                if (viewModelLPileStateGetValue != null) {
                    canStopCharging = PileStateKt.canStopCharging(viewModelLPileStateGetValue);
                } else {
                    canStopCharging = null;
                }
                if (Boolean.TRUE.equals(canStopCharging)) {
                    optionButton.setText(R.string.tv_stop_charging);
                    // The option type stored in tag_charge_option_type records which action the
                    // visible label offers.
                    optionButton.setTag(R.id.tag_charge_option_type, Integer.valueOf(DeviceOptionEnum.CAN_STOP.getType()));
                    visibility = View.VISIBLE;
                } else if (!Boolean.FALSE.equals(canStopCharging)) {
                    optionButton.setTag(R.id.tag_charge_option_type, Integer.valueOf(DeviceOptionEnum.OTHER.getType()));
                    visibility = View.GONE;
                } else {
                    optionButton.setText(R.string.tv_start_charging);
                    optionButton.setTag(R.id.tag_charge_option_type, Integer.valueOf(DeviceOptionEnum.CAN_START.getType()));
                    visibility = View.VISIBLE;
                }
            } else {
                visibility = View.GONE;
            }
            optionButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ImageView signalIcon = this.mboundView4;
            // The signal icon follows isOnlineDevice, while the Bluetooth icon below depends only
            // on mode and state.
            signalIcon.setImageResource(ConnectStateKt.isOnlineDevice(viewModelLConnectStateGetValue) ? R.drawable.ic_signal_on
                    : R.drawable.ic_signal_off);
            ImageView bluetoothIcon = this.mboundView5;
            // A null connect state gives a null mode, which fails the PROXIMITY test, so the &&
            // stops before getState is called on null.
            bluetoothIcon.setImageResource((viewModelLConnectStateGetValue != null ? viewModelLConnectStateGetValue.getMode() : null) == ConnectState.Mode.PROXIMITY
                    && viewModelLConnectStateGetValue.getState() == ConnectState.State.CONNECTED ? R.drawable.ic_ble_on : R.drawable.ic_ble_off);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // mboundView8 is tied only to the connecting flag and the view model, and never to the
            // pile state.
            com.bumptech.glide.VisibilityAdapter.setVisibleOrGone(this.mboundView8, viewModelLSocketStateSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to ClickCallbackListener in the constructor: 1 the scan
        // button, 3 the start/stop button, 2 the Bluetooth icon.
        switch(sourceId) {
            case 1: {
                HomeFragmentHolder proxyClick = mProxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;



                // With no click holder set, every case ignores the click, since each reaches the
                // fragment through it.
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    // When ObserverSets.isFastClick returns true the click is dropped, and the
                    // same check guards the other two cases.
                    if (!ObserverSets.isFastClick()) {
                        HomeFragment fragment = proxyClick.fragment;
                        FragmentActivity activity = fragment.requireActivity();
                        QrCodeResultHandler resultHandler = new QrCodeResultHandler(fragment);
                        // Opens the scan route with the bindQRCode tag, and the result is passed
                        // through RouterResultCallback to a QrCodeResultHandler for this fragment.
                        Request.build("selbenex://app/app/scan").putExtra("ScanActivity.scan_TAG", "bindQRCode")
                                .start(activity, new RouterResultCallback(resultHandler));
                    }
                }
                break;
            }
            case 3: {
                HomeFragmentHolder proxyClick = mProxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    boolean canOperate;
                    // A fast click sets canOperate to false, so neither the device checks nor the
                    // state update run.
                    if (!ObserverSets.isFastClick()) {
                        // When CurrentDevice.online is set, both the bind check and the connect check are
                        // skipped.
                        if (!CurrentDevice.online) {
                            // The bind check comes first, so with no device only the bind toast is
                            // shown, even when the device is also not connected.
                            boolean blocked;
                            if (CurrentDevice.device == null) {
                                com.drake.tooltip.ToastKt.toast(R.string.toast_please_bind_device_first);
                                blocked = true;
                            } else if (!CurrentDevice.connected) {
                                com.drake.tooltip.ToastKt.toast(R.string.toast_please_connect_device_first);
                                blocked = true;
                            } else {
                                blocked = false;
                            }
                            canOperate = !blocked;
                        } else {
                            canOperate = true;
                        }
                    } else {
                        canOperate = false;
                    }
                    if (canOperate) {
                        HomeFragment fragment = proxyClick.fragment;
                        // The read-state task is stopped, given a 2000 ms period and started again
                        // before the state decision, so a restart happens even when the click then
                        // ends in an error toast.
                        fragment.getMReadStateTask().stop();
                        fragment.getMReadStateTask().setPeriodMillis(2000L);
                        fragment.getMReadStateTask().start();
                        // The pile state is read straight from the view model rather than from the
                        // value captured by the last binding pass, and null is treated as
                        // PileState.DEFAULT.
                        PileState pileState = fragment.getViewModel().getErrorState().getValue();
                        if (pileState == null) {
                            pileState = PileState.DEFAULT;
                        }
                        // The index comes from PileStateSwitchMap, a separate table from the
                        // PileStateMappings used in executeBindings, so its case numbers are read
                        // on their own terms here.
                        int pileStateIndex = PileStateSwitchMap.$SwitchMap$com$selbenex$evzh$charging$data$bean$PileState[pileState.ordinal()];
                        // Index 1 starts charging only when isPlugged2 accepts the state and the
                        // pending data; otherwise the view model is told nothing is plugged.
                        if (pileStateIndex != 1) {
                            // Indices 2, 3 and 4 call updateChargingState(false); index 5 falls
                            // through to updateChargingState(true); any other index shows
                            // toast_setup_failure.
                            if (pileStateIndex == 2 || pileStateIndex == 3 || pileStateIndex == 4) {
                                fragment.updateChargingState(false);
                                return;
                            }
                            if (pileStateIndex != 5) {
                                fragment.getViewModel().showMessageRes(R.string.toast_setup_failure);
                                return;
                            }
                        } else if (!PileStateKt.isPlugged2(pileState, fragment.getViewModel().getPendingState().getValue())) {
                            EvCommonUiViewModel.notifyNotPlugged(fragment.getViewModel());
                            return;
                        }
                        fragment.updateChargingState(true);
                    }
                }
                break;
            }
            case 2: {
                HomeFragmentHolder proxyClick = mProxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    if (!ObserverSets.isFastClick()) {
                        // getActivity can return null when the fragment is detached; instanceof
                        // rejects null, so the permission request is then skipped.
                        FragmentActivity activity = proxyClick.fragment.getActivity();
                        MainActivity mainActivity;
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            // The string onUseBluetooth is passed through to
                            // requestBluetoothPermission unchanged.
                            mainActivity.requestBluetoothPermission("onUseBluetooth");
                        }
                    }
                }
                break;
            }
        }
    }
}
