/*
 * Base for the main activity that sets up Hilt injection. generatedComponent lazily creates the
 * ActivityComponentManager under double-checked locking and returns its component. Unlike the
 * other bases, the context-available hook is a separate MainActivityContextListener. That listener
 * is given this activity as a MainActivity. getDefaultViewModelProviderFactory layers Hilt's
 * activity factory over the inherited one.
 */
package com.selbenex.evzh.charging.ui.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.MainActivityContextListener;

import kotlin.jvm.functions.Function1;

import com.selbenex.evzh.charging.ui.base.EvCommonUiActivity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvCommonUiActivity<UM, VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked fast-path read in generatedComponent sees a manager written
     * under the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // A second null check under the lock stops concurrent first callers from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_MainActivity(Function1 layoutInflater) {
        super(layoutInflater);
        // The cast runs during construction, so any subclass other than MainActivity fails here
        // with ClassCastException.
        addOnContextAvailableListener(new MainActivityContextListener((MainActivity) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed to Hilt's factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
