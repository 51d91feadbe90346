package com.selbenex.evzh.charging.ui.flutter;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import c9.ActivityInflater;

import com.selbenex.evzh.charging.ui.base.EvCommonUiActivity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.c_2;

import l7.GeneratedComponentHolder;

import w5.ContextAvailableListener;

public abstract class Hilt_CommonFlutterActivity<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvCommonUiActivity<UM, VB, VM> implements GeneratedComponentHolder {
    /**
     * Volatile because generatedComponent reads it without the lock; without it another thread
     * could see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps one ActivityComponentManager per activity instance. Later
        // calls return without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_CommonFlutterActivity(ActivityInflater layoutInflater) {
        super(layoutInflater);
        // Added in the constructor so it is registered before a context becomes available. This
        // activity passes 1 as the second argument.
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
