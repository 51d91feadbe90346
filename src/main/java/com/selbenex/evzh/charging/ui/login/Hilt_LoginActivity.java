/*
 * Base for the login activity that sets up Hilt injection. generatedComponent builds the
 * ActivityComponentManager on first call, using double-checked locking on componentLock. It then
 * returns the manager's component. The constructor triggers that call once, when the activity's
 * context becomes available, with injected preventing repeats. View models come from Hilt's
 * activity factory layered over the inherited default.
 */
package com.selbenex.evzh.charging.ui.login;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import com.selbenex.evzh.charging.ui.base.EvCommonUiActivity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginActivity<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvCommonUiActivity<UM, VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a manager assigned under the lock is visible to threads taking the
     * lock-free fast path.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * One-way flag: the first context-available event sets it and injects, and any later event
     * does nothing.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The inner check keeps a single manager when several threads pass the outer null
                // check at once.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_LoginActivity(Function1 layoutInflater) {
        super(layoutInflater);
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                generatedComponent();
            }
        });
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
