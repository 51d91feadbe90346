package com.selbenex.evzh.charging.ui.login;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import c9.ActivityInflater;

import com.selbenex.evzh.charging.ui.base.EvCommonUiActivity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.c_2;

import l7.GeneratedComponentHolder;

import w5.ContextAvailableListener;

public abstract class Hilt_LoginActivity<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvCommonUiActivity<UM, VB, VM> implements GeneratedComponentHolder {
    /**
     * The null check outside the lock depends on this field being volatile; otherwise a
     * half-constructed manager could be returned.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Only the first caller creates the manager, guarded by the per-instance lock, and every
        // later call reuses it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_LoginActivity(ActivityInflater layoutInflater) {
        super(layoutInflater);
        // Registered during construction, before any context exists, with 2 as this activity's
        // second argument.
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
