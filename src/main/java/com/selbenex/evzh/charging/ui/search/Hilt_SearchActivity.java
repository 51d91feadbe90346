/*
 * Supplies the injection setup for a search screen activity on top of the shared base UI activity.
 * The activity's component is created the first time a context becomes available. View model
 * lookups use a factory that wraps the default one, so injected view models can be built.
 */
package com.selbenex.evzh.charging.ui.search;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import com.selbenex.evzh.charging.ui.base.EvCommonUiActivity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchActivity<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvCommonUiActivity<UM, VB, VM> implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SearchActivity(Function1 inflater) {
        super(inflater);
        this.addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                generatedComponent();
            }
        });
    }

    @Override

    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
