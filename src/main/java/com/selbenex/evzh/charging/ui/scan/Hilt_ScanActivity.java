/*
 * Provides the dependency-injection setup for a scan screen activity built on the shared base UI
 * activity. When the activity first gets a context, it creates its activity component once. View
 * model lookups go through a factory that can supply injected instances.
 */
package com.selbenex.evzh.charging.ui.scan;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import com.selbenex.evzh.charging.ui.base.EvCommonUiActivity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ScanActivity<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvCommonUiActivity<UM, VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent. It is volatile so that a thread that reads it as
     * non-null also sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards the context listener so that the component is requested only on the first context
     * callback, even if the listener fires again.
     */
    public boolean injected = false;

    public Hilt_ScanActivity(Function1 inflater) {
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
