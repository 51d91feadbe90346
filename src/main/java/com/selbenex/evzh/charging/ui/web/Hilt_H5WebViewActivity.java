package com.selbenex.evzh.charging.ui.web;

import androidx.viewbinding.ViewBinding;

import functions.ActivityInflater;

import com.selbenex.evzh.charging.ui.base.EvCommonUiActivity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import app.di.HiltViewModelFactories;

import components.GeneratedComponentHolder;

/**
 * Base for the H5 web view screen that holds the lazily built activity component for this
 * instance.
 */
public abstract class Hilt_H5WebViewActivity<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvCommonUiActivity<UM, VB, VM> implements GeneratedComponentHolder {
    /**
     * This is volatile so that the unlocked null check sees a manager only after it is fully
     * built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_H5WebViewActivity(ActivityInflater inflater) {
        super(inflater);
        this.addOnContextAvailableListener(new listeners.ContextAvailableListener(this, 5));
    }

    @Override

    public final Object generatedComponent() {
        // Double-checked locking creates the manager at most once per activity, and later calls
        // skip the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override

    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback for view models Hilt does not build.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
