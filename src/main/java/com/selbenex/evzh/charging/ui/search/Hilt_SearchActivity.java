package com.selbenex.evzh.charging.ui.search;

import androidx.viewbinding.ViewBinding;

import functions.ActivityInflater;

import com.selbenex.evzh.charging.ui.base.EvCommonUiActivity;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import app.di.HiltViewModelFactories;

/**
 * Base for the search screen that holds the lazily built activity component for this instance.
 */
public abstract class Hilt_SearchActivity<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvCommonUiActivity<UM, VB, VM> implements components.GeneratedComponentHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SearchActivity(ActivityInflater inflater) {
        super(inflater);
        // The listener gets this activity and a tag value; each activity base class passes its own
        // value.
        this.addOnContextAvailableListener(new listeners.ContextAvailableListener(this, 4));
    }

    @Override

    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second check stops two
        // racing threads from each building one.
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
        // View models that Hilt cannot supply fall back to the superclass factory.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
