package app.di2;

import application.ApplicationInjector;

import generated.ComponentMarker;

/**
 * Empty base. ApplicationComponent gains all of these interfaces through it.
 */
public abstract class AppComponentBase implements ApplicationEntryPoint, ApplicationInjector, dagger.hilt.android.internal.managers.d_2, ComponentMarker {
}
