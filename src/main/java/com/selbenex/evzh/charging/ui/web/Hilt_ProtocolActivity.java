/*
 * Adds injection hooks to a protocol screen activity. Unlike the other bases here, it extends the
 * plain base activity with a view model bounded only by BaseViewModel and has no UI-model type
 * parameter. Its component is built once on the first context, and view model lookup goes through
 * a wrapping factory.
 */
package com.selbenex.evzh.charging.ui.web;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import com.common.arch.base.BaseViewModel;
import com.selbenex.evzh.charging.ui.base.EvBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProtocolActivity<VB extends ViewBinding, VM extends BaseViewModel> extends EvBaseActivity<VB, VM> implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ProtocolActivity(Function1 inflater) {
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
        // Every call after the first returns the component of the same manager, so all callers on
        // this activity share one component.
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
