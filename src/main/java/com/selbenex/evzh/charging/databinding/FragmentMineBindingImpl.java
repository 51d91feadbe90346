/*
 * Binds the account and charging-settings screen to a MineViewModel and routes its clicks to a
 * MineChargeScheduler. Seven LiveData sources of the view model (device, charge share config,
 * countdown text, economy periods, schedule, user and charge mode) are registered as observed
 * fields, and a value change in any of them sets its own bit in mDirtyFlags. requestRebind then
 * leads to executeBindings, which copies and clears the bits, re-reads only the sources whose
 * masks match and writes only the affected views. Eight clickable views share one listener type
 * whose source id is dispatched in _internalCallbackOnClick, which reads the scheduler at click
 * time.
 */
package com.selbenex.evzh.charging.databinding;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.StringConcat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import b5.DeviceBindingAdapter;

import com.drake.tooltip.ToastKt;
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol;
import com.google.android.gms.internal.mlkit_vision_barcode.TimeFormatter;
import com.google.android.gms.internal.mlkit_vision_common.FlutterNavigator;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum;
import com.selbenex.evzh.charging.data.database.DeviceEconomyEntity;
import com.selbenex.evzh.charging.data.database.DeviceEntity;
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity;
import com.selbenex.evzh.charging.data.database.DeviceTempModeEntity;
import com.selbenex.evzh.charging.data.database.UserEntity;
import com.selbenex.evzh.charging.ui.flutter.CommonFlutterDialog;
import com.selbenex.evzh.charging.ui.main.MineChargeScheduler;
import com.selbenex.evzh.charging.ui.main.MineFragment;
import com.selbenex.evzh.charging.ui.main.MineViewModel;
import com.selbenex.evzh.charging.utils.sys.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import callback.ClickCallback;
import callback.ClickCallbackListener;
import util.ObserverSets;

/**
 * Implements ClickCallback so that each ClickCallbackListener built in the constructor can call
 * back into _internalCallbackOnClick with its own source id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickCallback {

    /**
     * No included layouts exist, so this stays null and mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 20 to 28. These views are found by id, while slots 0 to
        // 19 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 20);
        sViewsWithIds.put(R.id.economy_title, 21);
        sViewsWithIds.put(R.id.charge_share_title, 22);
        sViewsWithIds.put(R.id.icon1, 23);
        sViewsWithIds.put(R.id.icon2, 24);
        sViewsWithIds.put(R.id.icon3, 25);
        sViewsWithIds.put(R.id.schedule_title, 26);
        sViewsWithIds.put(R.id.icon4, 27);
        sViewsWithIds.put(R.id.user_avatar, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.csdn.roundview.RoundConstraintLayout mboundView12;
    @NonNull
    private final com.csdn.roundview.RoundConstraintLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.csdn.roundview.RoundConstraintLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final com.csdn.roundview.RoundConstraintLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.csdn.roundview.RoundConstraintLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 29 slots, indices 0 to 28, so every index cast in the private
        // constructor lies inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the superclass is the count of observed local fields. It matches the
        // registration ids 0 to 6 used with updateLiveDataRegistration and switched on in
        // onFieldChange. Slots 20 to 28, plus 0, 1 and 2, become the superclass's views.
        super(bindingComponent, root, 7
            , (com.csdn.roundview.RoundLinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.csdn.roundview.RoundImageView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once the views are mapped. homeLayout, userName and
        // userPhoneNumber come from the superclass and are cleared the same way.
        this.homeLayout.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.csdn.roundview.RoundConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.csdn.roundview.RoundConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.csdn.roundview.RoundConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.csdn.roundview.RoundConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.csdn.roundview.RoundConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.userName.setTag(null);
        this.userPhoneNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallbackListener(this, 5);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
        // eco switch mboundView3, 2 for the charge share switch mboundView8, 3 to 6 for views 12,
        // 13, 15 and 17, and 7 and 8 for views 18 and 19. They are attached to their views only on
        // a full invalidation.
        mCallback12 = new ClickCallbackListener(this, 6);
        mCallback9 = new ClickCallbackListener(this, 3);
        mCallback13 = new ClickCallbackListener(this, 7);
        mCallback8 = new ClickCallbackListener(this, 2);
        mCallback14 = new ClickCallbackListener(this, 8);
        mCallback10 = new ClickCallbackListener(this, 4);
        mCallback7 = new ClickCallbackListener(this, 1);
        // Sets the full-invalidation bit and requests the first binding pass, so listeners are
        // attached and every observed value is read on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The single bit 0x200 is part of every mask tested
                // in executeBindings, so all sources are re-read and all views rewritten, which
                // makes any other pending bits redundant.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit counts as pending; there are no included bindings to ask as well.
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
            // Variable id 2 is the click handler and 3 the view model. Any other id returns false,
            // which tells the caller the variable does not belong to this layout.
            if (2 == variableId) {
                setProxyClick((com.selbenex.evzh.charging.ui.main.MineChargeScheduler) variable);
            }
            else if (3 == variableId) {
                setViewModel((com.selbenex.evzh.charging.ui.main.MineViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.selbenex.evzh.charging.ui.main.MineChargeScheduler ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // No mask in executeBindings tests 0x80, so a new handler rewrites no view. Clicks
            // read mProxyClick at the moment they happen.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selbenex.evzh.charging.ui.main.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every LiveData mask, so the next pass fetches all seven LiveData
            // from the new view model and moves the registrations onto them. A null view model
            // unregisters them, and every value read is then null.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, from 0 for the device to 6
        // for the charge mode. The result tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLDeviceEntity((androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.database.DeviceEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelLChargeShareConfig((androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.database.DeviceTempModeEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelLChargeShareCountDown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLEconomyList((androidx.lifecycle.MutableLiveData<java.util.List<com.selbenex.evzh.charging.data.database.DeviceEconomyEntity>>) object, fieldId);
            case 4 :
                return onChangeViewModelLScheduleEntity((androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.database.DeviceScheduleEntity>) object, fieldId);
            case 5 :
                return onChangeViewModelLUserEntity((androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.database.UserEntity>) object, fieldId);
            case 6 :
                return onChangeViewModelLChargeEnum((androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLDeviceEntity(androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.database.DeviceEntity> ViewModelLDeviceEntity, int fieldId) {
        // Field id 0 marks a change of the LiveData value itself. Any other id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLChargeShareConfig(androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.database.DeviceTempModeEntity> ViewModelLChargeShareConfig, int fieldId) {
        // The handlers below follow the same pattern, one bit per source, from 0x2 for the charge
        // share config up to 0x40 for the charge mode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLChargeShareCountDown(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLChargeShareCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLEconomyList(androidx.lifecycle.MutableLiveData<java.util.List<com.selbenex.evzh.charging.data.database.DeviceEconomyEntity>> ViewModelLEconomyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLScheduleEntity(androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.database.DeviceScheduleEntity> ViewModelLScheduleEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLUserEntity(androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.database.UserEntity> ViewModelLUserEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLChargeEnum(androidx.lifecycle.MutableLiveData<com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum> ViewModelLChargeEnum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is filled only when its source's mask matches. Every view write below tests a
        // mask whose bits fall within the mask that filled the values it uses, so these unread
        // defaults never reach a view.
        java.lang.String viewModelTempModeEntityModeNameChargerShare = null;
        java.lang.String viewModelEcuTypeEmptyAuthorizationPlugAndCharge = null;
        List<DeviceEconomyEntity> viewModelLEconomyList = null;
        ChargeModeEnum viewModelLChargeEnum = null;
        DeviceEntity viewModelLDeviceEntity = null;
        int viewModelChargeShareModeVALUE1 = 0;
        java.lang.String viewModelChargeShareCountDown = null;
        DeviceTempModeEntity viewModelLChargeShareConfig = null;
        UserEntity viewModelLUserEntity = null;
        java.lang.String viewModelLUserEntityName = null;
        java.lang.String viewModelLUserEntityPhone = null;
        DeviceScheduleEntity viewModelLScheduleEntity = null;
        MineViewModel viewModel = mViewModel;
        // The charge share mode name is a constant. It is fetched only under the config, view
        // model or full-invalidation bits, the same mask that later updates mboundView8.
        if ((dirtyFlags & 0x302L) != 0) {
            viewModelTempModeEntityModeNameChargerShare = TempModeEnum.CHARGER_SHARE.getModeName();
        }
        // 0x37f covers every LiveData bit plus the view model and full-invalidation bits. Only a
        // lone click-handler change (0x80) skips every read.
        if ((dirtyFlags & 0x37fL) != 0) {

            // The device is re-read whenever any source except the user (0x20) changes, because
            // the views those sources feed also need the current device. Example: a schedule
            // change sets 0x10; 0x10 & 0x35f is non-zero, so both device and schedule are read,
            // and mboundView16 is rebuilt from both.
            if ((dirtyFlags & 0x35fL) != 0) {
                LiveData<DeviceEntity> viewModelDeviceEntityData = null;
                if (viewModel != null) {
                    viewModelDeviceEntityData = viewModel.getDeviceLiveData();
                }
                // Registering before reading keeps the binding subscribed to whatever LiveData the
                // current view model returns, replacing any earlier registration for id 0.
                updateLiveDataRegistration(0, viewModelDeviceEntityData);

                if (viewModelDeviceEntityData != null) {
                    viewModelLDeviceEntity = (DeviceEntity) viewModelDeviceEntityData.getValue();
                }
            }
            // Config and countdown are re-read together, and also on a device change, because
            // bindChargeShareView needs the device, the config state and the countdown in one
            // call.
            if ((dirtyFlags & 0x307L) != 0) {
                LiveData<DeviceTempModeEntity> viewModelChargeShareConfigData = null;
                LiveData<String> viewModelChargeShareCountDownData = null;
                if (viewModel != null) {
                    viewModelChargeShareConfigData = viewModel.getTempModeLiveData();
                    viewModelChargeShareCountDownData = viewModel.getCountdownText();
                }
                updateLiveDataRegistration(1, viewModelChargeShareConfigData);
                updateLiveDataRegistration(2, viewModelChargeShareCountDownData);
                if (viewModelChargeShareConfigData != null) {
                    viewModelLChargeShareConfig = (DeviceTempModeEntity) viewModelChargeShareConfigData.getValue();
                }
                if (viewModelChargeShareCountDownData != null) {
                    viewModelChargeShareCountDown = (String) viewModelChargeShareCountDownData.getValue();
                }
                if (viewModelLChargeShareConfig != null) {
                    // The state stays 0 when there is no config. A state of 1 selects the
                    // on-but-disabled switch image and turns a click on that switch into a no-op.
                    viewModelChargeShareModeVALUE1 = viewModelLChargeShareConfig.getState();
                }
            }
            // Economy periods are re-read on a device change too, because having no device changes
            // the text that is shown.
            if ((dirtyFlags & 0x309L) != 0) {
                LiveData<List<DeviceEconomyEntity>> viewModelEconomyListData = null;
                if (viewModel != null) {
                    viewModelEconomyListData = viewModel.getEconomyLiveData();
                }
                updateLiveDataRegistration(3, viewModelEconomyListData);

                if (viewModelEconomyListData != null) {
                    viewModelLEconomyList = (List<DeviceEconomyEntity>) viewModelEconomyListData.getValue();
                }
            }
            if ((dirtyFlags & 0x311L) != 0) {
                LiveData<DeviceScheduleEntity> viewModelScheduleEntityData = null;
                if (viewModel != null) {
                    viewModelScheduleEntityData = viewModel.getScheduleLiveData();
                }
                updateLiveDataRegistration(4, viewModelScheduleEntityData);

                if (viewModelScheduleEntityData != null) {
                    viewModelLScheduleEntity = (DeviceScheduleEntity) viewModelScheduleEntityData.getValue();
                }
            }
            // This is the only block not tied to the device bit. Name and phone stay null when
            // there is no user, and setText then receives null.
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<UserEntity> viewModelUserEntityData = null;
                if (viewModel != null) {
                    viewModelUserEntityData = viewModel.getUserLiveData();
                }
                updateLiveDataRegistration(5, viewModelUserEntityData);

                if (viewModelUserEntityData != null) {
                    viewModelLUserEntity = (UserEntity) viewModelUserEntityData.getValue();
                }
                if (viewModelLUserEntity != null) {
                    viewModelLUserEntityName = viewModelLUserEntity.getName();
                    viewModelLUserEntityPhone = viewModelLUserEntity.getPhone();
                }
            }
            // 0x341 reads the charge mode for the two switch images, which also need the device.
            // 0x340 below builds the mode label only when the mode itself, the view model or a
            // full invalidation is pending.
            if ((dirtyFlags & 0x341L) != 0) {
                LiveData<ChargeModeEnum> viewModelChargeModeData = null;
                if (viewModel != null) {
                    viewModelChargeModeData = viewModel.getModeLiveData();
                }
                updateLiveDataRegistration(6, viewModelChargeModeData);

                if (viewModelChargeModeData != null) {
                    viewModelLChargeEnum = (ChargeModeEnum) viewModelChargeModeData.getValue();
                }

                if((dirtyFlags & 0x340L) != 0) {
                    // Any mode other than PLUG_AND_CHARGE, including null, gives the authorization
                    // label.
                    boolean viewModelEcuTypeEmptyAuthorizationPlugAndChargeViewModelChargeModePlugAndCharge = (viewModelLChargeEnum) == (ChargeModeEnum.PLUG_AND_CHARGE);
                    if(viewModelEcuTypeEmptyAuthorizationPlugAndChargeViewModelChargeModePlugAndCharge) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                    // The string comes from the resources of mboundView14, the same view it is
                    // written to under mask 0x340.
                    viewModelEcuTypeEmptyAuthorizationPlugAndCharge = mboundView14.getResources().getString((viewModelEcuTypeEmptyAuthorizationPlugAndChargeViewModelChargeModePlugAndCharge) ? R.string.tv_plug_and_charge : R.string.tv_authorization);
                }
            }
        }
        if ((dirtyFlags & 0x307L) != 0) {
            // Both charge share views get the same values and differ only by the second argument:
            // 1 for mboundView10 and 0 for mboundView9.
            DeviceBindingAdapter.bindChargeShareView(this.mboundView10, 1, viewModelLDeviceEntity, viewModelChargeShareModeVALUE1, viewModelChargeShareCountDown);
            DeviceBindingAdapter.bindChargeShareView(this.mboundView9, 0, viewModelLDeviceEntity, viewModelChargeShareModeVALUE1, viewModelChargeShareCountDown);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The countdown text alone goes to mboundView11; a null countdown reaches setText as
            // null.
            TextViewBindingAdapter.setText(this.mboundView11, viewModelChargeShareCountDown);
        }
        // Listeners are attached only on a full invalidation, which the constructor requests. They
        // are therefore set once and kept through later partial passes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView12.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback10);
            this.mboundView15.setOnClickListener(mCallback11);
            this.mboundView17.setOnClickListener(mCallback12);
            this.mboundView18.setOnClickListener(mCallback13);
            this.mboundView19.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelEcuTypeEmptyAuthorizationPlugAndCharge);
        }
        // Example: a start of 480 and a finish of 1380 are passed to formatTime as 28800 and
        // 82800. The economy times further down are passed unscaled.
        if ((dirtyFlags & 0x311L) != 0) {
            // schedule period as "start-end", empty without schedule or device; its times are minutes of the day
            this.mboundView16.setText(viewModelLScheduleEntity != null && viewModelLDeviceEntity != null
                    ? StringConcat.concat(TimeFormatter.formatTime(viewModelLScheduleEntity.getStartTime() * 60), "-", TimeFormatter.formatTime(viewModelLScheduleEntity.getFinishTime() * 60))
                    : "");
        }
        // The image for the charge share switch when its state is anything but 1.
        int switchOffResource = R.drawable.ic_switch_off;
        if ((dirtyFlags & 0x341L) != 0) {
            // Each switch shows on only when a device exists and the mode matches, SCHEDULE for
            // mboundView17 and ECO_CN for mboundView3. With no device, both show off whatever the
            // mode.
            this.mboundView17.setImageResource(((viewModelLDeviceEntity != null) && ((viewModelLChargeEnum) == (ChargeModeEnum.SCHEDULE))) ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
            this.mboundView3.setImageResource(((viewModelLDeviceEntity != null) && ((viewModelLChargeEnum) == (ChargeModeEnum.ECO_CN))) ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // bindDeviceView receives the same device for both views; the views are told apart
            // only by the 0 and 1.
            DeviceBindingAdapter.bindDeviceView(this.mboundView4, 0, viewModelLDeviceEntity);
            DeviceBindingAdapter.bindDeviceView(this.mboundView5, 1, viewModelLDeviceEntity);
            // charge share card stays visible without a device
            boolean chargeShareVisible;
            if (viewModelLDeviceEntity != null) {
                // The flag must be exactly 1; null or any other value hides the charge share card.
                Integer supportChargeShare = viewModelLDeviceEntity.getSupportChargeShare();
                chargeShareVisible = supportChargeShare != null && supportChargeShare.intValue() == 1;
            } else {
                chargeShareVisible = true;
            }
            this.mboundView7.setVisibility(chargeShareVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x309L) != 0) {
            // Periods are joined with a fullwidth comma (U+FF0C). For example, two entries give
            // "a-b" then the comma then "c-d", with each time taken from formatTime. With no
            // device, the view is emptied.
            String economyText = "";
            if (viewModelLDeviceEntity != null) {
                // A device with a null or empty list shows the fixed default period rather than
                // nothing.
                if (viewModelLEconomyList == null || viewModelLEconomyList.isEmpty()) {
                    // default economy period
                    this.mboundView6.setText("22:00-7:00");
                } else {
                    for (DeviceEconomyEntity economyEntity : viewModelLEconomyList) {
                        if (economyText.length() > 0) {
                            economyText = economyText + "\uff0c";
                        }
                        // Economy times go to formatTime as stored, without the factor of 60
                        // applied to the schedule times above.
                        String startTime = TimeFormatter.formatTime(economyEntity.getStartTime());
                        String endTime = TimeFormatter.formatTime(economyEntity.getFinishTime());
                        economyText = economyText + startTime + "-" + endTime;
                    }
                    this.mboundView6.setText(economyText);
                }
            } else {
                this.mboundView6.setText(economyText);
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            if (Objects.equals(viewModelTempModeEntityModeNameChargerShare, TempModeEnum.CHARGER_SHARE.getModeName())) {
                // A state of 1 shows the switch as on but disabled; any other state shows it off.
                this.mboundView8.setImageResource(viewModelChargeShareModeVALUE1 == 1 ? R.drawable.ic_switch_on_disabled : switchOffResource);
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Name and phone are rewritten only when the user, the view model or a full
            // invalidation is pending.
            TextViewBindingAdapter.setText(this.userName, viewModelLUserEntityName);
            TextViewBindingAdapter.setText(this.userPhoneNumber, viewModelLUserEntityPhone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor. Every handler reads mProxyClick
        // at click time and does nothing while it is null. All but cases 5 and 6 also drop the
        // click when ObserverSets.isFastClick() returns true; those two pass straight to
        // scheduleCharge.
        switch(sourceId) {
            case 1: {
                MineChargeScheduler proxyClick = this.mProxyClick;
                if (proxyClick != null) {
                    if (ObserverSets.isFastClick()) {
                        break;
                    }
                    MineFragment proxyClickFragment = proxyClick.fragment;
                    // A false result from checkBindDevice stops the click. Cases 1 to 4 all
                    // require it; cases 7 and 8 do not.
                    if (!proxyClickFragment.checkBindDevice()) {
                        break;
                    }
                    MineViewModel viewModel;
                    String mode;
                    // The eco switch toggles. When the current mode is ECO_CN, it asks the view
                    // model to close eco without further checks. Otherwise it checks the network
                    // and the device address first and then asks to open eco.
                    if (proxyClickFragment.getViewModel().getModeLiveData().getValue() == ChargeModeEnum.ECO_CN) {
                        viewModel = proxyClickFragment.getViewModel();
                        mode = "closeEco";
                    } else {
                        Context context = proxyClickFragment.requireContext();
                        // Turning eco on needs a network. Without one, a toast resource is shown
                        // through showToastRes and nothing is loaded.
                        if (!new NetworkUtils(context).isNetworkAvailable()) {
                            com.selbenex.evzh.charging.dialog.common.CommonSingleDialogFragment.showToastRes(proxyClickFragment, R.string.tv_network_unavailable_eco_desc);
                            break;
                        }
                        DeviceEntity deviceEntity = proxyClickFragment.getViewModel().getDeviceLiveData().getValue();
                        String address;
                        if (deviceEntity != null) {
                            address = deviceEntity.getAddress();
                        } else {
                            address = null;
                        }
                        // A null device, a null address and an empty address all take this branch,
                        // which opens the address dialog instead of loading anything.
                        if (address == null || address.length() == 0) {
                            // the device needs an address before eco mode can be turned on
                            HashMap<String, Object> arguments = new HashMap<>();
                            arguments.put("address", "");
                            // isRequestTime carries the result of ChargerProtocol.isNew(), the
                            // same check that case 2 uses to gate charge share.
                            arguments.put("isRequestTime", ChargerProtocol.isNew());
                            CommonFlutterDialog dialog = new CommonFlutterDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("page_path", "/Utils/address/dialog");
                            bundle.putSerializable("page_arguments", arguments);
                            dialog.setArguments(bundle);
                            dialog.show(proxyClickFragment.getChildFragmentManager(), "CommonFlutterDialog");
                            break;
                        }
                        viewModel = proxyClickFragment.getViewModel();
                        mode = "openEco";
                    }
                    // This is reached only with mode set to "closeEco" or "openEco"; every failed
                    // check above leaves through break before this line.
                    viewModel.loadByTag(mode);
                }
                break;
            }
            case 2: {
                MineChargeScheduler proxyClick = this.mProxyClick;
                if (proxyClick != null) {
                    if (ObserverSets.isFastClick()) {
                        break;
                    }
                    MineFragment proxyClickFragment = proxyClick.fragment;
                    if (!proxyClickFragment.checkBindDevice()) {
                        break;
                    }
                    // Charge share needs ChargerProtocol.isNew() to hold. Otherwise the firmware
                    // update toast is shown and nothing is loaded.
                    if (!ChargerProtocol.isNew()) {
                        com.selbenex.evzh.charging.dialog.common.CommonSingleDialogFragment.showToastRes(proxyClickFragment, R.string.tv_firmware_update_desc);
                        break;
                    }
                    DeviceTempModeEntity chargeShareConfig = proxyClickFragment.getViewModel().getTempModeLiveData().getValue();
                    // A config in state 1 makes the click a no-op, matching the on-but-disabled
                    // image. A null config or any other state loads the charge share mode by its
                    // name.
                    if (!(chargeShareConfig != null && chargeShareConfig.getState() == 1)) {
                        proxyClickFragment.getViewModel().loadByTag(TempModeEnum.CHARGER_SHARE.getModeName());
                    }
                }
                break;
            }
            case 3: {
                MineChargeScheduler proxyClick = this.mProxyClick;
                if (proxyClick != null) {
                    if (ObserverSets.isFastClick()) {
                        break;
                    }
                    MineFragment proxyClickFragment = proxyClick.fragment;
                    if (!proxyClickFragment.checkBindDevice()) {
                        break;
                    }
                    DeviceEntity deviceEntity = proxyClickFragment.getViewModel().getDeviceLiveData().getValue();
                    // Objects.equals treats a null offline flag as not offline, so the device info
                    // page opens; a null device opens it too. A device bound offline gets the
                    // network error toast instead.
                    if (deviceEntity != null && Objects.equals(deviceEntity.isOfflineBind(), Boolean.TRUE)) {
                        ToastKt.toast(R.string.tv_net_error_tip);
                        break;
                    }
                    FlutterNavigator.openPage("/device/deviceInfo", new HashMap<>());
                }
                break;
            }
            case 4: {
                MineChargeScheduler proxyClick = this.mProxyClick;
                if (proxyClick != null) {
                    if (ObserverSets.isFastClick()) {
                        break;
                    }
                    MineFragment proxyClickFragment = proxyClick.fragment;
                    if (!proxyClickFragment.checkBindDevice()) {
                        break;
                    }
                    HashMap<String, Object> arguments = new HashMap<>();
                    ChargeModeEnum chargeMode = (ChargeModeEnum) proxyClickFragment.getViewModel().getModeLiveData().getValue();
                    // A missing mode falls back to CHARGE_AT_WILL, so the page always receives a
                    // chargeType.
                    arguments.put("chargeType", (chargeMode == null ? ChargeModeEnum.CHARGE_AT_WILL : chargeMode).getMode());
                    FlutterNavigator.openPage("/device/deviceChargeType", arguments);
                }
                break;
            }
            case 5: {
                MineChargeScheduler proxyClick = this.mProxyClick;
                if (proxyClick != null) {
                    // mboundView15 passes 0 here and mboundView17 passes 1 in case 6. Neither case
                    // checks for fast clicks or a bound device before calling scheduleCharge.
                    proxyClick.scheduleCharge(0);
                }
                break;
            }
            case 6: {
                MineChargeScheduler proxyClick = this.mProxyClick;
                if (proxyClick != null) {
                    proxyClick.scheduleCharge(1);
                }
                break;
            }
            case 7: {
                MineChargeScheduler proxyClick = this.mProxyClick;
                if (proxyClick != null) {
                    if (ObserverSets.isFastClick()) {
                        break;
                    }
                    // The about page and the user info page in case 8 need no bound device, only
                    // the fast-click check.
                    FlutterNavigator.openPage("/device/aboutUs", new HashMap<>());
                }
                break;
            }
            case 8: {
                MineChargeScheduler proxyClick = this.mProxyClick;
                if (proxyClick != null) {
                    if (ObserverSets.isFastClick()) {
                        break;
                    }
                    FlutterNavigator.openPage("/Me/userInfoPage", new HashMap<>());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceEntity
        flag 1 (0x2L): viewModel.chargeShareConfig
        flag 2 (0x4L): viewModel.chargeShareCountDown
        flag 3 (0x8L): viewModel.economyList
        flag 4 (0x10L): viewModel.scheduleEntity
        flag 5 (0x20L): viewModel.userEntity
        flag 6 (0x40L): viewModel.chargeMode
        flag 7 (0x80L): proxyClick
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.chargeMode.getValue() != PLUG_AND_CHARGE
        flag 11 (0x800L): viewModel.chargeMode.getValue() == PLUG_AND_CHARGE
    flag mapping end*/
}
