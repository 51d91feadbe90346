package com.selbenex.evzh.charging;

import component.GeneratedComponentHolder;

import app.di2.ApplicationEntryPoint;

import dagger.hilt.android.internal.managers.h_2;

import supplier.ComponentFactory;

public abstract class Hilt_SelbenexApplication extends EvApplication implements GeneratedComponentHolder {
    /**
     * Set before the entry point is fetched, so the step runs only once per instance.
     */
    public boolean injected = false;
    public final h_2 componentManager =
        new h_2(new ComponentFactory(this, 13));


    @Override
    public final Object generatedComponent() {
        return componentManager.h();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ApplicationEntryPoint entryPoint = ((ApplicationEntryPoint) generatedComponent());
            SelbenexApplication app = (SelbenexApplication) this;
            // fails fast if the component is missing
            entryPoint.getClass();
        }
        // Runs on every call, after the one-time step.
        super.onCreate();
    }
}
