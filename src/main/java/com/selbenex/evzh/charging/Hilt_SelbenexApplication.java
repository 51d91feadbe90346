/*
 * Application base class that builds the application component through an
 * ApplicationComponentManager and exposes it as generatedComponent. On the first onCreate it gets
 * the component as an ApplicationEntryPoint before the superclass's onCreate runs, and the
 * injected flag keeps that step to once.
 */
package com.selbenex.evzh.charging;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di2.ApplicationComponent;
import app.di2.ApplicationEntryPoint;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class Hilt_SelbenexApplication extends EvApplication implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(() -> new ApplicationComponent(new ApplicationContextModule(this)));


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component does not implement
            // ApplicationEntryPoint.
            ApplicationEntryPoint entryPoint = ((ApplicationEntryPoint) generatedComponent());
            SelbenexApplication app = (SelbenexApplication) this;
            // fails fast if the component is missing
            entryPoint.getClass();
        }
        // The superclass starts only after the component exists.
        super.onCreate();
    }
}
