/*
 * Hilt base class for the tab fragments. It creates its fragment component manager lazily and asks
 * it for the component on the first attach. It also wraps the default view-model factory with
 * Hilt's, so Hilt can build the view models.
 */
package com.selbenex.evzh.charging.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selbenex.evzh.charging.ui.base.EvBaseTabFragment;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function3;

/**
 * Hilt's fragment base for the tabs (home, history, mine): the fragment component is built from its activity's once
 * it is attached, and view models come from Hilt's factory.
 */
public abstract class Hilt_EvTabFragment<UM, VB extends ViewBinding, VM extends EvCommonUiViewModel<UM>> extends EvBaseTabFragment<UM, VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread which sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EvTabFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the locked
        // test keeps two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment can be attached again after a detach; the flag limits this call to the first
        // attach.
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
